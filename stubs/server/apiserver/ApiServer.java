package apiserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's API server, which can't be had here: on 127.0.0.1, a free port, it
 * answers GET .../v1/master_lists with a JSON file, and 404 while the file is missing.
 */
public final class ApiServer {

    public static HttpServer start(Path mastersFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/v1/master_lists") && Files.isRegularFile(mastersFile)) {
                byte[] body = Files.readAllBytes(mastersFile);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
