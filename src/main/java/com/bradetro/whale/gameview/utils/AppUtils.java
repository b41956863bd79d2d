package com.bradetro.whale.gameview.utils;

import android.app.Application;
import android.content.Context;

import app.sdk.ImageLoader;

import com.cool.game.play.twozerofoureight.number.game2048.R;

import java.util.Locale;

/**
 * Global SDK state that GameSdk.init stores, read by the game center, the H5 games and the
 * request code.
 */
public final class AppUtils {

    private static String gameId;
    private static Context context;
    private static Application application;
    private static ImageLoader imageLoader;
    private static String gameName;
    private static String gameIcon;
    private static String gameUrl;
    private static String gameType;
    private static String gameVersion;
    private static String gameTag;
    private static long uid;

    private AppUtils() {
    }

    public static void setGameId(String gameId) {
        AppUtils.gameId = gameId;
    }

    /**
     * The game id that setGameId stored; requests and H5 urls send it as app_id.
     */
    public static String getAppId() {
        return gameId;
    }

    public static void setContext(Context context) {
        AppUtils.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static void setApplication(Application application) {
        AppUtils.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        AppUtils.imageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void setGameName(String gameName) {
        AppUtils.gameName = gameName;
    }

    public static void setGameIcon(String gameIcon) {
        AppUtils.gameIcon = gameIcon;
    }

    public static void setGameUrl(String gameUrl) {
        AppUtils.gameUrl = gameUrl;
    }

    public static void setGameType(String gameType) {
        AppUtils.gameType = gameType;
    }

    public static void setGameVersion(String gameVersion) {
        AppUtils.gameVersion = gameVersion;
    }

    public static void setGameTag(String gameTag) {
        AppUtils.gameTag = gameTag;
    }

    public static void setUid(long uid) {
        AppUtils.uid = uid;
    }

    public static long getUid() {
        return uid;
    }

    /**
     * "cn" when the default locale is China, otherwise "oversea".
     */
    public static String getRegion() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry()) ? "cn" : "oversea";
    }

    /**
     * Request signing key, from the string resource game_sdk_app_key.
     */
    public static String getAppKey() {
        return getContext().getString(R.string.game_sdk_app_key);
    }

    /**
     * Request signing user key, from the string resource game_sdk_app_user_key.
     */
    public static String getAppUserKey() {
        return getContext().getString(R.string.game_sdk_app_user_key);
    }
}
