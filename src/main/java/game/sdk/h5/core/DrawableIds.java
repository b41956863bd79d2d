/*
 * Re-exports one generated drawable id as a constant in this package.
 */
package game.sdk.h5.core;

import com.cool.game.play.twozerofoureight.number.game2048.R;

public final class DrawableIds {
    public static final int game_sdk_net_error_icon = R.drawable.game_sdk_net_error_icon;
}
