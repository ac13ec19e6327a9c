/*
 * Extends Glide's RequestManager so that every builder it hands out is this package's
 * RequestBuilder and its stored options are this package's RequestOptions. Each load overload goes
 * through asDrawable, which calls as, so each one yields a Drawable-typed RequestBuilder.
 */
package app.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class RequestManager extends com.bumptech.glide.RequestManager {
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder from this manager is a RequestBuilder, which is why the cast in asBitmap()
        // holds.
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return (RequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options of any other class are rewrapped in a new RequestOptions with the given ones
        // applied, so the stored options always have this package's type.
        if(requestOptions instanceof RequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new RequestOptions().apply(requestOptions));
        }
    }

    @Override
    public RequestBuilder<Drawable> load(String string) {
        // Builds a Drawable builder, passes the string to its a overload, and casts the returned l
        // back to a Drawable RequestBuilder; the Uri and Object overloads follow the same path.
        return (RequestBuilder<Drawable>) asDrawable().a(string);
    }

    @Override
    public RequestBuilder<Drawable> load(Uri uri) {
        return (RequestBuilder<Drawable>) asDrawable().a(uri);
    }

    @Override
    public RequestBuilder<Drawable> load(Object object) {
        return (RequestBuilder<Drawable>) asDrawable().a(object);
    }
}
