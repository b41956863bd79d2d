/*
 * Host-supplied callback that init hands to AppUtils for loading an image URL into an ImageView.
 */
package app.sdk;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载
 */
public interface ImageLoader {

    void loadImage(Context context, String url, ImageView imageView, int defResId);
}
