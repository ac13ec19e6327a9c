/*
 * Receives audio focus changes for PlaybackFragment; the constructor ignores its fragment, and a
 * focus change triggers no action.
 */
package app.media.ui;

import android.media.AudioManager;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener{

    public AudioFocusListener(PlaybackFragment fragment) {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
