/*
 * Exercises the Statistics API proxy against a core jar whose path comes from the
 * statistics.standin.jar system property. The shared API loads the core once, and the later tests
 * use that loaded core: first connection and syntax handling, then the input and output data
 * sockets. The last test loads the proxy class again through a separate class loader to check that
 * initialization also works from there.
 */
package com.qualara.examples;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.statistics.api.IStatisticsApi;
import com.qualara.statistics.api.StatisticsApiException;
import com.qualara.statistics.api.StatisticsApiProxy;
import com.qualara.statistics.api.connection.IConnection;
import com.qualara.statistics.api.data.Variables;
import com.qualara.statistics.api.output.OutputExecutionParameters;
import com.qualara.statistics.api.server.IServer;
import com.qualara.statistics.api.syntax.SyntaxWrapper;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The proxy keeps its loaded core in static fields, so these run in order: the failed load first.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StatisticsApiProxyTest {

    /**
     * Shared by every test, so the core loaded in the second test is the one the third and fourth
     * use.
     */
    static final IStatisticsApi API = StatisticsApiProxy.getStatisticsApiProxy();

    static final IServer SERVER = new IServer() {
        public String getHost() {
            return "localhost";
        }

        public int getPort() {
            return 28052;
        }
    };

    @Test
    @Order(1)
    void homeWithoutTheCoreFailsToInitialize(@TempDir Path emptyHome) {
        // Runs first, while no core is loaded. An empty home holds no jar, so initialization
        // throws StatisticsApiException.
        assertThrows(StatisticsApiException.class, () -> API.initilize(emptyHome.toString(), "test", true));
    }

    @Test
    @Order(2)
    void loadsTheCoreFromTheJarsOfItsHome(@TempDir Path home) throws Exception {
        // System.getProperty gives null when the property is not set, and Paths.get then throws
        // before any check runs.
        Path jar = Paths.get(System.getProperty("statistics.standin.jar"));
        Files.copy(jar, home.resolve(jar.getFileName()));
        assertTrue(API.initilize(home.toString(), "test", false));
        assertEquals(home.toString(), API.getStatisticsHomeDir());
        // Initialization also sets the statistics.home property and puts the home first on
        // java.library.path. Unicode mode stays off, matching the false passed in.
        assertEquals(home.toString(), System.getProperty("statistics.home"));
        assertTrue(System.getProperty("java.library.path").startsWith(home.toString()));
        assertFalse(API.isUnicodeModeOn());
    }

    @Test
    @Order(3)
    void connectionTakesSyntaxAndTimeoutsUntilDisconnected() throws Exception {
        IConnection con = API.getConnection("test", SERVER);
        assertTrue(con.isConnected());
        // Timeouts and syntax are accepted only while connected; after disconnect, the same send
        // throws.
        API.setCertificate(null);
        API.setServerConnectionTimeout(con, 5000);
        assertTrue(API.resetServerConnectionTimeout(con));
        assertTrue(API.sendStatisticsSyntax(con, new SyntaxWrapper("FREQUENCIES age."), new OutputExecutionParameters(), 10));
        assertTrue(API.disconnect(con));
        assertFalse(con.isConnected());
        assertThrows(StatisticsApiException.class,
                () -> API.sendStatisticsSyntax(con, new SyntaxWrapper("FREQUENCIES age."), new OutputExecutionParameters(), 10));
    }

    @Test
    @Order(4)
    void recordsWrittenInAreReadBackOut() throws Exception {
        IConnection con = API.getConnection("data", SERVER);
        // Eight bytes: two records of two variables, matching the names a and b and the count 2.
        byte[] records = "1,2\n3,4\n".getBytes(StandardCharsets.UTF_8);
        assertTrue(API.openSocketForInputData(con, new Variables(List.of("a", "b")), 2, 1000));
        assertTrue(API.openSocketForDataInput(con, "localhost", 0, "w", 1024));
        assertTrue(API.writeSocketInputDataRecords(con, records));
        assertTrue(API.closeSocketForInputData(con));

        assertTrue(API.openSocketForOutputData(con, 2, 1000));
        int port = API.openSocketForDataOutput(con);
        // The output port serves all the written data over one connection, byte for byte.
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port); InputStream in = socket.getInputStream()) {
            assertArrayEquals(records, in.readAllBytes());
        }
        byte[] buffer = new byte[5];
        // A 5-byte buffer splits the eight bytes into reads of 5 and 3, and -1 marks the end.
        assertEquals(5, API.readOutputDataRecords(con, buffer));
        assertEquals(3, API.readOutputDataRecords(con, buffer));
        assertEquals(-1, API.readOutputDataRecords(con, buffer));
        API.disconnect(con);
    }

    @Test
    @Order(5)
    void loadsTheCoreWhenTheApiComesFromAnotherClassLoader(@TempDir Path home) throws Exception {
        Path jar = Paths.get(System.getProperty("statistics.standin.jar"));
        Files.copy(jar, home.resolve(jar.getFileName()));
        URL api = StatisticsApiProxy.class.getProtectionDomain().getCodeSource().getLocation();
        // The parent is the platform loader, so the API classes are loaded anew from their own jar
        // and share no static state with API. Everything is called by reflection, because those
        // classes are not the ones the test compiled against.
        try (URLClassLoader webApplication = new URLClassLoader(new URL[] {api}, ClassLoader.getPlatformClassLoader())) {
            Object proxy = webApplication.loadClass(StatisticsApiProxy.class.getName()).getMethod("getStatisticsApiProxy").invoke(null);
            Object loaded = proxy.getClass().getMethod("initilize", String.class, String.class, boolean.class).invoke(proxy, home.toString(), "test", true);
            assertEquals(Boolean.TRUE, loaded);
        }
    }
}
