/*
 * Screen where the user types feedback and sends it as an analytics event. The left image closes
 * the screen without sending. The send button rejects empty text with a toast; otherwise it shows
 * a success toast, records a "feedback" event carrying the text under the key "msg" through
 * EventTracker, and closes. Nothing is kept between sends, since the screen finishes after each
 * one.
 */
package com.bradetro.whale.scoreguide;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradetro.whale.scoreguide.analytics.EventTracker;

public class FeedbackActivity extends Activity implements View.OnClickListener {

    private ImageView feedbackLeft;
    private TextView tvFeedbackSend;
    private EditText edit_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_feedback);

        feedbackLeft = findViewById(IdRes.feedback_left);
        tvFeedbackSend = findViewById(IdRes.tv_feedback_send);
        edit_feedback = findViewById(IdRes.edit_feedback);

        feedbackLeft.setOnClickListener(this);
        tvFeedbackSend.setOnClickListener(this);

        // Text starts at the top of the edit field instead of its vertical middle.
        edit_feedback.setGravity(Gravity.TOP);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes.feedback_left) {

            finish();
        } else if (id == IdRes.tv_feedback_send) {
            String msg = edit_feedback.getText().toString();
            // isEmpty is true only for zero length, so text of spaces alone, such as "  ", passes
            // and is sent.
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(FeedbackActivity.this, getString(StringRes.content_null), Toast.LENGTH_SHORT).show();
                return;
            }

            // The success toast is shown before track runs, so it does not depend on what track
            // does.
            Toast.makeText(FeedbackActivity.this, getString(StringRes.submitt_successful), Toast.LENGTH_SHORT).show();

            Bundle bundle = new Bundle();
            bundle.putString("msg", msg);
            EventTracker.getInstance().track(this,"feedback", bundle);

            finish();
        }
    }
}
