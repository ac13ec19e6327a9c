package app.pay.util;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import pay.support.PayConfig;

@RunWith(RobolectricTestRunner.class)
public class PayHttpClientTest {

    HttpServer backup;
    String savedHost, savedCdn;

    @Before
    public void setUp() throws Exception {
        savedHost = PayConfig.host;
        savedCdn = PayConfig.cdnHost;
        backup = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backup.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = (exchange.getRequestURI().getPath() + "?" + body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        backup.start();
    }

    @After
    public void tearDown() {
        backup.stop(0);
        PayConfig.host = savedHost;
        PayConfig.cdnHost = savedCdn;
    }

    static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void aFailedPrimaryHostIsRetriedOnTheBackupHostOnly() throws Exception {
        PayConfig.host = "localhost";
        PayConfig.cdnHost = "127.0.0.1:" + backup.getAddress().getPort();
        Map<String, String> params = new HashMap<>();
        params.put("pid", "a b");
        assertEquals("/newapi/tj.php?pid=a+b", PayHttpClient.post("http://localhost:" + closedPort() + "/newapi/tj.php", params));
        assertEquals("error", PayHttpClient.post("http://127.0.0.2:" + closedPort() + "/newapi/tj.php", params));
    }
}
