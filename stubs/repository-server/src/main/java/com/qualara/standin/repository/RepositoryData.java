/*
 * Part of the STAND-IN repository server (see RepositoryServerStandIn): the data it answers from.
 * It also stands in for the Kerberos sign-in service: single sign-on tickets are the ticket
 * entries of the data file, and a Subject token is taken as already signed in.
 */
package com.qualara.standin.repository;

import com.qualara.crypto.ClientCrypto;
import com.qualara.crypto.server.ServerCrypto;
import com.qualara.repository.client.application.jaxws.CredentialDefinition;
import com.qualara.repository.client.application.jaxws.ServerDefinition;
import com.qualara.repository.client.application.jaxws.ServerType;
import com.qualara.repository.schema.jaxb.Domain;
import com.qualara.security.core.Subject;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.ws.jaxws.WSSecurityUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The repository's data, read from a properties file (repository-data.properties shows the
 * format): version, MFA setting, providers, users, single sign-on tickets, domains, credential and
 * server definitions.
 */
public class RepositoryData {

    private final Properties properties = new Properties();

    public RepositoryData(InputStream in) throws IOException {
        properties.load(in);
    }

    public String getVersion() {
        return properties.getProperty("version");
    }

    public boolean isMfaEnabled() {
        return Boolean.parseBoolean(properties.getProperty("mfa.enabled"));
    }

    /** The numbered entries name.1, name.2 ... split into their fields. */
    private List<String[]> list(String name) {
        List<String[]> rows = new ArrayList<String[]>();
        for (int i = 1; properties.containsKey(name + "." + i); i++) {
            rows.add(properties.getProperty(name + "." + i).split("\\|", -1));
        }
        return rows;
    }

    public List<ProviderInfo> getProviders() {
        List<ProviderInfo> providers = new ArrayList<ProviderInfo>();
        for (String[] row : list("provider")) {
            ProviderInfo info = new ProviderInfo();
            info.setProviderKey(row[0]);
            info.setProviderName(row[1]);
            info.setProviderID(row[2]);
            info.setProviderDomain(row[3]);
            providers.add(info);
        }
        return providers;
    }

    /**
     * Checks a user name token: the name as the client builds it (user, domain/user, or
     * providerID/[providerDomain/]user) and the password as ClientCrypto encrypted it.
     *
     * @return null when the login is good, else the reason it is refused
     */
    public String checkLogin(String userName, String encryptedPassword) {
        if (userName == null) {
            return "No user name token was sent.";
        }
        List<String> parts = Arrays.asList(userName.split(WSSecurityUtil.NAME_SEPARATOR));
        List<ProviderInfo> providers = getProviders();
        String providerID = providers.get(0).getProviderID();
        for (ProviderInfo provider : providers) {
            if (parts.size() > 1 && provider.getProviderID().equals(parts.get(0))) {
                providerID = provider.getProviderID();
            }
        }
        String user = parts.get(parts.size() - 1);
        String password;
        try {
            password = ServerCrypto.decrypt(encryptedPassword);
        } catch (IllegalArgumentException e) {
            return "The password was not sent encrypted.";
        }
        for (String[] row : list("user")) {
            if (row[0].equals(providerID) && row[1].equals(user) && row[2].equals(password)) {
                return null;
            }
        }
        return "Invalid user name or password for " + user + ".";
    }

    /**
     * Checks a binary security token: the text of a listed ticket logs in as the ticket's user,
     * and a serialized Subject is taken as already signed in.
     *
     * @return null when the login is good, else the reason it is refused
     */
    public String checkToken(byte[] token) {
        String text = new String(token, StandardCharsets.UTF_8);
        for (String[] row : list("ticket")) {
            if (row[0].equals(text)) {
                return null;
            }
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(token))) {
            if (in.readObject() instanceof Subject) {
                return null;
            }
        } catch (IOException | ClassNotFoundException e) {
            // neither a listed ticket nor a subject
        }
        return "The single sign-on ticket is not valid.";
    }

    public List<Domain> getDomains() {
        List<Domain> domains = new ArrayList<Domain>();
        for (String[] row : list("domain")) {
            Domain.Title title = new Domain.Title();
            title.setValue(row[0]);
            Domain domain = new Domain();
            domain.setTitle(title);
            domains.add(domain);
        }
        return domains;
    }

    /** @param domainTitle null or "" for the definitions outside any domain */
    public List<CredentialDefinition> getCredentialDefinitions(String domainTitle) {
        String domain = domainTitle == null ? "" : domainTitle;
        List<CredentialDefinition> definitions = new ArrayList<CredentialDefinition>();
        for (String[] row : list("credential")) {
            if (row[0].equals(domain)) {
                CredentialDefinition definition = new CredentialDefinition();
                definition.setDefinitionName(row[1]);
                definition.setDefinitionPath(row[2]);
                definition.setUserName(row[3]);
                definition.setPassword(ClientCrypto.encrypt(row[4]));
                definitions.add(definition);
            }
        }
        return definitions;
    }

    public List<ServerDefinition> getServerDefinitions(ServerType type) {
        List<ServerDefinition> definitions = new ArrayList<ServerDefinition>();
        for (String[] row : list("server")) {
            if (ServerType.valueOf(row[0]) == type) {
                ServerDefinition definition = new ServerDefinition();
                definition.setServerType(type);
                definition.setDefinitionName(row[1]);
                definition.setDefinitionPath(row[2]);
                definition.setHostName(row[3]);
                definition.setPortNumber(Integer.parseInt(row[4]));
                definition.setOutputPath(row[5]);
                definitions.add(definition);
            }
        }
        return definitions;
    }

    /** @return whether a resource is at the path: the root folder or a definition */
    public boolean hasResource(String path) {
        if ("/".equals(path)) {
            return true;
        }
        for (String name : new String[] {"credential", "server"}) {
            for (String[] row : list(name)) {
                if (row[2].equals(path)) {
                    return true;
                }
            }
        }
        return false;
    }
}
