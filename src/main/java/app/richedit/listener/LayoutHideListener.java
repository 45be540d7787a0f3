/*
 * When a hide animation ends, sets the layout to GONE and clears the activity's isAnimating flag.
 */
package app.richedit.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.project.base.widgets.richedit.EditRichTextActivity;

public class LayoutHideListener extends AnimatorListenerAdapter {
    private final EditRichTextActivity activity;
    private final LinearLayout layout;

    public LayoutHideListener(EditRichTextActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Setting GONE only at the end keeps the layout visible while it animates, and its space
        // is freed only afterwards.
        layout.setVisibility(View.GONE);
        activity.isAnimating = false;
    }
}
