package com.bradetro.whale.gameview.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store on one SharedPreferences file, opened through AppUtils.getContext(). It
 * also keeps the per-game online counts shown in the game grid.
 */
public final class OnlineNumStore {

    private static final String PREFS_NAME = "game_sdk_store";

    private static final String ONLINE_NUM_PREFIX = "online_num_";

    private OnlineNumStore() {
    }

    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * The stored online count of a game, or base when none was saved yet.
     */
    public static int getOnlineNum(String gameId, int base) {
        return getInt(ONLINE_NUM_PREFIX + gameId, base);
    }

    public static void saveOnlineNum(String gameId, int num) {
        setInt(ONLINE_NUM_PREFIX + gameId, num);
    }
}
