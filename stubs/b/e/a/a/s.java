package b.e.a.a;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2.9's DefaultRenderersFactory under its obfuscated name: android.media.MediaPlayer
 * renders for this stand-in, so it only keeps the context.
 */
public final class s {
    public final Context context;

    public s(Context context) {
        this.context = context;
    }
}
