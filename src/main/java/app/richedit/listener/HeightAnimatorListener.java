/*
 * Animates a view's height. On each animation frame it reads the animator's current integer value
 * and writes it as the view's layout height.
 */
package app.richedit.listener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.project.base.widgets.richedit.EditRichTextActivity;

public class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final EditRichTextActivity activity;
    private final View view;

    public HeightAnimatorListener(EditRichTextActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Integers, such as ValueAnimator.ofInt; a float
        // animator would throw ClassCastException here.
        int heightValue = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = heightValue;
        // The params are passed back through setLayoutParams because changing the object alone
        // does not ask the view to lay out again.
        view.setLayoutParams(layoutParams);
    }
}
