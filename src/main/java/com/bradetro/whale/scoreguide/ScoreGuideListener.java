/*
 * Callbacks ScoreGuidePopup makes after a tap has dismissed it.
 */
package com.bradetro.whale.scoreguide;

public interface ScoreGuideListener {
    void onFeedbackRequested();

    void onScoreRated();
}
