/*
 * Checks the HttpUtils wrappers end to end against a one-shot loopback socket server. setUp starts
 * a thread that reads one request's header block and writes a fixed 201 reply whose body echoes
 * the X-Token value. The test then opens and configures a connection through HttpUtils, connects,
 * reads the status, body and headers, and disconnects. The server socket field is shared by setUp,
 * the accepting thread and tearDown, which closes it.
 */
package mivoTo.newspaperStra.meansBirthBu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private ServerSocket server;

    // Answers one request, echoing its X-Token header; it takes any header line, as the request carries one
    // whose name is a hidden string.
    @Before
    public void setUp() throws Exception {
        // Port 0 asks the OS for a free port, and a backlog of 1 covers the single connection the
        // test makes; binding to the loopback address keeps the listener off other interfaces.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // accept blocks until the test connects, so it runs on its own thread. Any exception is
        // swallowed, including the one accept throws when tearDown closes the socket before a
        // request arrives.
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String token = "";
                // Reading stops at the blank line that ends the headers or at end of stream; no
                // request body is read, which is enough for a GET.
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.startsWith("X-Token: ")) {
                        // 9 is the length of the "X-Token: " prefix, so "X-Token: t1" yields "t1";
                        // without that header the body stays "echo ".
                        token = line.substring(9);
                    }
                }
                String body = "echo " + token;
                OutputStream out = socket.getOutputStream();
                // Content-Length takes the string length, which matches the byte count only
                // because the body is ASCII; Connection: close lets the client read to the end of
                // the stream.
                out.write(("HTTP/1.1 201 Created\r\nX-Count: 7\r\nX-Name: n\r\nContent-Length: " + body.length()
                        + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception ignored) {
            }
        }).start();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void requestGoesOutWithItsHeaderAndTheReplyIsRead() {
        // getLocalPort returns the port the OS picked in setUp.
        HttpURLConnection conn = HttpUtils.openConnection2("http://localhost:" + server.getLocalPort() + "/");
        HttpUtils.setRequestMethod(conn, "GET");
        HttpUtils.setRequestHeader(conn, "X-Token", "t1");
        HttpUtils.setTimeouts(conn, 5000, 5000);

        // A successful connect is expected to return 0. The reply then supplies 201 Created, the
        // echoed token, X-Count 7 and X-Name n.
        assertEquals(0, HttpUtils.connect(conn));
        assertEquals(201, HttpUtils.getResponseCode(conn));
        assertEquals("Created", HttpUtils.getResponseMessage(conn));
        assertEquals("echo t1", new String(HttpUtils.readResponseBody(conn), StandardCharsets.UTF_8));
        assertEquals(7, HttpUtils.getIntHeaderValue(conn, "X-Count"));
        // The lowercase name checks that the header lookup ignores case.
        assertEquals("n", HttpUtils.getHeaderValue(conn, "x-name"));
        // the separator between a header's name and its values is a hidden string
        assertTrue(HttpUtils.getAllHeaderLines(conn).contains("X-Count7\n"));
        HttpUtils.disconnect(conn);
    }
}
