package app.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b.b.a.g.f;
import b.b.a.l;
import b.b.a.n;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class RequestManager extends n {
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public l a(Class resourceClass) {
        // Every builder from this manager is a RequestBuilder, which is why the casts in c(), d()
        // and the model loaders below hold.
        return new RequestBuilder(b_4, this, resourceClass, c);
    }

    @Override
    public l c() {
        return (RequestBuilder) a(Bitmap.class).a_6(n.a);
    }

    @Override
    public l d() {
        return (RequestBuilder) a(Drawable.class);
    }

    @Override
    public void a(f requestOptions) {
        // The superclass always receives a RequestOptions; any other options object is wrapped in
        // a new RequestOptions first.
        if(requestOptions instanceof RequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new RequestOptions().a(requestOptions));
        }
    }

    @Override
    public l a(String string) {
        return (RequestBuilder) d().a(string);
    }

    @Override
    public l a(Uri uri) {
        return (RequestBuilder) d().a(uri);
    }

    @Override
    public l a(Object object) {
        return (RequestBuilder) d().a(object);
    }
}
