/*
 * An animator update listener that copies the animation's current value into the ImageView's
 * rotation on every frame.
 */
package app.user;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * 将动画当前值设为 ImageView 的旋转角度。
 */
public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView view;

    public RotationUpdateListener(ImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a float-valued animator, for example one from ValueAnimator.ofFloat;
        // any other value type throws here.
        view.setRotation((Float) animation.getAnimatedValue());
    }
}
