package app.network;

/**
 * Addresses of the game server. The base address is the system property {@code game.server.url}
 * and defaults to the game-server stand-in on this machine.
 */
public class ApiUrls {
    private static final String BASE_URL = System.getProperty("game.server.url", "http://127.0.0.1:18765");

    public static String gameListUrl = BASE_URL + "/game/list";

    public static String loginUrl = BASE_URL + "/login";
}
