package app.sdk;

import com.cool.game.play.twozerofoureight.number.game2048.R;

/**
 * Drawable ids used by the game grid.
 */
public final class Drawables {
    public static final int game_sdk_stay_tuned = R.drawable.game_sdk_stay_tuned;
    public static final int game_sdk_default_loading_game = R.drawable.game_sdk_default_loading_game;
}
