/*
 * Static helpers that show a URL's image in an ImageView by delegating to the loader from
 * AppUtils.getImageLoader().
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bradetro.whale.gameview.utils.AppUtils;

public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView) {
        // Placeholder 0 is passed when no placeholder is given.
        loadWithPlaceholder(context, url, imageView, 0);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeHolder) {
        AppUtils.getImageLoader().loadImage(context, url, imageView, placeHolder);
    }
}
