/*
 * Runs an in-process HTTP server for tests on the JDK's com.sun.net.httpserver. Every path is
 * routed to one context, which reads the whole request body, records the method, URI and body as a
 * line in requests, and then passes the exchange and body to the caller's Handler. url builds
 * addresses for the bound port, reply writes a status, an optional content type and a body, and
 * close stops the server at once.
 */
package testing;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An HTTP server on 127.0.0.1 with an ephemeral or given port; it records each request and answers with a handler. */
public class LocalHttpServer implements AutoCloseable {

    public interface Handler {
        /**
         * The request stream has already been read to its end, so a handler must use the body
         * array instead.
         */
        void handle(HttpExchange exchange, byte[] body) throws IOException;
    }

    /**
     * A copy-on-write list is used because the server's threads add entries while tests read the
     * list.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalHttpServer(Handler handler) throws IOException {
        // Port 0 lets the OS pick a free port, and url reports the port actually bound.
        this(0, handler);
    }

    public LocalHttpServer(int port, Handler handler) throws IOException {
        // A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            // Recorded before the handler runs, so a request such as "POST /a x" is listed even if
            // the handler then throws.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(body, StandardCharsets.UTF_8));
            handler.handle(exchange, body);
            // Closing here ends each exchange once its handler returns.
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public static void reply(HttpExchange exchange, int code, String contentType, byte[] data) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().add("Content-Type", contentType);
        // A length of -1 tells the server that no body follows, while 0 would mean chunked
        // encoding, so an empty array is mapped to -1.
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }
}
