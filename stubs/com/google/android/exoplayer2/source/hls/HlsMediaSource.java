package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import b.e.a.a.j.l;

/** Stand-in for ExoPlayer 2.9's HlsMediaSource: an HLS playlist's address, for android.media.MediaPlayer. */
public final class HlsMediaSource extends l {
    public HlsMediaSource(Uri manifestUri, b.e.a.a.j.d.e dataSourceFactory, b.e.a.a.j.d.i extractorFactory,
                          b.e.a.a.j.p compositeSequenceableLoaderFactory, b.e.a.a.m.v loadErrorHandlingPolicy,
                          b.e.a.a.j.d.a.j playlistTracker, boolean allowChunklessPreparation,
                          int metadataType, boolean useSessionKeys, Object tag, Object eventListener) {
        super(manifestUri, dataSourceFactory.dataSourceFactory);
    }
}
