/*
 * Clears the editor activity's isAnimating flag when a panel animation ends, and leaves view
 * visibility as it is.
 */
package app.richedit.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.project.base.widgets.richedit.EditRichTextActivity;

public class PanelCollapseListener extends AnimatorListenerAdapter {
    private final EditRichTextActivity activity;

    public PanelCollapseListener(EditRichTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAnimating = false;
    }
}
