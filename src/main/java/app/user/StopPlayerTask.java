/*
 * A Runnable that stops a GIF drawable and then notifies its PlayerHolder's stop listener.
 */
package app.user;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * 停止动画并通知持有者的回调。
 */
public class StopPlayerTask implements Runnable {
    public final PlayerHolder owner;
    public final GifDrawable player;

    public StopPlayerTask(PlayerHolder owner, GifDrawable player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void run() {
        // Both actions depend on the listener: with no listener set, the GIF is not stopped
        // either.
        if (owner.stopListener != null) {
            // Stopping comes before the notification, so the listener sees a stopped drawable.
            player.stop();
            owner.stopListener.onStopped();
        }
    }
}
