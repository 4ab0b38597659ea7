/*
 * Takes a MediaPlayer's seek-complete slot. The callback is told first, then the listener it
 * replaced, if there was one.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.media.MediaPlayer;

// Calls the callback, then the seek listener it replaced.
public final class PlayerSeekWrapper implements MediaPlayer.OnSeekCompleteListener {

    public interface PlayerSeekCallback {
        void onSeekComplete(MediaPlayer player);
    }

    private final MediaPlayer.OnSeekCompleteListener original;
    private final PlayerSeekCallback callback;

    PlayerSeekWrapper(MediaPlayer.OnSeekCompleteListener original, PlayerSeekCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    /**
     * The order is fixed: callback, then original. A throwing callback keeps the original from
     * hearing that the seek completed.
     */
    @Override
    public void onSeekComplete(MediaPlayer player) {
        callback.onSeekComplete(player);
        if (original != null) {
            original.onSeekComplete(player);
        }
    }
}
