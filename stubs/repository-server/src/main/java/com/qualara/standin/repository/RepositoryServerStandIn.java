/*
 * STAND-IN for the repository server (the content repository and security web services that the
 * 001_qualara client calls), which can't be had here. It publishes, with JAX-WS's own Endpoint
 * publishing on a loopback port, the endpoints the client calls:
 *   /cr-ws/services/ContentRepository          getVersion, getResource, getDomains,
 *                                               getCredentialDefinitions, getServerDefinitions
 *   /security-ws/services/Authentication       isMFAEnabled
 *   /security-ws/services/ProviderInformation  getProviders
 * and answers from a data file it reads when it starts. Every ContentRepository operation but
 * getVersion checks the request's WS-Security UsernameToken (and, with MFA on, the private-key
 * attachment) and answers a refused login with a SOAP fault whose detail holds a "display" entry.
 * In place of the Kerberos sign-in service, a request with a BinarySecurityToken and no
 * UsernameToken logs in when the token is a ticket listed in the data file or a serialized Subject.
 */
package com.qualara.standin.repository;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.Handler;

/**
 * Usage: RepositoryServerStandIn PORT [DATA_FILE]. Port 0 takes a free port; without a data file
 * the bundled repository-data.properties is used.
 */
public class RepositoryServerStandIn {

    private final HttpServer server;
    private final RequestHeaderReader headerReader = new RequestHeaderReader();

    private RepositoryServerStandIn(int port, RepositoryData data) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        publish("/cr-ws/services/ContentRepository", new ContentRepositoryEndpoint(data));
        publish("/security-ws/services/Authentication", new AuthenticationEndpoint(data));
        publish("/security-ws/services/ProviderInformation", new ProviderInformationEndpoint(data));
        server.start();
    }

    @SuppressWarnings("rawtypes")
    private void publish(String path, Object implementor) {
        Endpoint endpoint = Endpoint.create(implementor);
        List<Handler> chain = new ArrayList<Handler>();
        chain.add(headerReader);
        endpoint.getBinding().setHandlerChain(chain);
        endpoint.publish(server.createContext(path));
    }

    /** Starts a server on the loopback port (0 for a free one) answering from the data. */
    public static RepositoryServerStandIn start(int port, RepositoryData data) throws IOException {
        return new RepositoryServerStandIn(port, data);
    }

    public static RepositoryData bundledData() throws IOException {
        try (InputStream in = RepositoryServerStandIn.class.getResourceAsStream("repository-data.properties")) {
            return new RepositoryData(in);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** @return the Accept-Language header of the last request, or null */
    public String getLastAcceptLanguage() {
        return headerReader.getLastAcceptLanguage();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        RepositoryData data;
        if (args.length > 1) {
            try (InputStream in = new FileInputStream(args[1])) {
                data = new RepositoryData(in);
            }
        } else {
            data = bundledData();
        }
        RepositoryServerStandIn standIn = start(port, data);
        System.out.println("Repository stand-in " + data.getVersion() + " listening on http://127.0.0.1:" + standIn.getPort());
    }
}
