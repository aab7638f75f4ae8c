package com.qualara.repository.client;

import com.qualara.crypto.ClientCrypto;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.standin.repository.RepositoryData;
import com.qualara.standin.repository.RepositoryServerStandIn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: the repository stand-in on a free loopback port, with its bundled data.
 */
public final class StandInServer {

    private StandInServer() {
    }

    public static RepositoryServerStandIn start(boolean mfa) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = RepositoryServerStandIn.class.getResourceAsStream("repository-data.properties")) {
            in.transferTo(bytes);
        }
        String data = bytes.toString(StandardCharsets.ISO_8859_1).replace("mfa.enabled=false", "mfa.enabled=" + mfa);
        return RepositoryServerStandIn.start(0, new RepositoryData(new ByteArrayInputStream(data.getBytes(StandardCharsets.ISO_8859_1))));
    }

    public static String url(RepositoryServerStandIn server) {
        return "http://127.0.0.1:" + server.getPort();
    }

    public static RepositoryConnectionDescriptor login(RepositoryServerStandIn server, String user, String password) {
        return new RepositoryConnectionDescriptor(url(server), user, "", ClientCrypto.encrypt(password));
    }
}
