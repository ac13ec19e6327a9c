package b.b.a.c;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** Stand-in for Glide 4.11's Transformation (of bitmaps) under its obfuscated name. */
public interface m extends Transformation<Bitmap> {
}
