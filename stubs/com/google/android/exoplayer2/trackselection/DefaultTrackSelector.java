package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.9's DefaultTrackSelector: android.media.MediaPlayer, which plays for
 * this stand-in, selects its own tracks.
 */
public final class DefaultTrackSelector {
}
