/*
 * A Runnable that, when run, calls the play-end listener held by a GifHolder.
 */
package app.user;

import com.project.base.utils.GifLoadOneTimeGif;

/**
 * GIF 播放结束后通知监听器的任务。
 */
public class GifStopTask implements Runnable {
    public final GifHolder host;

    public GifStopTask(GifHolder host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The listener is read at run time, so a listener set after this task is created is still
        // called.
        GifLoadOneTimeGif.OnPlayEndListener listener = host.playEndListener;
        if (listener != null) {
            listener.onPlayEnd();
        }
    }
}
