/*
 * Subclasses f and re-declares its methods so that each returns this package's RequestOptions.
 * Each override forwards to the superclass and casts the result to RequestOptions.
 * RequestManager.setRequestOptions checks for this type before storing options. The cast fails
 * with ClassCastException if the superclass returns another class.
 */
package app.request;

import b.b.a.c.b.r;
import b.b.a.c.h;
import b.b.a.c.m;
import b.b.a.g.a_2;
import b.b.a.g.f;
import b.b.a.i_2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class RequestOptions extends f implements Cloneable {
    @Override
    public a_2 b(boolean flag) {
        return (RequestOptions)super.b(flag);
    }

    @Override
    public RequestOptions clone() {
        return (RequestOptions)super.clone();
    }

    @Override
    public a_2 d() {
        return (RequestOptions)super.d();
    }

    @Override
    public a_2 e() {
        return (RequestOptions)super.e();
    }

    @Override
    public a_2 f() {
        return (RequestOptions)super.f();
    }

    @Override
    public a_2 g() {
        return (RequestOptions)super.g();
    }

    @Override
    public a_2 a(float value) {
        return (RequestOptions)super.a(value);
    }

    @Override
    public a_2 b(int width, int height) {
        return (RequestOptions)super.b(width, height);
    }

    @Override
    public a_2 a(r strategy) {
        return (RequestOptions)super.a(strategy);
    }

    @Override
    public a_2 b() {
        // Unlike the other overrides, this no-argument b calls the two-argument superclass b with
        // DownsampleStrategy.CENTER_OUTSIDE and a new CenterCrop, pairing outside-fit downsampling
        // with a center-crop transformation.
        return (RequestOptions)super.b(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    @Override
    public a_2 a(i_2 priority) {
        return (RequestOptions)super.a(priority);
    }

    @Override
    public a_2 a(boolean flag) {
        return (RequestOptions)super.a(flag);
    }

    @Override
    public a_2 a(Key key) {
        return (RequestOptions)super.a(key);
    }

    @Override
    public a_2 a(h option, Object value) {
        return (RequestOptions)super.a(option, value);
    }

    @Override
    public a_2 a(Class resourceClass) {
        return (RequestOptions)super.a(resourceClass);
    }

    @Override
    public a_2 a(DownsampleStrategy downsampleStrategy) {
        return (RequestOptions)super.a(downsampleStrategy);
    }

    @Override
    public a_2 a(m transformation) {
        return (RequestOptions)super.a(transformation);
    }

    @Override
    public RequestOptions a(a_2<?> options) {
        return (RequestOptions)super.a(options);
    }

    @Override
    public a_2 a() {
        return (RequestOptions)super.a();
    }
}
