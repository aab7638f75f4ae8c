package com.qualara.commoncode.fieldchooser.util;

import com.qualara.commoncode.fieldchooser.accessibility.AccessibleToggleButton;
import com.qualara.commoncode.fieldchooser.event.ActionChangedListener;
import com.qualara.commoncode.fieldchooser.resource.FieldChooserLocale;

import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

/**
 * common utilities for building Swing controls.
 * 
 */
public class ControlUtil {

    /**
     * Defaults: focusable, labelled, no icon. Since a label is set, the tooltip becomes the
     * accessible name only if no label lookup is requested.
     */
    public static JMenu createMenu (String cmd) {
	return createMenu(cmd, true, true, false, false);
    }

    public static JMenuItem createMenuItem (String cmd) {
	return createMenuItem(cmd, true, true, false, false);
    }

    /**
     * Same as createMenuItem, but the icon is also loaded from cmd through createIcon.
     */
    public static JMenuItem createIconMenuItem (String cmd) {
	return createMenuItem(cmd, true, true, true, false);
    }

    public static JRadioButtonMenuItem createRadioMenuItem (String cmd) {
	return createRadioMenuItem(cmd, true, true, false, false);
    }

    /**
     * The accessible-name flag matters only when a tooltip is found for cmd; with setLabel false
     * the tooltip is used anyway.
     */
    public static JMenu createMenu (String cmd,
	                            boolean isFocusTraversable,
	                            boolean setLabel,
	                            boolean setIcon,
	                            boolean useToolTipAsAccessibleName) {
	JMenu menu = new JMenu();
	menu.setFocusable(isFocusTraversable);
	configureButton(menu, cmd, setLabel, setIcon, useToolTipAsAccessibleName);
	return menu;
    }

    public static JMenuItem createMenuItem (String cmd,
	                                    boolean isFocusTraversable,
	                                    boolean setLabel,
	                                    boolean setIcon,
	                                    boolean useToolTipAsAccessibleName) {
	JMenuItem menuItem = new JMenuItem();
	menuItem.setFocusable(isFocusTraversable);
	configureButton(menuItem, cmd, setLabel, setIcon, useToolTipAsAccessibleName);
	return menuItem;
    }

    public static JRadioButtonMenuItem createRadioMenuItem (String cmd,
                                                            boolean isFocusTraversable,
                                                            boolean setLabel,
                                                            boolean setIcon,
                                                            boolean useToolTipAsAccessibleName) {
        JRadioButtonMenuItem radioMenuItem = new JRadioButtonMenuItem();
        radioMenuItem.setFocusable(isFocusTraversable);
        configureButton(radioMenuItem, cmd, setLabel, setIcon, useToolTipAsAccessibleName);
        return radioMenuItem;
    }

    /**
     * Create a JRadioButton from a command string. The button will include a
     * text label.
     * 
     * @param cmd
     *                the key for determining label, resource, etc.
     */
    public static JRadioButton createRadio (String cmd) {
	return createRadio(cmd, true, true, false, false);
    }

    /**
     * Create a JRadioButton from a command string.
     * 
     * @param cmd
     *                the key for determining label, resource, etc.
     * @param isFocusTraversable
     *                whether the button can receive focus.
     * @param setLabel
     *                whether the button will display a text label
     * @param setIcon
     *                whether the button will set its icon from properties
     *                information
     * @param useToolTipAsAccessibleName
     *                whether the button will use its tooltip as its accessible
     *                name
     * 
     * @return JRadioButton
     */
    public static JRadioButton createRadio (String cmd,
	                                    boolean isFocusTraversable,
	                                    boolean setLabel,
	                                    boolean setIcon,
	                                    boolean useToolTipAsAccessibleName) {
	JRadioButton button = new JRadioButton();
	button.setFocusable(isFocusTraversable);
	configureButton(button, cmd, setLabel, setIcon, useToolTipAsAccessibleName);
	return button;
    }

    /**
     * Icon only, no label, so configureButton makes the tooltip (if any) the accessible name of
     * the toggle.
     */
    public static JToggleButton createIconToggleButton (String cmd, boolean isFocusTraversable) {
	return createCompactToggle(cmd, isFocusTraversable, false, true);
    }

