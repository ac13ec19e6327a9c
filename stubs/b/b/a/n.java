package b.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import b.b.a.g.f;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for Glide 4.11's RequestManager under its obfuscated name: it is the real one, and
 * Glide's own calls to as() and setRequestOptions() go through a(Class) and a(f), which the
 * app's RequestManager overrides.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class n extends RequestManager {
    /** The options that decode a Bitmap (what asBitmap applies). */
    public static final f a = (f) new f().a(Bitmap.class).d();

    protected final Glide b_4;
    protected final Context c;

    public n(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        b_4 = glide;
        c = context;
    }

    /** as */
    public l a(Class resourceClass) {
        return new l(b_4, this, resourceClass, c);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        return a(resourceClass);
    }

    /** asBitmap */
    public l c() {
        return (l) asBitmap();
    }

    /** asDrawable */
    public l d() {
        return (l) asDrawable();
    }

    /** setRequestOptions */
    protected void a(f requestOptions) {
        super.setRequestOptions(requestOptions);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        a(toSet instanceof f ? (f) toSet : (f) new f().apply(toSet));
    }

    /** load(String) */
    public l a(String string) {
        return (l) load(string);
    }

    /** load(Uri) */
    public l a(Uri uri) {
        return (l) load(uri);
    }

    /** load(Object) */
    public l a(Object model) {
        return (l) load(model);
    }
}
