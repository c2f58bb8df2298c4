/*
 * Stands in for the download hosts the app names (www.downloads.example, files.example,
 * www.media-host.example): serves the files of a folder by the request's path, on 127.0.0.1.
 * Reach it as the JVM's HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=port()); a proxied
 * request line carries the absolute URL, whose path names the file. A missing file gives 404.
 */
package air.RoozShomarDefaMoghaddas11;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FileServer {

    private HttpServer server;

    public FileServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File f = new File(folder, exchange.getRequestURI().getPath());
                if (f.isFile()) {
                    exchange.sendResponseHeaders(200, f.length());
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(f.toPath(), out);
                    }
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
