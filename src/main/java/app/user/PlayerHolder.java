/*
 * Holds one OnStopListener in a public, reassignable field; the constructor stores it unchanged,
 * null included.
 */
package app.user;

/** 动画停止时要通知的监听者. */
public class PlayerHolder {
    public interface OnStopListener {
        void onStopped();
    }

    public OnStopListener stopListener;

    public PlayerHolder(OnStopListener stopListener) {
        this.stopListener = stopListener;
    }
}
