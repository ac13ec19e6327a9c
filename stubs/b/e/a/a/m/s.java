package b.e.a.a.m;

import android.content.Context;

/** Stand-in for ExoPlayer 2.9's DefaultDataSourceFactory under its obfuscated name. */
public final class s implements l.a_2 {
    public final Context context;
    public final String userAgent;

    public s(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
