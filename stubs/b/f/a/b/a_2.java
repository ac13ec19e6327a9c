package b.f.a.b;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the banner library's 1.x image-loader type under its obfuscated name (the banner
 * 2.x that the registry serves has no such type): the banner hands each page's path and image
 * view to a().
 */
public abstract class a_2 {
    public abstract void a(Context context, Object path, View imageView);
}
