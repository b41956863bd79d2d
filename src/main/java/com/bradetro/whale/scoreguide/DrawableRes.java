/*
 * Drawable resource IDs, including the star and hand images ScoreGuidePopup swaps while animating.
 */
package com.bradetro.whale.scoreguide;

public final class DrawableRes {
    public static final int hand = 2131492864;
    public static final int ic_left = 2131492867;
    public static final int ic_right = 2131492868;
    public static final int star_normal = 2131492870;
    public static final int star_select = 2131492871;
}
