/*
 * Tests login and session handling against a GameServerStub on the game.server.url port, loaded
 * from the games.json stub. launchGame logs in and stores a token, after which the JS bridge
 * reports the uid and a game token, and the common request JSON carries the session token. resume
 * keeps a still-valid token and logs in again once the saved expire time is past. The second test
 * drives LoginCallback through a server error, a body cut short on a raw socket and no active
 * network, checking the code handed to onError and that onFinish runs.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.network.ApiClient;
import app.network.ApiUrls;
import app.network.CommonParams;
import app.network.LoginCallback;
import app.sdk.GameSdk;
import app.user.UserSession;

import com.bradetro.whale.gameview.activity.GameJsBridge;
import com.bradetro.whale.gameview.bean.LoginInfoBean;
import com.bradetro.whale.gameview.bean.UserInfoBean;
import com.bradetro.whale.gameview.utils.AppUtils;
import com.sun.net.httpserver.HttpServer;

import gameserver.GameServerStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Starts from uid 0 so the assertion that login sets a positive uid means something.
        AppUtils.setUid(0);
        int port = URI.create(System.getProperty("game.server.url")).getPort();
        server = GameServerStub.start(port, new File("stubs/gameserver/games.json"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void launchLogsInAndResumeLogsInAgainOnlyOnceExpired() throws Exception {
        GameSdk.launchGame("http://127.0.0.1/game", "2048", "", "2048");
        // Login runs off the test thread; this waits for a valid token other than the empty one.
        String token = awaitTokenOtherThan("");
        final GameJsBridge js = new GameJsBridge();
        // onSuccess stores the session first, then the uid and the game token.
        for (int i = 0; i < 400 && js.getGameToken().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(UserSession.getUid() > 0);
        assertEquals(String.valueOf(UserSession.getUid()), js.getUID());
        // 36 characters of hex digits and dashes, the form of a UUID string, and distinct from the
        // session token.
        assertTrue(js.getGameToken().matches("[0-9a-f-]{36}"));
        assertNotEquals(token, js.getGameToken());
        assertEquals(token, new JSONObject(CommonParams.buildCommonJson()).getJSONObject("common").getString("token"));

        GameSdk.resume();
        // A fixed wait gives any login that resume might start time to finish before the token is
        // checked as unchanged.
        Thread.sleep(300);
        assertEquals(token, UserSession.getToken());

        UserInfoBean expired = new UserInfoBean();
        expired.setToken(token);
        expired.setUid(UserSession.getUid());
        // Expire time is in epoch seconds; one second before now makes the saved session expired.
        expired.setTokenExpireTime(System.currentTimeMillis() / 1000 - 1);
        UserSession.save(expired);
        GameSdk.resume();
        awaitTokenOtherThan(token);
    }

    @Test
    public void loginErrorsReachOnError() throws Exception {
        final Object[] error = new Object[3];
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onError(int code, Exception e) {
                error[0] = code;
                error[1] = e.getMessage();
            }

            @Override
            public void onSuccess(LoginInfoBean loginInfoBean) {
                error[0] = "success";
            }

            @Override
            public void onFinish() {
                error[2] = "finished";
            }
        };
        // onResponse parses the body itself; a nonzero ret passes ret as the code and msg as the
        // message to onError.
        callback.onResponse("{\"resp_common\":{\"ret\":7,\"msg\":\"banned\"}}");
        assertEquals(7, error[0]);
        assertEquals("banned", error[1]);

        // A body cut short still ends in onError and onFinish.
        final ServerSocket cutShort = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = cutShort.accept()) {
                    // Content-Length promises 100 bytes but only one is sent before output is shut
                    // down, so the client's body read fails.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{".getBytes());
                    socket.shutdownOutput();
                    // Drains input until the client closes, keeping the socket open while the
                    // client reads the short body.
                    while (socket.getInputStream().read() != -1) { }
                } catch (IOException ignored) {
                }
            }
        }).start();
        ApiClient.newBuilder().setUrl("http://127.0.0.1:" + cutShort.getLocalPort() + "/login").send(callback);
        // Polls up to 200 × 25 ms, five seconds, for onFinish.
        for (int i = 0; i < 200 && error[2] == null; i++) {
            Thread.sleep(25);
        }
        cutShort.close();
        // The failed read of the short body reaches onError as code -100.
        assertEquals(-100, error[0]);
        assertEquals("finished", error[2]);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ApiClient.newBuilder().setUrl(ApiUrls.loginUrl).send(callback);
        // Checked right after send with no wait, so the no-network error reaches onError
        // synchronously, as code -101.
        assertEquals(-101, error[0]);
    }

    /**
     * Polls up to 400 × 50 ms, twenty seconds, until the token differs from old and the session is
     * valid, then asserts the change.
     */
    private static String awaitTokenOtherThan(String old) throws InterruptedException {
        for (int i = 0; i < 400 && (UserSession.getToken().equals(old)
                || !UserSession.isValid()); i++) {
            Thread.sleep(50);
        }
        assertNotEquals(old, UserSession.getToken());
        return UserSession.getToken();
    }
}
