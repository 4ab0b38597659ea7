package com.ironsource.adqualitysdk.sdk.activity;

import android.media.MediaPlayer;

// Calls the callback when the video starts to render, then hands every info to the listener it replaced.
public final class PlayerStartWrapper implements MediaPlayer.OnInfoListener {

    public interface PlayerStartCallback {
        void onStart(MediaPlayer player);
    }

    private final MediaPlayer.OnInfoListener original;
    private final PlayerStartCallback callback;

    PlayerStartWrapper(MediaPlayer.OnInfoListener original, PlayerStartCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            callback.onStart(player);
        }
        return original != null && original.onInfo(player, what, extra);
    }
}
