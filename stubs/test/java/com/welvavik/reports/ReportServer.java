package com.welvavik.reports;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the crash report server (http://reports.example/upload/log.php): an HTTP server
 * on 127.0.0.1 that keeps the body of each request it receives and answers 200. Tests point the
 * JVM's http.proxyHost and http.proxyPort at it, so the URL in the game stays as it is.
 */
public class ReportServer {
    public final List<byte[]> uploads = new CopyOnWriteArrayList<byte[]>();
    private final HttpServer server;

    public ReportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            uploads.add(exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }
}
