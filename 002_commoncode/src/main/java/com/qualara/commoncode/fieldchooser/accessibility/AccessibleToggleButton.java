package com.qualara.commoncode.fieldchooser.accessibility;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * <p><code>JToggleButton</code> whose accessible state set reports
 * the pressed state while the button is selected.
 */
@SuppressWarnings("serial")
public class AccessibleToggleButton extends JToggleButton {

	/**
	 * Creates an unselected toggle button without text or icon.
	 */
	public AccessibleToggleButton() {
		this(null, null, false);
	}

	/**
	 * Creates an unselected toggle button with the specified image.
	 * but no text.
	 *
	 * @param icon  the image that the button should display
	 */
	public AccessibleToggleButton(Icon icon) {
		this(null, icon, false);
	}

	/**
	 * Creates a toggle button with the specified image
	 * and selection state, but no text.
	 *
	 * @param icon	the image that the button should display
	 * @param selected	if true, the button is initially selected;
	 *			otherwise, the button is initially unselected
	 */
	public AccessibleToggleButton(Icon icon, boolean selected) {
		this(null, icon, selected);
	}

	/**
	 * Creates an unselected toggle button with the specified text.
	 *
	 * @param text	the string displayed on the toggle button
	 */
	public AccessibleToggleButton(String text) {
		this(text, null, false);
	}

	/**
	 * Creates a toggle button with the specified text
	 * and selection state.
	 *
	 * @param text	the string displayed on the toggle button
	 * @param selected	if true, the button is initially selected;
	 *			otherwise, the button is initially unselected
	 */
	public AccessibleToggleButton(String text, boolean selected) {
		this(text, null, selected);
	}

	/**
	 * Creates a toggle button where properties are taken from the
	 * Action supplied.
	 */
	public AccessibleToggleButton(Action action) {
		// The Action's properties replace the null text and icon set by this().
		this();
		setAction(action);
	}

	/**
	 * Creates a toggle button that has the specified text and image,
	 * and that is initially unselected.
	 *
	 * @param text	the string displayed on the button
	 * @param icon  the image that the button should display
	 */
	public AccessibleToggleButton(String text, Icon icon) {
		this(text, icon, false);
	}

	/**
	 * Creates a toggle button with the specified text, image,
	 * and selection state.
	 * All other constructors defer to this one.
	 *
	 * @param text	the string displayed on the button
	 * @param icon  the image that the button should display
	 * @param selected	if true, the button is initially selected;
	 *			otherwise, the button is initially unselected
	 */
	public AccessibleToggleButton(String text, Icon icon,
		boolean selected) {

		// Every other constructor ends here, so the button is always built by the JToggleButton
		// constructor with these three arguments.
		super(text, icon, selected);
	}

	/**
	 * Overriden to return our own accessible context
	 */
	public AccessibleContext getAccessibleContext() {
		// accessibleContext is the field inherited from Component. It is created on first use and
		// then reused, so every caller gets this subclass's context rather than the default
		// AccessibleJToggleButton.
		if (accessibleContext == null) {
			accessibleContext = new MyAccessibleContext();
		}
		return accessibleContext;
	}

	// ******************************************************************
	// ********************** AccessibleJToggleButton *******************
	// ******************************************************************

	class MyAccessibleContext extends AccessibleJToggleButton {
		MyAccessibleContext(){
		}
		public AccessibleStateSet getAccessibleStateSet() {
			// Swing rebuilds the state set on every call. PRESSED is therefore only ever added,
			// and it disappears by itself once the button is deselected.
			AccessibleStateSet states = super.getAccessibleStateSet();

			if (isSelected()) {
				states.add(AccessibleState.PRESSED);
			}
			return states;
		}
	}

}
