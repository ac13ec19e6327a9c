package b.b.a.g;

import android.graphics.Bitmap;

import b.b.a.c.b.r;
import b.b.a.c.h;
import b.b.a.c.m;
import b.b.a.i_2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Stand-in for Glide 4.11's BaseRequestOptions under its obfuscated name. Glide's request builder
 * and request options both extend BaseRequestOptions, so this name is an interface that the
 * stand-ins b.b.a.l and b.b.a.g.f implement; each method hands on to the real option setter of
 * the object it is called on.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface a_2<T> {
    // Every default method works only on an object that is itself a BaseRequestOptions, as l and f
    // are; any other implementer makes this cast throw ClassCastException.
    private BaseRequestOptions options() {
        return (BaseRequestOptions) this;
    }

    /** sizeMultiplier */
    default a_2 a(float value) {
        return (a_2) options().sizeMultiplier(value);
    }

    /** skipMemoryCache */
    default a_2 a(boolean flag) {
        return (a_2) options().skipMemoryCache(flag);
    }

    /** onlyRetrieveFromCache */
    default a_2 b(boolean flag) {
        return (a_2) options().onlyRetrieveFromCache(flag);
    }

    /** diskCacheStrategy */
    default a_2 a(r strategy) {
        return (a_2) options().diskCacheStrategy(strategy.value);
    }

    /** priority */
    default a_2 a(i_2 priority) {
        return (a_2) options().priority(priority.value);
    }

    /** override */
    default a_2 b(int width, int height) {
        return (a_2) options().override(width, height);
    }

    /** signature */
    default a_2 a(Key key) {
        return (a_2) options().signature(key);
    }

    /** set */
    default a_2 a(h option, Object value) {
        return (a_2) options().set(option.value, value);
    }

    /** decode */
    default a_2 a(Class resourceClass) {
        return (a_2) options().decode(resourceClass);
    }

    /** downsample */
    default a_2 a(DownsampleStrategy downsampleStrategy) {
        return (a_2) options().downsample(downsampleStrategy);
    }

    /** transform */
    default a_2 a(m transformation) {
        return (a_2) options().transform((Transformation<Bitmap>) transformation);
    }

    /** transform with its downsample strategy, as centerCrop sets them */
    default a_2 b(DownsampleStrategy downsampleStrategy, Transformation<Bitmap> transformation) {
        return (a_2) options().downsample(downsampleStrategy).transform(transformation);
    }

    /** centerCrop */
    default a_2 b() {
        return (a_2) options().centerCrop();
    }

    /** optionalCenterCrop */
    default a_2 e() {
        return (a_2) options().optionalCenterCrop();
    }

    /** optionalCenterInside */
    default a_2 f() {
        return (a_2) options().optionalCenterInside();
    }

    /** optionalFitCenter */
    default a_2 g() {
        return (a_2) options().optionalFitCenter();
    }

    /** apply */
    default a_2 a(a_2<?> other) {
        return (a_2) options().apply((BaseRequestOptions) other);
    }

    /** lock */
    default a_2 d() {
        return (a_2) options().lock();
    }

    /** autoClone */
    default a_2 a() {
        return (a_2) options().autoClone();
    }
}
