/*
 * Maps three horizontal alignment choices to Android layout gravity flags, and to view
 * text-alignment constants for API 17 and above. The direction-aware START and END flags are used
 * only when the running platform supports them; otherwise the fixed LEFT and RIGHT flags are used.
 */
package app.layout;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public enum  Gravity {
    START, CENTER, END;
    /**
     * Evaluated once, at class load. JELLY_BEAN_MR1 is API 17, the level that added START and END
     * gravity.
     */
    private static final boolean rtlSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    @SuppressLint("RtlHardcoded")
    public int getGravity(){
        switch (this){
            case START:
                return rtlSupported?android.view.Gravity.START:android.view.Gravity.LEFT;
            case END:
                return rtlSupported?android.view.Gravity.END:android.view.Gravity.RIGHT;
            case CENTER:
                return android.view.Gravity.CENTER_HORIZONTAL;
        }
        // Reached only if a constant has no case above. Today every constant has one, but the
        // compiler still needs a return or a throw here.
        throw new IllegalStateException("Invalid gravity constant");
    }

    // Text alignment matching this gravity
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int getTextAlignment(){
        // START has no case of its own and falls to default, so it gets view-start alignment.
        switch (this){
            case CENTER:
                return View.TEXT_ALIGNMENT_CENTER;
            case END:
                return View.TEXT_ALIGNMENT_VIEW_END;
            default:
                return View.TEXT_ALIGNMENT_VIEW_START;
        }
    }
}
