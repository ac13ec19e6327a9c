package b.b.a;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Stand-in for Glide 4.11's Glide under its obfuscated name: the request managers that
 * Glide.with gives. They are the app's own (app.request.RequestManager, made by the factory that
 * com.bumptech.glide.GeneratedAppGlideModuleImpl registers), so each one is a b.b.a.n.
 */
public final class c_2 {
    private c_2() {
    }

    /** with(Context) */
    public static n c(Context context) {
        return (n) Glide.with(context);
    }

    /** with(View) */
    public static n a(View view) {
        return (n) Glide.with(view);
    }

    /** with(FragmentActivity) */
    public static n a(FragmentActivity activity) {
        return (n) Glide.with(activity);
    }
}
