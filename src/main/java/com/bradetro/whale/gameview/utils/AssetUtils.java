package com.bradetro.whale.gameview.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files bundled in the app's assets.
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    /**
     * The asset's UTF-8 text. A missing asset throws.
     */
    public static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            return FileUtils.readStream(in);
        } finally {
            FileUtils.closeQuietly(in);
        }
    }
}
