/*
 * Plays one audio file at a time through a single shared MediaPlayer held in a static field.
 * PreparedStartListener starts playback once asynchronous preparation finishes.
 * CompletionReleaseListener then releases the player and clears the field, so the next play call
 * builds a new player.
 */
package com.jalletia.util;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {

    static MediaPlayer player = null;

    public static boolean play(final String fileName) {

        AppUtils.logDebug("play " + fileName);
        // A player still in the field is stopped and then reused through reset, rather than
        // replaced.
        if (player != null) {
            player.stop();
        } else {
            player = new MediaPlayer();
        }
        try {

            player.reset();
            player.setDataSource(fileName);
            player.prepareAsync();
            player.setOnPreparedListener(new PreparedStartListener());
        } catch (final IOException e) {
            AppUtils.logError(AppContext.get(), e);
        }

        player.setOnCompletionListener(new CompletionReleaseListener());
        return true;
    }
}
