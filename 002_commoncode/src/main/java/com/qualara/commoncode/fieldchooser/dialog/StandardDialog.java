/*
 * A base dialog that connects Escape to doCancel and Enter to doOK through a registered component,
 * picks a focus component once after each showing, and builds a three-part button strip.
 * Subclasses fill the strip through hook methods. When setVisible is called on a hidden dialog it
 * calls dialogShown, which sets setFocusOnActivate. The window listener installed by the
 * constructors sees that flag on the next activation, clears it and calls selectFocusComponent.
 * Registering a new component for Escape or Enter removes the action from the old one, and dispose
 * removes both actions.
 */
package com.qualara.commoncode.fieldchooser.dialog;

import com.qualara.commoncode.fieldchooser.util.WindowUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Provides a standard framework for creating dialog boxes.
 */
public abstract class StandardDialog extends JDialog {

    /**
     * Escape with no modifiers. It is bound WHEN_IN_FOCUSED_WINDOW, so it fires whichever child of
     * the dialog has focus.
     */
    public static final KeyStroke CANCEL_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

    public static final KeyStroke ENTER_KEYSTROKE = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

    /**
     * The same key is used in the input map and the action map. Removing it from the action map
     * leaves the key binding pointing at no action, so the binding does nothing.
     */
    private static final String CANCEL_ACTION_KEY = "Cancel The Action";

    private static final String ENTER_ACTION_KEY = "Enter The Action";

    /**
     * Set by dialogShown and cleared by the activation listener. Because of this,
     * selectFocusComponent runs only on the first activation after the dialog is shown, not each
     * time the user switches back to the dialog.
     */
    protected boolean setFocusOnActivate = false;

    /**
     * The component that currently holds the Escape action. It is kept so that a later
     * registration or dispose can remove that action.
     */
    private JComponent cancelActionComponent;

    private JComponent enterActionComponent;

    protected static Border noBorder;

    public StandardDialog(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        init();
    }

    public StandardDialog(Dialog parent, String title, boolean modal) {
        super(parent, title, modal);
        init();
    }

    /**
     * Activation events also come when the user returns to the dialog from another window. The
     * flag check limits focus selection to the activation that follows a showing.
     */
    private void init() {
        addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent e) {

                if (setFocusOnActivate) {
                    setFocusOnActivate = false;
                    selectFocusComponent();
                }
            }
        });
    }

    /**
     * Removes the Escape action from the previously registered component before binding the new
     * one. Passing null only removes the old action.
     */
    protected void registerCancelActionComponent(JComponent cancelComponent) {
        if (cancelActionComponent != null) {
            cancelActionComponent.getActionMap().remove(CANCEL_ACTION_KEY);
        }
        cancelActionComponent = cancelComponent;
        if (cancelActionComponent != null) {
            Action action = new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    doCancel();
                }
            };
            cancelActionComponent.getActionMap().put(CANCEL_ACTION_KEY, action);
            cancelActionComponent.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(CANCEL_KEYSTROKE, CANCEL_ACTION_KEY);
        }
    }

    /**
     * Works the same way as the Escape registration, but Enter calls doOK.
     */
    protected void registerEnterActionComponent(JComponent enterComponent) {
        if (enterActionComponent != null) {
            enterActionComponent.getActionMap().remove(ENTER_ACTION_KEY);
        }
        enterActionComponent = enterComponent;
        if (enterActionComponent != null) {
            Action action = new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    doOK();
                }
            };
            enterActionComponent.getActionMap().put(ENTER_ACTION_KEY, action);
            enterActionComponent.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ENTER_KEYSTROKE, ENTER_ACTION_KEY);
        }
    }

    /**
     * Removes both actions before super.dispose, so the registered components no longer hold
     * actions that call back into this dialog.
     */
    public void dispose() {
        if (cancelActionComponent != null) {
            cancelActionComponent.getActionMap().remove(CANCEL_ACTION_KEY);
            cancelActionComponent = null;
        }
        if (enterActionComponent != null) {
            enterActionComponent.getActionMap().remove(ENTER_ACTION_KEY);
            enterActionComponent = null;
        }
        super.dispose();
    }

    /**
     * The focused window is captured before showing. For a modal dialog, super.setVisible(true)
     * blocks until the dialog closes, so toFront then brings the previously focused window back to
     * the front. dialogShown runs while the dialog is still hidden, so the flag is set before the
     * activation event arrives.
     */
    public void setVisible(boolean b) {
        Window win = FocusManager.getCurrentManager().getFocusedWindow();
        if (!isVisible()) {
            dialogShown();
        }
        super.setVisible(b);
        if (isModal() && win != null) {
            win.toFront();
        }
    }

    /**
     * A subclass that overrides this must call super, or selectFocusComponent will not run after
     * the dialog is shown.
     */
    protected void dialogShown() {
        setFocusOnActivate = true;
    }

    protected void createButtonControlsLeft(JPanel buttonArea) {
    }

    protected void createButtonControlsMiddle(JPanel buttonArea) {
    }

    protected void createButtonControlsRight(JPanel buttonArea) {
    }

    /**
     * West holds the leading-aligned panel, center the centered panel and east the
     * trailing-aligned panel. Each hook receives its panel after that panel has been placed. The
     * default hooks add nothing.
     */
    protected JPanel createButtonPanel() {
        JPanel buttonPanel = new JPanel(new BorderLayout());
        JPanel buttonPanelL = new JPanel(new FlowLayout(FlowLayout.LEADING));
        JPanel buttonPanelM = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel buttonPanelR = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel.add(buttonPanelL, BorderLayout.WEST);
        buttonPanel.add(buttonPanelM, BorderLayout.CENTER);
        buttonPanel.add(buttonPanelR, BorderLayout.EAST);
        createButtonControlsLeft(buttonPanelL);
        createButtonControlsMiddle(buttonPanelM);
        createButtonControlsRight(buttonPanelR);
        return buttonPanel;
    }

    /**
     * Sets 2-pixel insets, a single cell, 1-pixel internal padding and zero weights. gridx, gridy,
     * fill and anchor are left as the caller set them.
     */
    protected void setDefaultConstraints(GridBagConstraints cons) {
        cons.insets.top = 2;
        cons.insets.left = 2;
        cons.insets.bottom = 2;
        cons.insets.right = 2;
        cons.gridwidth = 1;
        cons.gridheight = 1;
        cons.ipadx = 1;
        cons.ipady = 1;
        cons.weightx = 0.0d;
        cons.weighty = 0.0d;
    }

    public void centreOnComponent(Component component) {
        // A component outside any window leaves the dialog over its owner.
        Window window = SwingUtilities.windowForComponent(component);
        WindowUtil.positionOverWindow(this, window != null ? window : SwingUtilities.windowForComponent(this));
    }

    /**
     * An empty hook, called once per showing on activation. A subclass overrides it to request
     * focus on an input.
     */
    public void selectFocusComponent() {
    }

    public void maximiseVisibility() {
        WindowUtil.maximiseVisibility(this);
    }

    /**
     * Called when Escape is pressed on the registered component's window. The subclass decides
     * whether to hide or dispose the dialog.
     */
    public abstract void doCancel();

    public abstract void doOK();

}
