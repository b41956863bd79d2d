package com.bradetro.whale.gameview.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the current activity without keeping it alive.
 */
public final class ActivityHelper {

    private static WeakReference<Activity> current;

    private ActivityHelper() {
    }

    public static void register(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
