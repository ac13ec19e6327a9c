package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import b.e.a.a.j.l;

/** Stand-in for ExoPlayer 2.9's SsMediaSource: a SmoothStreaming manifest's address, for android.media.MediaPlayer. */
public final class SsMediaSource extends l {
    public SsMediaSource(Object manifest, Uri manifestUri, b.e.a.a.m.l.a_2 manifestDataSourceFactory,
                         b.e.a.a.j.e.a.b_2 manifestParser, b.e.a.a.j.e.b_2.a_2 chunkSourceFactory,
                         b.e.a.a.j.p compositeSequenceableLoaderFactory, b.e.a.a.m.v loadErrorHandlingPolicy,
                         long livePresentationDelayMs, Object tag, Object eventListener) {
        super(manifestUri, manifestDataSourceFactory);
    }
}
