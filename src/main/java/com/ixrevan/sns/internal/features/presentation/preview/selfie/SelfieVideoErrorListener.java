/*
 * Forwards MediaPlayer error callbacks to SelfieVideoHandler.handleError. The boolean that
 * handleError returns is passed back unchanged, and MediaPlayer reads it as the flag that says
 * whether the error was handled.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.media.MediaPlayer;

public final class SelfieVideoErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return SelfieVideoHandler.handleError(mediaPlayer, what, extra);
    }
}
