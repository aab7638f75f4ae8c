/*
 * Holds the client's English texts for ListResourceBundle. Dialogs, panels and UICommandFactory
 * ask UILocale for a key, and this bundle answers with a String label. Under the same key plus
 * _KEY it answers with an Integer key code, which ControlUtil and the BaseOptionDialog buttons use
 * as a mnemonic.
 */
package com.qualara.pes.resource;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * English labels of the client (LocaleData.LABELS_PATH), read through UILocale: a label under its
 * key, its mnemonic under key_KEY as an Integer key code.
 */
public class LabelsBundle extends ListResourceBundle {

    /**
     * Each key is prefixed with the class or dialog that reads it, such as the FileVersionsPanel
     * column headers; LoginDialog.loggedIn carries {0} and {1} placeholders for its caller to fill
     * in.
     */
    static Object[][] contents = {
        {"CredentialsDialog.title", "Repository Login"},
        {"LoginDialog.userId", "User ID:"},
        {"LoginDialog.userId_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"LoginDialog.password", "Password:"},
        {"LoginDialog.password_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"LoginDialog.privateKey", "Private key:"},
        {"LoginDialog.privateKey_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"LoginDialog.privateKeyButton", "Browse..."},
        {"LoginDialog.provider", "Provider:"},
        {"LoginDialog.provider_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"LoginDialog.setAsDefault", "Set as default"},
        {"LoginDialog.setAsDefault_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"LoginDialog.privateKeyFileChooser", "Choose the Private Key File"},
        {"LoginDialog.invalidLogin", "The user ID or password is not valid."},
        {"LoginDialog.loggedIn", "Logged in as {0} to {1}."},
        {"Repository.accessError", "The repository could not be accessed."},
        {"Repository.errorTitle", "Repository Error"},
        {"FileVersionSelectionDialog.title", "Select File Version"},
        {"FileVersionsPanel.version", "Version"},
        {"FileVersionsPanel.label", "Label"},
        {"FileVersionsPanel.createdBy", "Created By"},
        {"FileVersionsPanel.date", "Date"},
        {"BaseOptionDialog.ok", "OK"},
        {"BaseOptionDialog.continue", "Continue"},
        {"BaseOptionDialog.continue_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"BaseOptionDialog.cancel", "Cancel"},
        {"BaseOptionDialog.help", "Help"},
        {"BaseOptionDialog.help_KEY", Integer.valueOf(KeyEvent.VK_H)},
    };

    /**
     * Returns the shared array itself. ListResourceBundle loads it into its lookup table on the
     * first lookup, so that bundle does not see later changes to contents.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
