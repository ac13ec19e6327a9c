package b.b.a;

import android.content.Context;
import android.net.Uri;

import b.b.a.g.a_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Stand-in for Glide 4.11's RequestBuilder under its obfuscated name: it is the real one, with
 * the option setters of a_2 and the calls below handing on to it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class l<TranscodeType> extends RequestBuilder<TranscodeType> implements a_2<l<TranscodeType>> {
    public l(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** addListener */
    public l a(RequestListener<TranscodeType> listener) {
        return (l) addListener(listener);
    }

    /** load(Uri) */
    public l a(Uri uri) {
        return (l) load(uri);
    }

    /** load(Object) */
    public l a(Object model) {
        return (l) load(model);
    }

    /** load(String) */
    public l a(String string) {
        return (l) load(string);
    }

    /** apply */
    public l a_6(a_2 options) {
        return (l) apply((BaseRequestOptions) options);
    }
}
