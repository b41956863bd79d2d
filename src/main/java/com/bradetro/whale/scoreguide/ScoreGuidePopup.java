/*
 * A full-screen, focusable popup that asks the user to rate with five stars. showGuide centers it
 * over a parent view, sets the cancel row and the prompt with the given name, and runs
 * playScoreAnimation, which lights the stars one by one over a second, clears them, then pulses
 * the hand image. A tap on the fourth or fifth star opens the store page and reports onScoreRated;
 * a tap on the first three stars or the view under id ll opens FeedbackActivity and reports
 * onFeedbackRequested; cancel only dismisses. The popup is dismissed in all three cases, and the
 * optional ScoreGuideListener is read at tap time.
 */
package com.bradetro.whale.scoreguide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class ScoreGuidePopup extends PopupWindow implements View.OnClickListener {
    /**
     * Used by dpToPx, the prompt text, the store link and starting FeedbackActivity.
     */
    private Context context;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    /**
     * Found under id ll and given the click listener; its id matches no branch in onClick, so a
     * tap on it opens feedback.
     */
    private LinearLayout starLayout;
    private ImageView handImage;
    private final TextView scoreText;
    private View cancelLayout;
    private AppCompatTextView cancelButton;

    private ScoreGuideListener actionListener;

    public ScoreGuidePopup(Context context) {
        super();
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so the root's own layout parameters are dropped; the popup
        // size comes from setWidth and setHeight below.
        View contentView = inflater.inflate(LayoutRes.score_guide_layout, null);
        setContentView(contentView);
        star1 = contentView.findViewById(IdRes.star_1);
        star2 = contentView.findViewById(IdRes.star_2);
        star3 = contentView.findViewById(IdRes.star_3);
        star4 = contentView.findViewById(IdRes.star_4);
        star5 = contentView.findViewById(IdRes.star_5);
        starLayout = contentView.findViewById(IdRes.ll);
        handImage = contentView.findViewById(IdRes.hand);
        scoreText = contentView.findViewById(IdRes.score_1);
        cancelLayout = contentView.findViewById(IdRes.cancel_layout);
        cancelButton = contentView.findViewById(IdRes.cancel_button);
        setOutsideTouchable(false);
        // Being focusable with a background set, the popup takes key events, so back dismisses it.
        setFocusable(true);
        setTouchable(true);
        // A fully transparent window background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window covers the whole screen, so taps outside the visible layout still land on the
        // popup, not the screen beneath.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        cancelButton.setOnClickListener(this);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        starLayout.setOnClickListener(this);
    }

    /**
     * Adds 0.5 before the int cast to round positive values to the nearest pixel: at density 2.75,
     * 30 dp gives 82.5 + 0.5 = 83.0, so 83.
     */
    public int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public void playScoreAnimation() {
        // Animates a pixel distance from 0 to 230 dp; the thresholds below use the same pixel
        // units, so each star lights at the same point of the run on any density.
        ValueAnimator animator = ValueAnimator.ofInt(0, dpToPx(230));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentDistance = (int) animation.getAnimatedValue();
                // Thresholds rise through 30, 65, 115, 165 and 200 dp, so stars light left to
                // right and, being set again on each later frame, stay lit; the fifth lights
                // before the value reaches 230 dp.
                if (currentDistance >= dpToPx(30)) {
                    star1.setImageResource(DrawableRes.star_select);
                }
                if (currentDistance >= dpToPx(65)) {
                    star2.setImageResource(DrawableRes.star_select);
                }
                if (currentDistance >= dpToPx(115)) {
                    star3.setImageResource(DrawableRes.star_select);
                }
                if (currentDistance >= dpToPx(165)) {
                    star4.setImageResource(DrawableRes.star_select);
                }
                if (currentDistance >= dpToPx(200)) {
                    star5.setImageResource(DrawableRes.star_select);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // All five stars return to normal once the sweep ends, so none stay lit after a
                // finished run.
                star1.setImageResource(DrawableRes.star_normal);
                star2.setImageResource(DrawableRes.star_normal);
                star3.setImageResource(DrawableRes.star_normal);
                star4.setImageResource(DrawableRes.star_normal);
                star5.setImageResource(DrawableRes.star_normal);

                // The hand appears only after the sweep, then pulses: both scales go through 1,
                // 0.6, 1.1, 0.6, 1 together over 2500 ms, keeping its proportions.
                handImage.setVisibility(View.VISIBLE);
                ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(handImage, "scaleX", 1f, 0.6f, 1.1f, 0.6f, 1f);
                ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(handImage, "scaleY", 1f, 0.6f, 1.1f, 0.6f, 1f);

                AnimatorSet scaleSet = new AnimatorSet();
                scaleSet.play(scaleAnimX)
                        .with(scaleAnimY);
                scaleSet.setDuration(2500);
                scaleSet.start();

                scaleSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The sweep takes 1000 ms, and the 2500 ms hand pulse starts when it ends, about 3.5 s in
        // all.
        animator.setDuration(1000);
        animator.start();
    }



    /**
     * Passes the package name of the given context, which onClick supplies from the stored
     * context.
     */
    public void openStorePage(Context context) {
        String packageName = context.getPackageName();
        StoreLauncher.openStore(context, packageName);
    }

    /**
     * The cancel row shows only when showCancel is true. Every call restarts the star animation
     * from its start.
     */
    public void showGuide(View parentView,String name, boolean showCancel) {
        if (showCancel) {
            cancelLayout.setVisibility(View.VISIBLE);
        }else {
            cancelLayout.setVisibility(View.GONE);
        }
        // Centered in parentView's window with zero offsets; the star animation starts right
        // after.
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
        playScoreAnimation();
        // The name fills the format argument of the score_1 string.
        scoreText.setText(context.getString(StringRes.score_1,name));
    }

    public void setActionListener(ScoreGuideListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the fourth and fifth stars count as a rating that goes to the store.
        if (id == IdRes.star_4 || id == IdRes.star_5) {
            openStorePage(context);
            dismiss();
            if (actionListener != null) {
                actionListener.onScoreRated();
            }
        } else if (id == IdRes.cancel_button) {
            // Cancel dismisses without notifying the listener.
            dismiss();
        } else {
            Intent intent = new Intent(context, FeedbackActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the stored context is not
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dismiss();
            if (actionListener != null) {
                actionListener.onFeedbackRequested();
            }
        }
    }

}
