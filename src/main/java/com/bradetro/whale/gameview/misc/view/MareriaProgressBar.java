/*
 * Spins a 270-degree arc by redrawing itself. Each onDraw while running paints the arc, turns it
 * 10 degrees and asks for another frame. The loop lasts until stop clears the flag, after which
 * the next draw returns without asking for more.
 */
package com.bradetro.whale.gameview.misc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的转圈进度条: start() 后画一段不断旋转的圆弧, stop() 后停止
 */
public class MareriaProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;
    private float startAngle;

    public MareriaProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // stroke inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, startAngle, 270, false, paint);
        startAngle = (startAngle + 10) % 360;
        postInvalidateOnAnimation();
    }
}
