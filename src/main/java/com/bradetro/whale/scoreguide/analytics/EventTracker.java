package com.bradetro.whale.scoreguide.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Records events in the app's log (tag "EventTracker"): the event name followed by each
 * key=value of its parameters. Nothing is sent anywhere.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String name, Bundle params) {
        StringBuilder sb = new StringBuilder(name);
        for (String key : params.keySet()) {
            sb.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, sb.toString());
    }
}
