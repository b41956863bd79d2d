package com.bradetro.whale.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import app.sdk.ImageLoader;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Shows the placeholder at once, then loads the image at the URL on a background thread and sets
 * it on the view, unless the view has since been given another URL.
 */
public class UrlImageLoader implements ImageLoader {
    private static final ExecutorService loader = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    @Override
    public void loadImage(Context context, final String url, final ImageView imageView, int defResId) {
        if (defResId != 0) {
            imageView.setImageResource(defResId);
        }
        imageView.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        loader.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        return;
                    }
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // The placeholder stays when the image cannot be had.
                }
            }
        });
    }
}
