package b.b.a.g;

import com.bumptech.glide.request.RequestListener;

/** Stand-in for Glide 4.11's RequestListener under its obfuscated name: it is the real one. */
public interface e<R> extends RequestListener<R> {
}
