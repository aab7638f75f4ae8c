package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.commoncode.fieldchooser.dialog.StandardDialog;
import com.qualara.pes.util.locale.UILocale;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Base of the client's option dialogs: a base panel of the subclass's controls and a button panel
 * (OK, optionally Continue, Cancel, and Help when a help listener is given) that the subclass
 * places. OK closes the dialog only when isDialogValid(false) accepts the input, Continue only when
 * isDialogValid(true) does; Help hands an event whose source is the dialog to the help listener,
 * which reads getHelpID() and getDialogHelpID() from it. getValue() tells how the dialog closed.
 * <p>
 * The constructor calls no method a subclass overrides: the subclass's fields are not set yet.
 */
public class BaseOptionDialog extends StandardDialog {

    private static final long serialVersionUID = 1L;

    /** Buttons OK and Cancel. */
    public static final int OK_CANCEL_OPTION = 0;
    /** Buttons OK, Continue and Cancel. */
    public static final int OK_CONTINUE_CANCEL_OPTION = 3;

    /** Shows the wait cursor over the dialog while work is under way; calls may nest. */
    protected final WaitHandler waitHandler = new WaitHandler();

    private final ActionListener helpListener;
    private final ButtonPanel buttonPanel;
    private JComponent basePanel;
    private int value = JOptionPane.CLOSED_OPTION;

    /**
     * @param options OK_CANCEL_OPTION or OK_CONTINUE_CANCEL_OPTION
     * @param defaultButton index of the button Enter presses: 0 for OK
     * @param basePanel the panel of controls, or null to set it later
     * @param helpListener called by Help; null for no Help button
     */
    public BaseOptionDialog(JFrame owner, String title, boolean modal, int options, int defaultButton,
            JComponent basePanel, ActionListener helpListener) {
        super(owner, title, modal);
        this.helpListener = helpListener;
        this.buttonPanel = new ButtonPanel(options, defaultButton);
        if (basePanel != null) {
            setBasePanel(basePanel);
        }
    }

    public BaseOptionDialog(Dialog owner, String title, boolean modal, int options, int defaultButton,
            JComponent basePanel, ActionListener helpListener) {
        super(owner, title, modal);
        this.helpListener = helpListener;
        this.buttonPanel = new ButtonPanel(options, defaultButton);
        if (basePanel != null) {
            setBasePanel(basePanel);
        }
    }

    public ButtonPanel getButtonPanel() {
        return buttonPanel;
    }

    public JComponent getBasePanel() {
        return basePanel;
    }

    /** Shows panel in the centre of the dialog, in place of the previous one, and packs. */
    public void setBasePanel(JComponent panel) {
        if (basePanel != null) {
            getContentPane().remove(basePanel);
        }
        basePanel = panel;
        getContentPane().add(panel, BorderLayout.CENTER);
        pack();
    }

    /** Moves the Help button to the far end of the button panel. */
    public void setOthersAtEnd() {
        buttonPanel.moveHelpToEnd();
    }

    /** @return JOptionPane.OK_OPTION, CANCEL_OPTION or CLOSED_OPTION */
    public int getValue() {
        return value;
    }

    protected void setValue(int value) {
        this.value = value;
    }

    /** The help topic number of the dialog; 0 when it has none. */
    public int getHelpID() {
        return 0;
    }

    /** The web help id of the dialog; null when it has none. */
    public String getDialogHelpID() {
        return null;
    }

    /** @return true when the input may be accepted; the base accepts anything */
    public boolean isDialogValid() {
        return true;
    }

    /**
     * @param onPaste true when Continue asks, false when OK does
     * @return true when the dialog may close as accepted
     */
    public boolean isDialogValid(boolean onPaste) {
        return isDialogValid();
    }

    public void doOK() {
        accept(false);
    }

    public void doContinue() {
        accept(true);
    }

    private void accept(boolean onPaste) {
        if (isDialogValid(onPaste)) {
            setValue(JOptionPane.OK_OPTION);
            setVisible(false);
        }
    }

    public void doCancel() {
        setValue(JOptionPane.CANCEL_OPTION);
        setVisible(false);
    }

    public void doHelp() {
        if (helpListener != null) {
            helpListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getDialogHelpID()));
        }
    }

    /** The dialog's buttons, in a column. */
    public class ButtonPanel extends JPanel {

        private static final long serialVersionUID = 1L;

        private final JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 5));
        private final JButton okButton;
        private final JButton continueButton;
        private final JButton helpButton;

        ButtonPanel(int options, int defaultButton) {
            super(new BorderLayout());
            setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 10));
            okButton = addButton("BaseOptionDialog.ok", e -> doOK());
            continueButton = options == OK_CONTINUE_CANCEL_OPTION ? addButton("BaseOptionDialog.continue", e -> doContinue()) : null;
            JButton cancelButton = addButton("BaseOptionDialog.cancel", e -> doCancel());
            helpButton = helpListener == null ? null : addButton("BaseOptionDialog.help", e -> doHelp());
            add(buttons, BorderLayout.NORTH);
            registerEnterActionComponent((JComponent) buttons.getComponent(defaultButton));
            registerCancelActionComponent(cancelButton);
        }

        private JButton addButton(String key, ActionListener action) {
            JButton button = new JButton(UILocale.getLabel(key));
            Integer mnemonic = UILocale.getAccessKey(key);
            if (mnemonic != null) {
                button.setMnemonic(mnemonic.intValue());
            }
            button.addActionListener(action);
            buttons.add(button);
            return button;
        }

        public JButton getOkButton() {
            return okButton;
        }

        /** @return the Continue button, or null when the dialog has none */
        public JButton getContinueButton() {
            return continueButton;
        }

        /** Enables or disables OK and Continue together. */
        public void setEnabledForOkPaste(boolean enabled) {
            okButton.setEnabled(enabled);
            if (continueButton != null) {
                continueButton.setEnabled(enabled);
            }
        }

        void moveHelpToEnd() {
            if (helpButton != null && helpButton.getParent() == buttons) {
                buttons.remove(helpButton);
                add(helpButton, BorderLayout.SOUTH);
            }
        }
    }

    /** Sets and clears the wait cursor of the dialog. */
    public class WaitHandler {

        private int depth;

        public void startWaitCursor() {
            if (depth++ == 0) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }
        }

        public void endWaitCursor() {
            if (depth > 0 && --depth == 0) {
                setCursor(Cursor.getDefaultCursor());
            }
        }
    }
}
