package com.bradetro.whale.scoreguide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens an app's page in the store.
 */
public final class StoreLauncher {

    /**
     * Starts a view intent for market://details?id=packageName. Toasts no_gp when no installed
     * app can open it.
     */
    public static void openStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // The context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(StringRes.no_gp), Toast.LENGTH_SHORT).show();
        }
    }
}