    public static JToggleButton createIconToggleButton (String cmd) {
	return createIconToggleButton(cmd, true);
    }

    /**
     * Icon only, no label; the tooltip, when present, doubles as the accessible name.
     */
    public static JButton createIconCommandButton (String cmd, boolean isFocusTraversable) {
	return createCompactButton(cmd, isFocusTraversable, false, true);
    }

    public static JButton createIconCommandButton (String cmd) {
	return createIconCommandButton(cmd, true);
    }

    public static JButton createLabelledCommandButton (String cmd) {
	return createLabelledCommandButton(cmd, true);
    }

    public static JButton createLabelledCommandButton (String cmd, boolean isFocusTraversable) {
	// Text label only, no icon, with the default 1-pixel compact margin not applied.
	return createButton(cmd, isFocusTraversable, true, false);
    }

    /**
     * Create a button from a command string.
     * 
     * @param cmd
     *                the key for determining label, resource, etc.
     * @param setLabel
     *                whether the button will display a text label
     * @param setIcon
     *                whether the button will set its icon from properties
     *                information
     */
    public static JButton createButton (String cmd,
	                                boolean isFocusTraversable,
	                                boolean setLabel,
	                                boolean setIcon) {
	JButton button = new JButton();
	button.setFocusable(isFocusTraversable);
	configureButton(button, cmd, setLabel, setIcon);
	return button;
    }

    /**
     * The action drives text and state through setAction; addListener additionally runs
     * addActionListener, which also sets enabled state from the action.
     */
    public static JButton createButton (Action action, boolean addListener) {
	JButton button = new JButton();
	button.setAction(action);
	if (addListener) {
	    addActionListener(button, action);
	}
	return button;
    }

    public static JButton createCompactButton (String id, boolean setLabel, boolean setIcon) {
	return createCompactButton(id, true, setLabel, setIcon);
    }

    public static JButton createCompactButton (String id,
	                                       boolean isFocusTraversable,
	                                       boolean setLabel,
	                                       boolean setIcon) {

	// Margin is set before configuring, so label and icon are laid out inside the 1-pixel insets.
	JButton button = createCompactButton(isFocusTraversable);
	configureButton(button, id, setLabel, setIcon);

	return button;
    }

    public static JButton createCompactButton (Action action, boolean addListener, boolean isFocusTraversable) {
	JButton button = createCompactButton(isFocusTraversable);
	button.setAction(action);
	if (addListener) {
	    addActionListener(button, action);
	}
	return button;
    }

    /**
     * Return a compact button (smaller margin than the default). You can then
     * use this button directly without calling setAction, or using and UIAction
     * 
     * @return JButton.
     */
    public static JButton createCompactButton (boolean isFocusTraversable) {
	JButton button = new JButton();
	button.setFocusable(isFocusTraversable);
	// One pixel on every side, smaller than the look-and-feel default, so icon-only buttons stay
	// tight.
	button.setMargin(new Insets(1, 1, 1, 1));
	return button;
    }

    public static JToggleButton createCompactToggle (String id, boolean isFocusTraversable, boolean setLabel, boolean setIcon) {
	JToggleButton button = createCompactToggle(isFocusTraversable);
	configureButton(button, id, setLabel, setIcon);
	return button;
    }

    public static JToggleButton createCompactToggle (Action action, boolean addListener, boolean isFocusTraversable) {
	JToggleButton button = createCompactToggle(isFocusTraversable);
	button.setAction(action);
	if (addListener) {
	    addActionListener(button, action);
	}
	return button;
    }

    /**
     * Return a compact toggle (smaller margin than the default). You can then
     * use this button directly without calling setAction, or using and
     * UIAction.
     * 
     * @return a compact JToggleButton
     */
    private static JToggleButton createCompactToggle (boolean isFocusTraversable) {
	// Every compact and icon toggle from this class is an AccessibleToggleButton, never a plain
	// JToggleButton.
	JToggleButton button = new AccessibleToggleButton();
	button.setFocusable(isFocusTraversable);
	button.setMargin(new Insets(1, 1, 1, 1));
	return button;
    }

