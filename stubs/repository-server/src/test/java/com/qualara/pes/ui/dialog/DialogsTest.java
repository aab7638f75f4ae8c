package com.qualara.pes.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.crypto.server.ServerCrypto;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.ui.dialog.jaxws.BaseOptionDialog;
import com.qualara.pes.ui.dialog.jaxws.CredentialDialog;
import com.qualara.pes.ui.dialog.jaxws.FileVersionSelectionDialog;
import com.qualara.pes.util.jni.NativeHelper;
import com.qualara.pes.util.jaxws.Preference;
import com.qualara.pes.util.locale.LocaleData;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.StandInServer;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.standin.repository.RepositoryServerStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The login and file-version dialogs, driven as their host and a user drive them. */
class DialogsTest {

    static <T> T onEdt(Callable<T> step) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = step.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    static <T> T find(Container root, Class<T> type, String text) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a shown error message and closes it; returns its text. */
    static String closeErrorMessage() throws Exception {
        for (int i = 0; i < 100; i++) {
            String message = onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    JOptionPane pane = window.isShowing() && window instanceof JDialog ? find((JDialog) window, JOptionPane.class, null) : null;
                    if (pane != null) {
                        window.dispose();
                        return String.valueOf(pane.getMessage());
                    }
                }
                return null;
            });
            if (message != null) {
                return message;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no error message was shown");
    }

    static CredentialDialog loginDialog(RepositoryServerStandIn server, JFrame frame) throws Exception {
        return onEdt(() -> {
            CredentialDialog dialog = new CredentialDialog(frame, e -> { });
            dialog.setConnectionDescriptor(new RepositoryConnectionDescriptor(StandInServer.url(server), "", "", true));
            dialog.setCredentialPanel("admin", "c0");
            return dialog;
        });
    }

    static void typePassword(CredentialDialog dialog, String password) throws Exception {
        onEdt(() -> {
            find(dialog, JPasswordField.class, null).setText(password);
            dialog.updateCredentialDialogStatus();
            return null;
        });
    }

    @Test
    void loginRefusesABadPasswordThenLogsIn() throws Exception {
        RepositoryServerStandIn server = StandInServer.start(false);
        JFrame frame = onEdt(JFrame::new);
        try {
            CredentialDialog dialog = loginDialog(server, frame);
            assertEquals("c0", dialog.getProviderInfo().getProviderKey());
            assertFalse(dialog.getButtonPanel().getOkButton().isEnabled());
            assertNull(find(dialog, AbstractButton.class, UILocale.getLabel("LoginDialog.privateKeyButton")));
            typePassword(dialog, "wrong");
            assertTrue(dialog.getButtonPanel().getOkButton().isEnabled());

            SwingUtilities.invokeLater(() -> dialog.setVisible(true));
            onEdt(() -> { dialog.getButtonPanel().getOkButton().doClick(); return null; });
            assertEquals("Invalid user name or password for admin.", closeErrorMessage());
            assertTrue(onEdt(dialog::isVisible));

            int logins = PESBrowser.getLoginCount();
            typePassword(dialog, "secret");
            onEdt(() -> {
                find(dialog, AbstractButton.class, UILocale.getLabel("LoginDialog.setAsDefault")).doClick();
                dialog.getButtonPanel().getOkButton().doClick();
                return null;
            });
            for (int i = 0; i < 100 && onEdt(dialog::isVisible); i++) {
                Thread.sleep(100);
            }
            assertEquals(JOptionPane.OK_OPTION, dialog.getValue());
            assertEquals(logins + 1, PESBrowser.getLoginCount());
            assertEquals("admin", PESBrowser.getCredentialSession().getUserName());
            assertEquals("admin", Preferences.userNodeForPackage(PESBrowser.class).get(Preference.LOGIN_USER, null));
            String held = dialog.getCurrentRepositoryConnectionDescriptor().getPassword();
            assertNotEquals("secret", held);
            assertEquals("secret", ServerCrypto.decrypt(held));
        } finally {
            onEdt(() -> { frame.dispose(); return null; });
            server.stop();
        }
    }

    @Test
    void loginWithMfaOnAsksForTheKeyFile() throws Exception {
        RepositoryServerStandIn server = StandInServer.start(true);
        try {
            CredentialDialog dialog = loginDialog(server, null);
            assertTrue(dialog.getIsMFAEnabled());
            assertTrue(find(dialog, AbstractButton.class, UILocale.getLabel("LoginDialog.privateKeyButton")) != null);
        } finally {
            server.stop();
        }
    }

    static RepositoryFileVersion version(String number) {
        return (RepositoryFileVersion) Proxy.newProxyInstance(DialogsTest.class.getClassLoader(), new Class<?>[] {RepositoryFileVersion.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getVersion":
                            return number;
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return number.hashCode();
                        default:
                            return null;
                    }
                });
    }

    @Test
    void versionChoiceNeedsASelectedVersion() throws Exception {
        List<RepositoryFileVersion> versions = new ArrayList<RepositoryFileVersion>();
        versions.add(version("1"));
        versions.add(version("2"));
        onEdt(() -> {
            JDialog owner = new JDialog();
            FileVersionSelectionDialog preselected = new FileVersionSelectionDialog(owner, versions, versions.get(1), true, null);
            assertTrue(preselected.getButtonPanel().getOkButton().isEnabled());
            assertSame(versions.get(1), preselected.getSelectedFileVersion());
            assertEquals(List.of(versions.get(1)), preselected.getSelectedFileVersions());

            FileVersionSelectionDialog none = new FileVersionSelectionDialog(owner, versions, null, false, null);
            assertFalse(none.getButtonPanel().getOkButton().isEnabled());
            none.getButtonPanel().getContinueButton().doClick();
            assertEquals(JOptionPane.CLOSED_OPTION, none.getValue());
            owner.dispose();
            return null;
        });
    }

    @Test
    void labelsComeFromTheLabelsBundle() throws Exception {
        assertEquals("Repository Login", UILocale.getLabel("CredentialsDialog.title"));
        assertEquals("Logged in as admin to repo.", UILocale.getMessage("LoginDialog.loggedIn", new Object[] {"admin", "repo"}));
        assertEquals("No.such.key", UILocale.getMessage("No.such.key", "x"));
        String title = onEdt(() -> new FileVersionSelectionDialog(new JDialog(), new ArrayList<RepositoryFileVersion>(), null, false, null).getTitle());
        assertEquals(UILocale.getLabel("FileVersionSelectionDialog.title"), title);

        UILocale.release();
        ResourceBundle.clearCache();
        UILocale.initialize(Locale.GERMAN);
        assertSame(UILocale.getLocaleData().getResourceBundle(LocaleData.LABELS), UILocale.getLabels());
        UILocale.release();
    }

    @Test
    void helpHandsTheDialogToTheHostWhichOpensWebHelp() throws Exception {
        List<String> asked = new ArrayList<String>();
        ActionListener host = e -> {
            BaseOptionDialog dialog = (BaseOptionDialog) e.getSource();
            asked.add(dialog.getDialogHelpID() + " " + dialog.getHelpID() + " " + NativeHelper.launchWebHelp(0L, dialog.getHelpID()));
        };
        onEdt(() -> {
            FileVersionSelectionDialog dialog = new FileVersionSelectionDialog(new JDialog(), new ArrayList<RepositoryFileVersion>(), null, false, host);
            find(dialog, AbstractButton.class, UILocale.getLabel("BaseOptionDialog.help")).doClick();
            return null;
        });
        assertEquals(List.of("idh_webhelp_pes_versionselection 9243 true"), asked);
    }
}
