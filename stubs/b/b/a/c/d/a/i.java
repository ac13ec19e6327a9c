package b.b.a.c.d.a;

import b.b.a.c.m;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Stand-in for Glide 4.11's CenterCrop under its obfuscated name: it is the real one. */
public class i extends CenterCrop implements m {
}
