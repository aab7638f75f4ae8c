package com.qualara.pes.jaxws;

import com.qualara.pes.util.locale.UILocale;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * The host application's user-interface commands that the dialogs use.
 */
public final class UICommandFactory {

    private static final UICommandFactory INSTANCE = new UICommandFactory();

    private UICommandFactory() {
    }

    public static UICommandFactory getInstance() {
        return INSTANCE;
    }

    /** Shows a repository error in a modal message dialog over parent. */
    public void showRepositoryErrorDialog(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, UILocale.getLabel("Repository.errorTitle"), JOptionPane.ERROR_MESSAGE);
    }
}
