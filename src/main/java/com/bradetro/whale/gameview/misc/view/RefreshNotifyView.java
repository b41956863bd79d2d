/*
 * Builds a centred vertical column in code, with the image above the text. The whole view takes
 * clicks, but they reach the listener only after setRefreshEnabled(true). While it is disabled,
 * clicks are still consumed and go nowhere.
 */
package com.bradetro.whale.gameview.misc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载失败时的提示: 一张图和一行字, 启用时点击回调 OnRefreshClickListener 重新加载
 */
public class RefreshNotifyView extends LinearLayout {

    public interface OnRefreshClickListener {
        void onClick();
    }

    private final ImageView imageView;
    private final TextView textView;
    private OnRefreshClickListener listener;
    private boolean refreshEnabled;

    public RefreshNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        addView(imageView);
        addView(textView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setOnRefreshClick has to come
                // before any click on an enabled view.
                if (refreshEnabled) {
                    listener.onClick();
                }
            }
        });
    }

    public void setRefreshText(int resId) {
        textView.setText(resId);
    }

    public void setRefreshImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setOnRefreshClick(OnRefreshClickListener listener) {
        this.listener = listener;
    }
}
