/*
 * Re-exports one generated layout id as a constant in this package.
 */
package game.sdk.h5.core;

import com.cool.game.play.twozerofoureight.number.game2048.R;

public final class LayoutIds {
    public static final int game_activity_h5_game_layout = R.layout.game_activity_h5_game_layout;
}
