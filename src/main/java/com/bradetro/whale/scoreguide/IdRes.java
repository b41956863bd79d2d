/*
 * Each constant copies the R.id value of the same name from the app's generated resource class, so
 * code in this package reads view ids from here. A view id renamed or removed in a layout breaks
 * the build until the matching line here changes.
 */
package com.bradetro.whale.scoreguide;

import com.cool.game.play.twozerofoureight.number.game2048.R;

/**
 * View ids used by the rate popup and the feedback screen.
 */
public final class IdRes {
    public static final int cancel_button = R.id.cancel_button;
    public static final int cancel_layout = R.id.cancel_layout;
    public static final int edit_feedback = R.id.edit_feedback;
    public static final int feedback_left = R.id.feedback_left;
    public static final int hand = R.id.hand;
    public static final int ll = R.id.ll;
    public static final int score_1 = R.id.score_1;
    public static final int star_1 = R.id.star_1;
    public static final int star_2 = R.id.star_2;
    public static final int star_3 = R.id.star_3;
    public static final int star_4 = R.id.star_4;
    public static final int star_5 = R.id.star_5;
    public static final int tv_feedback_send = R.id.tv_feedback_send;
}
