package com.qualara.repository.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.crypto.ClientCrypto;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.ws.jaxws.WSSecurityUtil;
import com.qualara.standin.repository.RepositoryServerStandIn;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job: the server's security providers, and logins through them, with MFA off and on. */
class ProvidersTest {

    @Test
    void providersAndALoginThroughOne() throws Exception {
        RepositoryServerStandIn server = StandInServer.start(false);
        try {
            RepositoryConnectionDescriptor admin = StandInServer.login(server, "admin", "secret");
            ProviderInfo ldap = admin.getProviderInfo("ldap1");
            assertEquals("Corporate Directory", ldap.getProviderName());
            assertEquals("ldap1", admin.getProviderInfoByName("Corporate Directory").getProviderKey());
            assertEquals("c0", admin.getProviderInfoById("native").getProviderKey());
            assertNull(admin.getProviderInfo("missing"));
            assertEquals("false", admin.getIsMFAEnabled());
            assertEquals("ldap/corp/jdoe", WSSecurityUtil.buildUserName(ldap.getProviderID(), ldap.getProviderDomain(), "jdoe"));

            String url = StandInServer.url(server);
            assertTrue(RepositoryConnection.isValidDescriptor(
                    new RepositoryConnectionDescriptor(url, "jdoe", "", ClientCrypto.encrypt("directory"), "ldap1")));
            assertFalse(RepositoryConnection.isValidDescriptor(
                    new RepositoryConnectionDescriptor(url, "jdoe", "", ClientCrypto.encrypt("directory"), "c0")));
        } finally {
            server.stop();
        }
    }

    @Test
    void withMfaOnALoginNeedsTheKeyFile(@TempDir Path dir) throws Exception {
        RepositoryServerStandIn server = StandInServer.start(true);
        try {
            String url = StandInServer.url(server);
            RepositoryConnectionDescriptor withoutKey = StandInServer.login(server, "admin", "secret");
            assertEquals("true", withoutKey.getIsMFAEnabled());
            assertEquals("Multi-factor authentication is on: the private key file is required.",
                    RepositoryConnection.getConnectionInfo(withoutKey));

            Path key = Files.writeString(dir.resolve("admin.key"), "private key");
            RepositoryConnectionDescriptor withKey = new RepositoryConnectionDescriptor(url, "admin", "",
                    ClientCrypto.encrypt("secret"), "c0", false, key.toString());
            assertTrue(RepositoryConnection.isValidDescriptor(withKey));
        } finally {
            server.stop();
        }
    }
}
