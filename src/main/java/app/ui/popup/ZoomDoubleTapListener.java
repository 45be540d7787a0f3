/*
 * On a double tap, animates a ZoomImageView toward its maximum scale, or back to its initial scale
 * when already at or past the maximum. Scaling is centered on the tap point and runs through a
 * posted AutoScaleRunnable. An auto-scaling flag blocks a new double tap from starting a second
 * animation while one is set.
 */
package app.ui.popup;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.project.base.view.ZoomImageView;

public class ZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener{

    public final ZoomImageView zoomView;

    public ZoomDoubleTapListener(ZoomImageView zoomView) {
        super();
        this.zoomView = zoomView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // 判断当前是什么状态,防止执行多个动画同时执行
        if (ZoomImageView.isAutoScaling(zoomView)) {
            return true;
        }
        // The tap point becomes the center of the scale, so the area under the finger stays in
        // place while zooming.
        float x = e.getX();
        float y = e.getY();
        //当前状态缩小时的双击放大
        if (zoomView.getScale() < ZoomImageView.getMaxScale(zoomView)) {
            //自动放大到最大的值
            zoomView.postDelayed(
                    zoomView.new AutoScaleRunnable(ZoomImageView.getMaxScale(zoomView), x, y),
                    16);
            // The flag is set right after posting, before the runnable starts, so a double tap
            // arriving in the 16 millisecond gap is also ignored.
            ZoomImageView.setAutoScaling(zoomView, true);
        } else {//双击缩小值本来的值
            //自动缩小到原始的大小
            zoomView.postDelayed(
                    zoomView.new AutoScaleRunnable(ZoomImageView.getInitScale(zoomView), x, y),
                    16);
            // With a current scale of 4.0 and a maximum of 4.0, the first branch fails and this
            // path animates back to the initial scale.
            ZoomImageView.setAutoScaling(zoomView, true);
        }
        // Always returns true, so every double tap is consumed here, including ones ignored during
        // an animation.
        return true;
    }
}
