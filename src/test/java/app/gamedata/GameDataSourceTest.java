/*
 * Tests GameDataSource.requestGamesFromServer against a local HTTP server that answers /game/list.
 * The handler records whether the request's X-CF-Secret header equals the Crc32Signer signature of
 * the body under the app user key, then replies with whatever the answer field holds, so each test
 * sets answer before calling. One test checks the parsed list, the list the source keeps and the
 * JSON cache file; the other checks the exception message for an error code, an empty body and no
 * active network.
 */
package app.gamedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.network.Crc32Signer;

import com.bradetro.whale.gameview.bean.GameInfo;
import com.bradetro.whale.gameview.utils.AppUtils;
import com.bradetro.whale.gameview.utils.FileUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class GameDataSourceTest {
    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads answer and writes secretOk while the test
     * thread does the opposite.
     */
    private volatile String answer;
    private volatile String secretOk;

    @Before
    public void setUp() throws Exception {
        int port = URI.create(System.getProperty("game.server.url")).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/game/list", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The \A delimiter makes next() return the whole request body as one token.
                String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                // Kept as the string "true" or "false" so the test thread can assert it after the
                // call returns.
                secretOk = Crc32Signer.sign(body, AppUtils.getAppUserKey())
                        .equals(exchange.getRequestHeaders().getFirst("X-CF-Secret")) + "";
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                // For HttpServer, a length of -1 means no response body, which is how an empty
                // answer reaches the client.
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once and frees the port for the next test's setUp.
        server.stop(0);
    }

    @Test
    public void requestGamesFromServerReturnsCachesAndHoldsTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // ret 0 with one game in game_lists is the success case.
        answer = "{\"resp_common\":{\"ret\":0},\"game_config\":{\"game_lists\":"
                + "[{\"game_id\":\"a\",\"game_name\":\"A\",\"type\":0}]}}";
        GameDataSource source = GameDataSource.getInstance();
        List<GameInfo> games = source.requestGamesFromServer(new WeakReference<>(context));

        assertEquals("true", secretOk);
        assertEquals(1, games.size());
        assertEquals("a", games.get(0).getGameId());
        assertEquals(0, games.get(0).getType());
        assertEquals(games, source.getGames());
        // The cache is file.json in the /game/data dir and holds the list as a JSON array of
        // GameInfo.
        String cached = FileUtils.readFile(FileUtils.getDir(context, "/game/data") + "/file.json");
        assertEquals("A", LoganSquare.parseList(cached, GameInfo.class).get(0).getName());
    }

    @Test
    public void requestGamesFromServerThrowsOnBadAnswerOrNoNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // The body parses, but a ret of 3 still ends in this conversion error message.
        answer = "{\"resp_common\":{\"ret\":3},\"game_config\":{\"game_lists\":[{\"game_id\":\"a\"}]}}";
        assertThrows(context, "Convert ResponseBody To CommonConfigInfo Error!");
        answer = "";
        assertThrows(context, "ResponseBody Is Null!");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the call fails with its own message, whatever the server would
        // answer.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertThrows(context, "Network Can't Available!");
    }

    /**
     * Passes only when the call throws with exactly this message; fail throws an AssertionError,
     * which is an Error and not an Exception, so it escapes the catch and fails the test.
     */
    private static void assertThrows(Context context, String message) {
        try {
            GameDataSource.getInstance().requestGamesFromServer(new WeakReference<>(context));
            fail(message);
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
        }
    }
}
