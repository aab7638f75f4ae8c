/*
 * Shows a frame, then a login dialog and a file-version dialog, and prints how each one was
 * closed. Both dialogs share one help listener, which reads the help IDs from whichever dialog
 * fired it. The login dialog gets a repository descriptor for the URL argument. After it closes,
 * the code reads PESBrowser's static login count and credential session. The version dialog is
 * owned by the login dialog and lists three proxy-backed versions.
 */
package com.qualara.examples;

import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.ui.dialog.jaxws.BaseOptionDialog;
import com.qualara.pes.ui.dialog.jaxws.CredentialDialog;
import com.qualara.pes.ui.dialog.jaxws.FileVersionSelectionDialog;
import com.qualara.pes.util.jni.NativeHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.awt.event.ActionListener;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Does the host application's part for the login and file-version dialogs: a frame, a help
 * listener that opens the web help through the native helper, and a descriptor of the repository
 * server: DialogsExample SERVER_URL.
 */
public class DialogsExample {

    /**
     * All Swing work runs on the event dispatch thread, and main waits for it to finish. The frame
     * is never disposed, so System.exit is what ends the JVM. A missing URL argument fails on
     * args[0] before anything is shown.
     */
    public static void main(String[] args) throws Exception {
        String url = args[0];
        SwingUtilities.invokeAndWait(() -> run(url));
        System.exit(0);
    }

    private static void run(String url) {
        JFrame frame = new JFrame("Dialogs example");
        frame.setSize(300, 200);
        frame.setLocation(20, 20);
        frame.setVisible(true);

        ActionListener helpListener = e -> {
            // The cast holds only while the listener is attached to BaseOptionDialog instances, as
            // both dialogs here are.
            BaseOptionDialog dialog = (BaseOptionDialog) e.getSource();
            System.out.println("help for " + dialog.getDialogHelpID() + " (" + dialog.getHelpID() + "): "
                    + NativeHelper.launchWebHelp(0L, dialog.getHelpID()));
        };

        CredentialDialog login = new CredentialDialog(frame, helpListener);
        login.setConnectionDescriptor(new RepositoryConnectionDescriptor(url, "", "", true));
        login.setCredentialPanel("admin", "c0");
        login.setLocationRelativeTo(frame);
        login.setVisible(true);
        System.out.println("login dialog closed with " + login.getValue() + ", logins " + PESBrowser.getLoginCount());
        RepositoryConnectionDescriptor session = PESBrowser.getCredentialSession();
        // When no credential session was stored, the greeting line is skipped.
        if (session != null) {
            System.out.println(UILocale.getMessage("LoginDialog.loggedIn", new Object[] {session.getUserName(), url}));
        }

        List<RepositoryFileVersion> versions = new ArrayList<RepositoryFileVersion>();
        // Builds versions "1", "2" and "3". Only the third gets the label LATEST, and
        // versions.get(2) below is that same third object.
        for (int i = 1; i <= 3; i++) {
            versions.add(version(String.valueOf(i), i == 3 ? "LATEST" : "", "admin"));
        }
        FileVersionSelectionDialog choice = new FileVersionSelectionDialog(login, versions, versions.get(2), false, helpListener);
        choice.setLocationRelativeTo(frame);
        choice.setVisible(true);
        RepositoryFileVersion chosen = choice.getSelectedFileVersion();
        System.out.println("version dialog closed with " + choice.getValue() + ", " + chosen);
    }

    /** A file version as a repository would hand it over: a proxy answering the table's getters. */
    private static RepositoryFileVersion version(String version, String label, String createdBy) {
        // The date is taken once per proxy, so every getCreationDate call on it returns the same
        // instant.
        Date created = new Date();
        return (RepositoryFileVersion) Proxy.newProxyInstance(DialogsExample.class.getClassLoader(),
                new Class<?>[] {RepositoryFileVersion.class}, (proxy, method, methodArgs) -> {
                    switch (method.getName()) {
                        case "getVersion":
                            return version;
                        case "getLabel":
                            return label;
                        case "getCreatedBy":
                            return createdBy;
                        case "getCreationDate":
                            return created;
                        // hashCode and equals are identity based. Without these cases, the default
                        // null would be unboxed for hashCode's int result and throw a
                        // NullPointerException.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == methodArgs[0];
                        case "toString":
                            return "version " + version;
                        default:
                            return null;
                    }
                });
    }
}
