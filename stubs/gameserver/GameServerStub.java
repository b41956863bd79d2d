package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the game server, which is not part of this project. A small HTTP server on this
 * machine that answers the app's two POST requests:
 * <ul>
 * <li>{@code /login}: a fresh random token, its expiry as epoch SECONDS (one hour from now), the
 * uid the request's "common" part sent (a new one when it sent 0) and a fresh "cmcp" game token;</li>
 * <li>{@code /game/list}: the game list read from the data file (a JSON array of games) on each
 * request.</li>
 * </ul>
 * Any other path gets 404. Run: {@code java stubs/gameserver/GameServerStub.java [port] [games-file]}
 * (defaults 18765 and stubs/gameserver/games.json); the app reaches it through the system
 * property {@code game.server.url}.
 */
public class GameServerStub {
    private static final Pattern SENT_UID = Pattern.compile("\"uid\"\\s*:\\s*\"?(\\d+)");
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    private static final AtomicLong nextUid = new AtomicLong(10001);

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        File data = new File(args.length > 1 ? args[1] : "stubs/gameserver/games.json");
        start(port, data);
        System.out.println("Game server stand-in on http://127.0.0.1:" + port + " serving " + data);
    }

    /**
     * Starts the server on 127.0.0.1:port; stop it with {@code stop(0)}.
     */
    public static HttpServer start(int port, final File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = read(exchange.getRequestBody());
                String path = exchange.getRequestURI().getPath();
                boolean post = "POST".equals(exchange.getRequestMethod());
                if (post && "/login".equals(path)) {
                    reply(exchange, 200, login(body));
                } else if (post && "/game/list".equals(path)) {
                    String games = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
                    reply(exchange, 200, "{\"resp_common\":{\"ret\":0},\"game_config\":{\"game_lists\":"
                            + games.trim() + "}}");
                } else {
                    reply(exchange, 404, "");
                }
            }
        });
        server.start();
        return server;
    }

    private static String login(String requestBody) {
        Matcher m = SENT_UID.matcher(requestBody);
        long uid = m.find() ? Long.parseLong(m.group(1)) : 0;
        if (uid == 0) {
            uid = nextUid.getAndIncrement();
        }
        long expire = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS;
        return "{\"resp_common\":{\"ret\":0},\"user_info\":{\"token\":\"" + UUID.randomUUID()
                + "\",\"token_expire_time\":" + expire + ",\"uid\":" + uid
                + "},\"game_tokens\":{\"cmcp\":{\"token\":\"" + UUID.randomUUID() + "\"}}}";
    }

    private static String read(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
