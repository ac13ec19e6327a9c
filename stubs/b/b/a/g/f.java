package b.b.a.g;

import com.bumptech.glide.request.RequestOptions;

/** Stand-in for Glide 4.11's RequestOptions under its obfuscated name: it is the real one. */
public class f extends RequestOptions implements a_2<f> {
}
