/*
 * Sends SimpleNetController requests to a local HTTP server and checks which Volley callback
 * fires: a JSON answer for GET /words, an error carrying the status for other paths, and an error
 * when nothing listens. startServer points BaseNetController at the server through a system
 * property that stopServer clears, and request drives the main looper until a callback has stored
 * its answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.base.net.BaseNetController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleNetControllerTest {
    private HttpServer server;
    private final AtomicReference<Object> answer = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only GET /words gets 200; any other path or method gets 500, with the same JSON body
            // either way.
            boolean ok = exchange.getRequestURI().getPath().equals("/words") && exchange.getRequestMethod().equals("GET");
            byte[] body = "{\"words\":[\"sea\"]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // BaseNetController.getUrl appends the function name directly after this value, so the
        // address must end in a slash.
        System.setProperty(BaseNetController.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(BaseNetController.SERVER_PROPERTY);
    }

    private Object request(String api) throws InterruptedException {
        new SimpleNetController(RuntimeEnvironment.getApplication()) { }
                .requestData(api, answer::set, answer::set);
        // Both listeners write to the same reference, so whichever fires first ends the wait. The
        // loop runs at most 500 rounds of 10 ms (about 5 s) and then returns whatever is stored,
        // possibly null. Idling the main looper lets Volley deliver its callbacks, which it posts
        // there.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void jsonAnswerReachesTheCallback() throws Exception {
        Object result = request("words");
        assertEquals("sea", ((JSONObject) result).getJSONArray("words").getString(0));
    }

    @Test
    public void serverErrorReachesTheErrorListener() throws Exception {
        Object result = request("missing");
        assertEquals(500, ((VolleyError) result).networkResponse.statusCode);
    }

    @Test
    public void refusedConnectionReachesTheErrorListener() throws Exception {
        // Stopping the server before the request leaves the port closed, so the connection fails
        // and only the error listener runs.
        server.stop(0);
        assertTrue(request("words") instanceof VolleyError);
    }
}