    /**
     * configure the button from a command string.
     * 
     * @param button
     *                the JButton (or descendant, such as JRadio) to configure.
     * @param cmd
     *                the key for determining label, resource, etc.
     * @param setLabel
     *                whether the button will display a text label
     * @param setIcon
     *                whether the button will set its icon from properties
     *                information
     */
    public static void configureButton (AbstractButton button, String cmd, boolean setLabel, boolean setIcon) {
	configureButton(button, cmd, setLabel, setIcon, false);
    }

    /**
     * Label, icon, tooltip and access key are all looked up by the same cmd. A missing tooltip or
     * access key just leaves that property unset.
     */
    public static void configureButton (AbstractButton button,
	                                String cmd,
	                                boolean setLabel,
	                                boolean setIcon,
	                                boolean useToolTipAsAccessibleName) {
	String label = null;
	if (setLabel) {
	    label = FieldChooserLocale.getLabel(cmd);
	    button.setText(label);
	}

	if (setIcon) {
	    button.setIcon(createIcon(cmd));
	}

	// Always set, even with no label or icon, so listeners can tell controls apart by command.
	button.setActionCommand(cmd);

	String tooltip = FieldChooserLocale.getTooltip(cmd);
	if (tooltip != null) {
	    button.setToolTipText(tooltip);
	    // An icon-only control has no text, so the tooltip is its only usable accessible name.
	    if (useToolTipAsAccessibleName || !setLabel) {
		button.getAccessibleContext().setAccessibleName(tooltip);
	    }
	}

	Integer access = FieldChooserLocale.getAccessKey(cmd);
	if (access != null) {
	    // The access key is a key code; it underlines that key in the label when present.
	    button.setMnemonic(access.intValue());
	}
    }

    /**
     * registerKeyboardAction registers a keyboard action with the specified
     * component.
     * 
     * @param component
     *                the component receiving the action.
     * @param lookupKey
     *                key used to return the action from the tables.
     * @param action
     *                the action.
     * @param keyStroke
     *                the keystroke to trigger the action.
     */

    public static void registerKeyboardAction (JComponent component, String lookupKey, Action action, KeyStroke keyStroke) {
	// The lookup key ties the input map to the action map. Reusing a key replaces the earlier
	// action, and the action's NAME is overwritten.
	component.getActionMap().put(lookupKey, action);
	action.putValue(Action.NAME, lookupKey);
	// The no-argument input map is the WHEN_FOCUSED one, so the keystroke fires only while the
	// component has focus.
	component.getInputMap().put(keyStroke, lookupKey);
    }

    /**
     * returns an image icon for the resource.
     * 
     * @param name
     *                the key for looking up the resource or a literal resource
     *                name
     * 
     * @return an image icon for the resource URL if it can be looked up;
     *         otherwise an image icon loaded from the given name
     */

    public static Icon createIcon (String name) {
        Icon icon = null;
        try {
            // ImageIcon(URL) throws NullPointerException on a null URL, which is how an unknown
            // resource key falls through to the file-name branch.
            icon = new ImageIcon(FieldChooserLocale.getImageURL(name));
        } catch (NullPointerException ex) {
            // A missing file does not throw here; the icon just has no image (width and height of
            // -1).
            icon = new ImageIcon(name); // treat the argument as a file name
        }
        return icon;
    }

    /**
     * add an ActionListener to the buttons. The action is registered as the
     * button's action listener, a property change listener is added to the
     * action so that the button can follow its changes, and the button's
     * enabled state is set from the action. If the action is null, the button
     * is disabled.
     */

    public static void addActionListener (AbstractButton button, Action action) {
	// A null action leaves the button with no listener and disabled.
	if (action != null) {
	    // setAction already registers the button's own action as a listener.
	    if (button.getAction() != action)
		button.addActionListener(action);

	    // hook the button to react to changes in
	    // property changes and enable state.
	    action.addPropertyChangeListener(new ActionChangedListener(button));
	    // Copies the current state once, so the button matches the action before any change event
	    // arrives.
	    button.setEnabled(action.isEnabled());
	} else {
	    button.setEnabled(false);
	}
    }

}
