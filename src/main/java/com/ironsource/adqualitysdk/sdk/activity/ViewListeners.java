/*
 * Reads listener fields out of framework objects by reflection through FieldFinder. In their place
 * it installs wrappers that call a callback and then forward to what was there. Click and touch
 * listeners are read from the view's mListenerInfo holder, a VideoView's player from its
 * mMediaPlayer field, and each player listener from its own field. Every set method reads the
 * current listener before replacing it, so the original keeps firing after the wrapper.
 */
package com.ironsource.adqualitysdk.sdk.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

// Reads the listeners a view or player holds, and puts wrappers in their place that also call a callback.
final class ViewListeners {

    static View.OnClickListener getClickListener(View view) {
        // Two reads: first the holder object inside the view, then the listener inside that
        // holder.
        return (View.OnClickListener) FieldFinder.get(FieldFinder.get(view, "mListenerInfo"), "mOnClickListener");
    }

    static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) FieldFinder.get(FieldFinder.get(view, "mListenerInfo"), "mOnTouchListener");
    }

    static void bind(View view, ViewListenerWrapper.ViewCallback callback) {
        // Calling bind twice wraps the first wrapper, so the callback then runs twice for each
        // touch.
        view.setOnTouchListener(new ViewListenerWrapper(getTouchListener(view), callback));
    }

    static MediaPlayer getPlayer(VideoView view) {
        return (MediaPlayer) FieldFinder.get(view, "mMediaPlayer");
    }

    static void setStartListener(MediaPlayer player, PlayerStartWrapper.PlayerStartCallback callback) {
        // The replaced listener is read from a private field because MediaPlayer has no public
        // getter for its listeners.
        player.setOnInfoListener(new PlayerStartWrapper((MediaPlayer.OnInfoListener) FieldFinder.get(player, "mOnInfoListener"), callback));
    }

    static void setErrorListener(MediaPlayer player, PlayerErrorWrapper.PlayerErrorCallback callback) {
        player.setOnErrorListener(new PlayerErrorWrapper((MediaPlayer.OnErrorListener) FieldFinder.get(player, "mOnErrorListener"), callback));
    }

    static void setPrepareListener(MediaPlayer player, PlayerPrepareWrapper.PlayerPrepareCallback callback) {
        player.setOnPreparedListener(
                new PlayerPrepareWrapper((MediaPlayer.OnPreparedListener) FieldFinder.get(player, "mOnPreparedListener"), callback));
    }

    static void setSeekListener(MediaPlayer player, PlayerSeekWrapper.PlayerSeekCallback callback) {
        player.setOnSeekCompleteListener(
                new PlayerSeekWrapper((MediaPlayer.OnSeekCompleteListener) FieldFinder.get(player, "mOnSeekCompleteListener"), callback));
    }
}
