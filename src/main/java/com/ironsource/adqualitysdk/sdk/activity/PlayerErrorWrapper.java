/*
 * Takes a MediaPlayer's error-listener slot. The callback always hears the error first;
 * afterwards, the listener it replaced decides what is returned.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.media.MediaPlayer;

// Calls the callback, then the error listener it replaced, whose answer it gives.
public final class PlayerErrorWrapper implements MediaPlayer.OnErrorListener {

    public interface PlayerErrorCallback {
        void onError(MediaPlayer player, int what, int extra);
    }

    private final MediaPlayer.OnErrorListener original;
    private final PlayerErrorCallback callback;

    PlayerErrorWrapper(MediaPlayer.OnErrorListener original, PlayerErrorCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    /**
     * With no original listener the result is false. MediaPlayer then treats the error as
     * unhandled and goes on to its completion callback. If the callback throws, the original is
     * not reached.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        callback.onError(player, what, extra);
        return original != null && original.onError(player, what, extra);
    }
}
