package com.bradetro.whale.scoreguide;

import com.cool.game.play.twozerofoureight.number.game2048.R;

/**
 * Layout ids used by the rate popup and the feedback screen.
 */
public final class LayoutRes {
    public static final int activity_feedback = R.layout.activity_feedback;
    public static final int score_guide_layout = R.layout.score_guide_layout;
}
