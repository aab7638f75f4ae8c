package com.qualara.commoncode.fieldchooser.util;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/** Window utilities. */
public final class WindowUtil
{

	/** For efficient getting/setting of frameDim. */
	private static Rectangle frameDim = new Rectangle() ;

	/** For efficient getting/setting of targetDim. */
	private static Rectangle targetDim = new Rectangle() ;

	/** For efficient getting/setting of position. */
	private static Point framePosition = new Point(0, 0) ;

	/** Gets the screen size as reported by the default toolkit. Note, not very accurate in multi-monitor */
	public static Dimension getScreenSize()
	{
		return Toolkit.getDefaultToolkit().getScreenSize() ;
	}// getScreenSize()

	/** Get the screen bounds. Note, not very accurate in multi-monitor */
	public static Rectangle getScreenBounds(Window window)
	{
		GraphicsConfiguration gc = window.getGraphicsConfiguration() ;
		Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(gc) ;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize() ;

		return new Rectangle(screenInsets.left, screenInsets.top,
							 screenSize.width - screenInsets.right,
							 screenSize.height - screenInsets.bottom) ;
	}// getScreenBounds()

	/**
	 * Centres the given window on the screen.
	 */
	public static synchronized void centreOnScreen(Window window)
	{
		// getBounds fills the shared rectangle. These methods are synchronized so that calls do
		// not overwrite each other's values.
		frameDim = window.getBounds(frameDim) ;						// get window dimensions
		Dimension screenSize = getScreenSize() ;
		// The offset is clamped at 0 so a window larger than the screen keeps its top-left corner
		// visible. A 1200 wide window on a 1024 screen gives -88, which becomes 0.
		window.setLocation(Math.max(
							   (screenSize.width - frameDim.width) / 2, 0),
							   Math.max((screenSize.height - frameDim.height) / 2, 0)) ;
	}// centreOnScreen()

	/**
	 * Position a window over some other window in the centre.
	 */
	public static synchronized void positionOverWindow(Window window, Window target)
	{
		frameDim = window.getBounds(frameDim) ;						// get window dimensions
		targetDim = target.getBounds(targetDim) ;						// get window dimensions

		// For a target at x 100 with width 400 and a window of width 200, x is 100 + 100 = 200.
		framePosition.move(targetDim.x + ((targetDim.width - frameDim.width) / 2),
						   targetDim.y + ((targetDim.height - frameDim.height) / 2)) ;

		window.setLocation(Math.max(framePosition.x, 0),
						   Math.max(framePosition.y, 0)) ;
		// Centring over a target near the screen edge can push the window off screen, so it is
		// moved back.
		maximiseVisibility(window) ;
	}// positionOverWindow()

	/**
	 * Clip the size of a window to the size of the screen.
	 * <p>
	 * Does not alter the position of the window.
	 */
	public static synchronized void clipToScreen(Window window)
	{
		frameDim = window.getBounds(frameDim) ;						// get window dimensions
		Dimension screenSize = getScreenSize() ;
		window.setSize(Math.min(screenSize.width, frameDim.width),
						Math.min(screenSize.height, frameDim.height)) ;
	}// clipToScreen()

	/**
	 * Locate a window to maximise its viewability on the screen.
	 * <p>
	 * Does not alter the size of the window.
	 */
	public static synchronized void maximiseVisibility(Window window)
	{
		frameDim = window.getBounds(frameDim) ;						// get window dimensions
		Rectangle screenBounds = getScreenBounds(window) ;
		// The shift is never positive, so the window only moves left. With width 1000, bounds x 0,
		// window x 900 and window width 200, the shift is -100 and x becomes 800.
		int x = frameDim.x +
				  Math.min(screenBounds.width - screenBounds.x - frameDim.x - frameDim.width, 0) ;
		int y = frameDim.y +
				  Math.min(screenBounds.height - screenBounds.y - frameDim.y - frameDim.height, 0) ;
		// The clamp is applied last, so the top-left corner wins when the window is larger than
		// the bounds.
		window.setLocation(Math.max(0, x),
						   Math.max(0, y)) ;
	}// maximiseVisibility()

	/**
	 * Maximize the dialog's size.
	 */
	public static void maximizeDialog(Dialog dialog)
	{
		GraphicsConfiguration gc = dialog.getGraphicsConfiguration() ;
		Insets screenInsets = dialog.getToolkit().getScreenInsets(gc) ;
		Dimension screenSize = dialog.getToolkit().getScreenSize() ;

		dialog.setBounds(screenInsets.left, screenInsets.top,
						  screenSize.width - screenInsets.right,
						  screenSize.height - screenInsets.bottom) ;
		// The bounds have changed, so the layout is redone before repainting.
		dialog.invalidate() ;
		dialog.validate() ;
		dialog.repaint() ;
	}// maximizeDialog()

	/**
	 * Set the dialogs size and position.
	 */
	public static void setDialogBounds(Dialog dialog, Rectangle bounds)
	{
		dialog.setBounds(bounds) ;
		dialog.invalidate() ;
		dialog.validate() ;
		dialog.repaint() ;
	}// setDialogBounds()

	/**
	 * True if the windows size indicates it is maximised.
	 * Otherwise false.
	 */
	public static boolean isWindowMaximized(Window window)
	{
		boolean bMaximized = false ;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize() ;
		Dimension windowSize = window.getSize() ;
		// Either dimension reaching the screen size is enough to count as maximised.
		if ((windowSize.getHeight() >= screenSize.getHeight()) ||
			(windowSize.getWidth() >= screenSize.getWidth()))
		{
			bMaximized = true ;
		}
		return bMaximized ;
	}// isWindowMaximized()

	/**
	 * Given a component, get its parent window.
	 *
	 * @param c Component whose parent window is being queried.
	 * @return Window
	 *
	 * @throws NullPointerException if c is null;
	 */
	public static final Window getParentWindow(Component c)
	{
		// The search starts at the parent, so c itself is never returned; null means there is no
		// Window ancestor.
		while (((c = c.getParent()) != null))
			if (c instanceof Window)
				return (Window)c ;
		return null ;
	}

}//WindowUtil
