package b.b.a.c;

import com.bumptech.glide.load.Key;

/** Stand-in for Glide 4.11's Key under its obfuscated name. */
public interface f extends Key {
}
