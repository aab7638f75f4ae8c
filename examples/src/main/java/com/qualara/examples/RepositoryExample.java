/*
 * Runs a scripted tour of a repository server at the URL argument and prints one line per check.
 * Every descriptor uses that same URL: password logins built from the URL or from its host and
 * port, a provider-routed login whose form depends on the server's MFA answer, and single sign-on
 * logins from byte tokens and a Subject. The MFA answer also picks which descriptor opens the
 * Repository. That Repository feeds the server-definition list, the credential tree and the domain
 * combo-box models, so the sections must run in this order.
 */
package com.qualara.examples;

import com.qualara.configbrowsers.models.CredentialDefinitionTreeModel;
import com.qualara.configbrowsers.models.DomainComboBoxModel;
import com.qualara.configbrowsers.models.ServerDefinitionListModel;
import com.qualara.crypto.ClientCrypto;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryCredentialDefinition;
import com.qualara.repository.client.application.jaxws.RepositoryServerDefinition;
import com.qualara.security.core.Subject;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.token.KerberosSecurityToken;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Checks a repository server, logs in (with a bad password too, and through a security provider),
 * reads its providers and MFA setting, logs in with single sign-on (a Kerberos ticket, an unknown
 * ticket and a Subject), and lists its server definitions, credential definitions and domains
 * through the config-browser models: RepositoryExample SERVER_URL.
 */
public class RepositoryExample {

    public static void main(String[] args) throws Exception {
        String url = args[0];
        // Parsed only to split out host and port. A malformed URL throws here, before any request
        // is made.
        URL parsed = new URL(url);

        // 1. check the server and log in
        RepositoryConnectionDescriptor admin = new RepositoryConnectionDescriptor(url, "admin", "", ClientCrypto.encrypt("secret"));
        // getPort() gives -1 when the URL has no explicit port, and that -1 is passed on as is.
        RepositoryConnectionDescriptor byHost = new RepositoryConnectionDescriptor(parsed.getHost(), parsed.getPort(), "admin", "",
                ClientCrypto.encrypt("secret"), false);
        System.out.println("valid server: " + RepositoryConnection.isValidServer(admin));
        System.out.println("repository version: " + new RepositoryConnection(byHost).getRepositoryVersion());
        System.out.println("admin login (from host and port) valid: " + RepositoryConnection.isValidDescriptor(byHost));
        System.out.println("admin connection info: " + RepositoryConnection.getConnectionInfo(admin));
        // Same user with the password "wrong", so getConnectionInfo shows what it reports for a
        // refused login rather than for the admin one above.
        RepositoryConnectionDescriptor wrong = new RepositoryConnectionDescriptor(url, "admin", "", ClientCrypto.encrypt("wrong"));
        System.out.println("bad password: " + RepositoryConnection.getConnectionInfo(wrong));

        // 2. providers and MFA
        ProviderInfo local = admin.getProviderInfo("c0");
        ProviderInfo directory = admin.getProviderInfoByName("Corporate Directory");
        System.out.println("provider c0: " + local.getProviderName() + " (" + local.getProviderID() + ")");
        System.out.println("provider by name: " + directory.getProviderKey() + " " + directory.getProviderID() + "/" + directory.getProviderDomain());
        System.out.println("provider by id native: " + admin.getProviderInfoById("native").getProviderKey());
        // The setting comes back as a string, and "true".equals also sends a null answer down the
        // non-MFA branch.
        String mfa = admin.getIsMFAEnabled();
        System.out.println("MFA enabled: " + mfa);
        RepositoryConnectionDescriptor jdoe;
        if ("true".equals(mfa)) {
            // With MFA on, jdoe's descriptor also carries the path of a temporary file holding the
            // text "private key". The file is left in the temp folder after the run.
            File key = File.createTempFile("login", ".key");
            Files.write(key.toPath(), "private key".getBytes("UTF-8"));
            jdoe = new RepositoryConnectionDescriptor(url, "jdoe", "", ClientCrypto.encrypt("directory"), "ldap1", false, key.getPath());
        } else {
            jdoe = new RepositoryConnectionDescriptor(url, "jdoe", "", ClientCrypto.encrypt("directory"), "ldap1");
        }
        System.out.println("jdoe login through ldap1 valid: " + RepositoryConnection.isValidDescriptor(jdoe));

        // 3. single sign-on: the stand-in's bundled ticket, an unknown ticket, a subject
        RepositoryConnectionDescriptor ticket = new RepositoryConnectionDescriptor(url, new KerberosSecurityToken("ticket of jdoe".getBytes("UTF-8")), false);
        System.out.println("Kerberos ticket of jdoe valid: " + RepositoryConnection.isValidDescriptor(ticket));
        // Built the same way as the ticket above but from other bytes, and its connection info is
        // printed rather than a yes or no.
        RepositoryConnectionDescriptor unknown = new RepositoryConnectionDescriptor(url, new KerberosSecurityToken("unknown ticket".getBytes("UTF-8")), false);
        System.out.println("unknown Kerberos ticket: " + RepositoryConnection.getConnectionInfo(unknown));
        System.out.println("Subject login valid: " + RepositoryConnection.isValidDescriptor(new RepositoryConnectionDescriptor(url, new Subject())));

        // 4. config-browser models
        RepositoryConnectionDescriptor session = "true".equals(mfa) ? jdoe : admin;
        Repository repository = new Repository(new RepositoryConnection(session));
        ServerDefinitionListModel servers = new ServerDefinitionListModel(repository);
        for (int i = 0; i < servers.size(); i++) {
            // Entries are cast to RepositoryServerDefinition; any other element type in the model
            // would throw ClassCastException here.
            RepositoryServerDefinition server = (RepositoryServerDefinition) servers.get(i);
            System.out.println("server definition: " + server.getName() + " " + server.getHostName() + ":" + server.getPortNumber());
        }
        CredentialDefinitionTreeModel credentials = new CredentialDefinitionTreeModel(repository);
        // Preorder walks the root first and each parent before its children. Indentation is two
        // spaces per tree level, so a node at level 2 gets four.
        Enumeration<?> nodes = ((DefaultMutableTreeNode) credentials.getRoot()).preorderEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            String line = "  ".repeat(node.getLevel()) + node.getUserObject();
            // Only nodes holding a credential definition get the user name and stored password
            // appended; other nodes print their user object alone.
            if (node.getUserObject() instanceof RepositoryCredentialDefinition) {
                RepositoryCredentialDefinition definition = (RepositoryCredentialDefinition) node.getUserObject();
                line += " (" + definition.getUserName() + " / " + definition.getCredentialDefinition().getPassword() + ")";
            }
            System.out.println("credential tree: " + line);
        }
        DomainComboBoxModel domains = new DomainComboBoxModel(repository);
        for (int i = 0; i < domains.getSize(); i++) {
            System.out.println("domain choice: " + domains.getElementAt(i));
        }
    }
}
