/*
 * Holds a single OnPlayEndListener in a public, reassignable field; the constructor stores it as
 * given, null included.
 */
package app.user;

import com.project.base.utils.GifLoadOneTimeGif;

/** 一次 gif 播放的监听者. */
public class GifHolder {
    public GifLoadOneTimeGif.OnPlayEndListener playEndListener;

    public GifHolder(GifLoadOneTimeGif.OnPlayEndListener playEndListener) {
        this.playEndListener = playEndListener;
    }
}
