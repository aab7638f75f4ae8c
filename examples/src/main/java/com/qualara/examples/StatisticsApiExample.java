/*
 * Drives one Statistics session end to end: it loads the core, opens a connection to a fixed local
 * server, submits a DESCRIPTIVES command, streams two records in, then reads the output back. Each
 * call takes the connection returned by getConnection. The input socket is closed before the
 * output socket is opened.
 */
package com.qualara.examples;

import com.qualara.statistics.api.IStatisticsApi;
import com.qualara.statistics.api.StatisticsApiProxy;
import com.qualara.statistics.api.connection.IConnection;
import com.qualara.statistics.api.data.Variables;
import com.qualara.statistics.api.output.OutputExecutionParameters;
import com.qualara.statistics.api.server.IServer;
import com.qualara.statistics.api.syntax.SyntaxWrapper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Loads the Statistics core from a home directory holding its jar, then connects, submits syntax,
 * writes two records in, reads them back out and disconnects: StatisticsApiExample CORE_JAR.
 */
public class StatisticsApiExample {

    public static void main(String[] args) throws Exception {
        Path home = Files.createTempDirectory("statistics-home");
        Path jar = Paths.get(args[0]);
        // The core is loaded from jars in the home directory, so the given jar is copied into a
        // fresh temporary one. Copying fails if the path does not exist.
        Files.copy(jar, home.resolve(jar.getFileName()));

        IStatisticsApi api = StatisticsApiProxy.getStatisticsApiProxy();
        System.out.println("initilize: " + api.initilize(home.toString(), "example", true));
        System.out.println("home: " + api.getStatisticsHomeDir());

        IConnection con = api.getConnection("example", new IServer() {
            public String getHost() {
                return "localhost";
            }

            public int getPort() {
                return 28052;
            }
        });
        System.out.println("connection: " + con);
        api.setServerConnectionTimeout(con, 30000);
        System.out.println("syntax sent: "
                + api.sendStatisticsSyntax(con, new SyntaxWrapper("DESCRIPTIVES VARIABLES=age."), new OutputExecutionParameters(), 60));

        byte[] records = "age=34\nage=51\n".getBytes(StandardCharsets.UTF_8);
        // The record count 2 matches the two newline-ended lines in records, each holding the
        // single variable age.
        System.out.println("input opened: " + api.openSocketForInputData(con, new Variables(List.of("age")), 2, 1000));
        System.out.println("records written: " + api.writeSocketInputDataRecords(con, records));
        System.out.println("input closed: " + api.closeSocketForInputData(con));

        System.out.println("output opened: " + api.openSocketForOutputData(con, 2, 1000));
        System.out.println("output port: " + api.openSocketForDataOutput(con));
        // One read of at most 64 bytes. The two records are 14 bytes, so they print as "age=34 |
        // age=51 | ".
        byte[] buffer = new byte[64];
        int count = api.readOutputDataRecords(con, buffer);
        System.out.println("read " + count + " bytes: " + new String(buffer, 0, count, StandardCharsets.UTF_8).replace("\n", " | "));

        System.out.println("disconnected: " + api.disconnect(con));
    }
}
