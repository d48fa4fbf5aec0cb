/*
 * Forwards a MediaPlayer playback-completion callback to SelfieVideoHandler.handleCompletion and
 * passes along the player that finished.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.media.MediaPlayer;

public final class SelfieVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SelfieVideoHandler.handleCompletion(mediaPlayer);
    }
}
