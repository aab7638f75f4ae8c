package com.qualara.pes.jaxws;

import com.qualara.pes.ui.dialog.jaxws.AbstractCredentialDialog;
import com.qualara.pes.util.jaxws.Preference;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;

import java.util.prefs.Preferences;

/**
 * The host application's state that the dialogs use: its preferences, the credentials of the
 * session and the number of logins.
 */
public final class PESBrowser {

    private static final Preference PREFERENCES = new Preference(Preferences.userNodeForPackage(PESBrowser.class));

    private static RepositoryConnectionDescriptor credentialSession;
    private static int loginCount;

    private PESBrowser() {
    }

    public static Preference getPESPreferences() {
        return PREFERENCES;
    }

    /** Keeps the login the dialog holds as the session's credentials. */
    public static synchronized void saveCredentialSession(AbstractCredentialDialog dialog) {
        credentialSession = dialog.getCurrentRepositoryConnectionDescriptor();
    }

    public static synchronized RepositoryConnectionDescriptor getCredentialSession() {
        return credentialSession;
    }

    public static synchronized void incrementLoginCount() {
        loginCount++;
    }

    public static synchronized int getLoginCount() {
        return loginCount;
    }
}
