/*
 * Takes a MediaPlayer's prepared-listener slot. The callback is told first, and the listener it
 * replaced, if any, is told next.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.media.MediaPlayer;

// Calls the callback, then the prepared listener it replaced.
public final class PlayerPrepareWrapper implements MediaPlayer.OnPreparedListener {

    public interface PlayerPrepareCallback {
        void onPrepared(MediaPlayer player);
    }

    private final MediaPlayer.OnPreparedListener original;
    private final PlayerPrepareCallback callback;

    PlayerPrepareWrapper(MediaPlayer.OnPreparedListener original, PlayerPrepareCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    /**
     * If the callback throws, the original listener is never called and the app does not learn the
     * player is prepared.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        callback.onPrepared(player);
        if (original != null) {
            original.onPrepared(player);
        }
    }
}
