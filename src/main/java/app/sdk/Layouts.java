package app.sdk;

import com.cool.game.play.twozerofoureight.number.game2048.R;

/**
 * Layout ids used by the game grid.
 */
public final class Layouts {
    public static final int game_item_game_grid = R.layout.game_item_game_grid;
}
