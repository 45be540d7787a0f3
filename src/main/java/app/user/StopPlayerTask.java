package app.user;

import d.c.a.e.d.e.b_2;

/**
 * 停止动画并通知持有者的回调。
 */
public class StopPlayerTask implements Runnable {
    public final PlayerHolder owner;
    public final b_2 player;

    public StopPlayerTask(PlayerHolder owner, b_2 player) {
        this.owner = owner;
        this.player = player;
    }

    /**
     * The player is stopped only when a stop listener is set, and it is stopped before the
     * listener is notified.
     */
    @Override
    public void run() {
        if (owner.stopListener != null) {
            player.stop();
            owner.stopListener.onStopped();
        }
    }
}
