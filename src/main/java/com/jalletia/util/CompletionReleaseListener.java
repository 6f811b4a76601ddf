/*
 * On playback completion, releases the shared AudioPlayer player and sets the field to null, so
 * the next play creates a fresh one.
 */
package com.jalletia.util;

import android.media.MediaPlayer;

class CompletionReleaseListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(final MediaPlayer mp) {
        AudioPlayer.player.release();
        AudioPlayer.player = null;
    }
}
