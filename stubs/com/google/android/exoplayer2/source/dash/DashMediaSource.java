package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import b.e.a.a.j.l;

/** Stand-in for ExoPlayer 2.9's DashMediaSource: a DASH manifest's address, for android.media.MediaPlayer. */
public final class DashMediaSource extends l {
    public DashMediaSource(Object manifest, Uri manifestUri, b.e.a.a.m.l.a_2 manifestDataSourceFactory,
                           b.e.a.a.j.c.a.c_2 manifestParser, b.e.a.a.j.c.i.a_2 chunkSourceFactory,
                           b.e.a.a.j.p compositeSequenceableLoaderFactory, b.e.a.a.m.v loadErrorHandlingPolicy,
                           long livePresentationDelayMs, boolean livePresentationDelayOverridesManifest,
                           Object tag, Object eventListener) {
        super(manifestUri, manifestDataSourceFactory);
    }
}
