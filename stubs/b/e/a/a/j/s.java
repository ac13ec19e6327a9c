package b.e.a.a.j;

import android.net.Uri;

/** Stand-in for ExoPlayer 2.9's ExtractorMediaSource under its obfuscated name: a plain media file. */
public final class s extends l {
    public s(Uri uri, b.e.a.a.m.l.a_2 dataSourceFactory, b.e.a.a.e.e_2 extractorsFactory,
             b.e.a.a.m.v loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes,
             Object tag, Object eventListener) {
        // Only the uri and the data source factory are kept; all other arguments are ignored.
        super(uri, dataSourceFactory);
    }
}
