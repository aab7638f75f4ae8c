package com.qualara.pes.util.jaxws;

import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The user's preferences, kept with java.util.prefs. No password is stored.
 */
public class Preference {

    public static final String LOGIN_URL = "login.url";
    public static final String LOGIN_USER = "login.user";
    public static final String LOGIN_DOMAIN = "login.domain";
    public static final String LOGIN_PROVIDER = "login.provider";

    private final Preferences node;

    public Preference(Preferences node) {
        this.node = node;
    }

    /** Keeps the server, user, domain and provider of a login for the next one. */
    public void saveLoginPreference(RepositoryConnectionDescriptor descriptor) {
        node.put(LOGIN_URL, descriptor.getRepositoryURLString());
        node.put(LOGIN_USER, descriptor.getUserName());
        node.put(LOGIN_DOMAIN, descriptor.getDomainName() == null ? "" : descriptor.getDomainName());
        node.put(LOGIN_PROVIDER, descriptor.getProviderKey() == null ? "" : descriptor.getProviderKey());
        try {
            node.flush();
        } catch (BackingStoreException e) {
            throw new IllegalStateException(e);
        }
    }
}
