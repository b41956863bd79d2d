package app.sdk;

import com.cool.game.play.twozerofoureight.number.game2048.R;

/**
 * View ids of the game grid row.
 */
public final class Ids {
    public static final int gameIconIv = R.id.gameIconIv;
    public static final int gameNameTv = R.id.gameNameTv;
    public static final int onlineNumTv = R.id.onlineNumTv;
}
