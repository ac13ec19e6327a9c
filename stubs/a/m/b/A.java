package a.m.b;

import android.view.SurfaceHolder;

import androidx.leanback.app.VideoSupportFragmentGlueHost;

/** Stand-in for leanback 1.0.0's VideoSupportFragmentGlueHost under its obfuscated name. */
public class A extends VideoSupportFragmentGlueHost implements a.m.e.k {
    public A(z fragment) {
        super(fragment);
    }

    /** setSurfaceHolderCallback */
    public void a(SurfaceHolder.Callback callback) {
        setSurfaceHolderCallback(callback);
    }
}
