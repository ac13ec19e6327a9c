package b.b.a.c;

import com.bumptech.glide.load.Option;

/** Stand-in for Glide 4.11's Option under its obfuscated name: holds the real option. */
public final class h<T> {
    public final Option<T> value;

    public h(Option<T> option) {
        value = option;
    }
}
