/*
 * Each constant holds the build-assigned R.id value of the same name, so code in this package
 * reads the view ids from here. A view id renamed or removed in a layout breaks compilation until
 * the matching line here is changed to match.
 */
package game.sdk.h5.core;

import com.cool.game.play.twozerofoureight.number.game2048.R;

public final class ViewIds {
    public static final int button_layout = R.id.button_layout;
    public static final int close_button_new = R.id.close_button_new;
    public static final int idLoadding = R.id.idLoadding;
    public static final int image_icon = R.id.image_icon;
    public static final int mareria_progress = R.id.mareria_progress;
    public static final int refresh_button = R.id.refresh_button;
    public static final int refresh_notify_layout = R.id.refresh_notify_layout;
    public static final int refresh_notify_view = R.id.refresh_notify_view;
    public static final int text_game_name = R.id.text_game_name;
    public static final int txProcess = R.id.txProcess;
    public static final int web_view = R.id.web_view;
}
