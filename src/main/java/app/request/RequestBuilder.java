/*
 * Subclasses the Glide request builder so that its chaining methods are re-declared on this
 * package's RequestBuilder type. Each override calls a superclass method and casts the result to
 * RequestBuilder, so callers can keep chaining without casting themselves. The cast throws
 * ClassCastException if the superclass ever returns another class. RequestManager.as is where
 * these builders are created.
 */
package app.request;

import android.content.Context;
import android.net.Uri;

import b.b.a.c.b.r;
import b.b.a.c.h;
import b.b.a.c.m;
import b.b.a.g.a_2;
import b.b.a.i_2;
import b.b.a.l;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

public class RequestBuilder<TranscodeType> extends l implements Cloneable {
    /**
     * Passes the same four arguments through to the superclass unchanged; RequestManager.as
     * supplies its Glide instance, the manager itself and its context.
     */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public a_2 a(float value) {
        return (RequestBuilder)super.a(value);
    }

    @Override
    public a_2 b(boolean flag) {
        return (RequestBuilder)super.b(flag);
    }

    @Override
    public a_2 e() {
        return (RequestBuilder)super.e();
    }

    @Override
    public a_2 f() {
        return (RequestBuilder)super.f();
    }

    @Override
    public a_2 g() {
        return (RequestBuilder)super.g();
    }

    @Override
    public a_2 a(r strategy) {
        return (RequestBuilder)super.a(strategy);
    }

    @Override
    public a_2 b(int width, int height) {
        return (RequestBuilder)super.b(width, height);
    }

    @Override
    public a_2 a(i_2 priority) {
        return (RequestBuilder)super.a(priority);
    }

    @Override
    public a_2 a(boolean flag) {
        return (RequestBuilder)super.a(flag);
    }

    @Override
    public RequestBuilder<TranscodeType> clone() {
        return (RequestBuilder)super.clone();
    }

    /**
     * This overload and the model-taking a overloads below return l rather than a_2, matching the
     * superclass signatures they override.
     */
    @Override
    public l a(RequestListener listener) {
        return (RequestBuilder)super.a(listener);
    }

    @Override
    public a_2 a(Key key) {
        return (RequestBuilder)super.a(key);
    }

    @Override
    public a_2 a(h option, Object value) {
        return (RequestBuilder)super.a(option, value);
    }

    @Override
    public a_2 a(Class resourceClass) {
        return (RequestBuilder)super.a(resourceClass);
    }

    @Override
    public a_2 a(DownsampleStrategy downsampleStrategy) {
        return (RequestBuilder)super.a(downsampleStrategy);
    }

    @Override
    public l a(Uri uri) {
        return (RequestBuilder)super.a(uri);
    }

    @Override
    public l a(Object model) {
        return (RequestBuilder)super.a(model);
    }

    @Override
    public l a(String string) {
        return (RequestBuilder)super.a(string);
    }

    @Override
    public a_2 a(m transformation) {
        return (RequestBuilder)super.a(transformation);
    }

    @Override
    public l a_6(a_2 options) {
        return (RequestBuilder)super.a_6(options);
    }

    /**
     * Delegates to a_6 rather than to super.a, so both overloads go through the same superclass
     * call and return the same builder.
     */
    @Override
    public a_2 a(a_2 options) {
        return (RequestBuilder)super.a_6(options);
    }
}
