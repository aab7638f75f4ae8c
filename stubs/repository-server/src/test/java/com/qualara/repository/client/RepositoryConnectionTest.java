package com.qualara.repository.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.crypto.ClientCrypto;
import com.qualara.crypto.server.ServerCrypto;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.security.core.Subject;
import com.qualara.security.token.KerberosSecurityToken;
import com.qualara.standin.repository.RepositoryServerStandIn;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.xml.ws.BindingProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job: check a repository server and log in to it. */
class RepositoryConnectionTest {

    static RepositoryServerStandIn server;

    @BeforeAll
    static void start() throws Exception {
        server = StandInServer.start(false);
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    @Test
    void checksTheServerAndLogsIn() throws Exception {
        RepositoryConnectionDescriptor byHost = new RepositoryConnectionDescriptor("127.0.0.1", server.getPort(), "admin", "",
                ClientCrypto.encrypt("secret"), false);
        byHost.setLocale(Locale.GERMANY);
        assertTrue(RepositoryConnection.isValidServer(byHost));
        assertEquals("8.5.0.0 (stand-in)", new RepositoryConnection(byHost).getRepositoryVersion());
        assertTrue(RepositoryConnection.isValidDescriptor(byHost));
        assertEquals("de-DE;q=1.0, de;q=0.8, en;q=0.2", server.getLastAcceptLanguage());

        RepositoryConnectionDescriptor admin = StandInServer.login(server, "admin", "secret");
        assertSame(admin, RepositoryConnection.getConnectionInfo(admin));
        RepositoryConnection connection = new RepositoryConnection(admin);
        BindingProvider port = (BindingProvider) connection.getContentRepository();
        assertEquals(Integer.MAX_VALUE, port.getRequestContext().get(JaxwsClientHelper.REQUEST_TIMEOUT));
        assertTrue(connection.pingRepository());
        assertNull(connection.getConnectErrorMessage());
    }

    @Test
    void refusedLoginGivesTheServersMessage() {
        RepositoryConnectionDescriptor wrong = StandInServer.login(server, "admin", "wrong");
        assertEquals("Invalid user name or password for admin.", RepositoryConnection.getConnectionInfo(wrong));
        RepositoryConnectionDescriptor clear = new RepositoryConnectionDescriptor(StandInServer.url(server), "admin", "", "secret");
        assertFalse(RepositoryConnection.isValidDescriptor(clear));
    }

    @Test
    void singleSignOnLogsInWithAListedTicketOrASubject() {
        String url = StandInServer.url(server);
        RepositoryConnectionDescriptor ticket = new RepositoryConnectionDescriptor(url,
                new KerberosSecurityToken("ticket of jdoe".getBytes(StandardCharsets.UTF_8)), false);
        assertSame(ticket, RepositoryConnection.getConnectionInfo(ticket));
        RepositoryConnectionDescriptor unknown = new RepositoryConnectionDescriptor(url,
                new KerberosSecurityToken("ticket of nobody".getBytes(StandardCharsets.UTF_8)), false);
        assertEquals("The single sign-on ticket is not valid.", RepositoryConnection.getConnectionInfo(unknown));
        assertTrue(RepositoryConnection.isValidDescriptor(new RepositoryConnectionDescriptor(url, new Subject())));
    }

    @Test
    void unreachableServerIsNotValid() throws Exception {
        int freePort;
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        RepositoryConnectionDescriptor nobody = new RepositoryConnectionDescriptor("http://127.0.0.1:" + freePort, "admin", "", "x");
        assertFalse(RepositoryConnection.isValidServer(nobody));
        RepositoryConnection connection = new RepositoryConnection(nobody);
        assertFalse(connection.pingRepository());
        assertNotNull(connection.getConnectErrorMessage());
    }

    @Test
    void passwordsDecryptOnlyFromTheSharedScheme() {
        assertEquals("secret", ServerCrypto.decrypt(ClientCrypto.encrypt("secret")));
        assertNull(ServerCrypto.decrypt(null));
        assertThrows(IllegalArgumentException.class, () -> ServerCrypto.decrypt("secret"));
    }
}
