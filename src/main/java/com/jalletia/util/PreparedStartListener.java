package com.jalletia.util;

import android.media.MediaPlayer;

/**
 * Starts the shared AudioPlayer player once its asynchronous preparation, requested by
 * prepareAsync in play, completes.
 */
class PreparedStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(final MediaPlayer mp) {
        AudioPlayer.player.start();
    }
}
