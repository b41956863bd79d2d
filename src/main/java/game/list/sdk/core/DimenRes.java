package game.list.sdk.core;

import com.cool.game.play.twozerofoureight.number.game2048.R;

/**
 * Dimension ids of the game grid spacing.
 */
public final class DimenRes {
    public static final int game_sdk_gamelist_line_spacing = R.dimen.game_sdk_gamelist_line_spacing;
    public static final int game_sdk_gamelist_item_width = R.dimen.game_sdk_gamelist_item_width;
}
