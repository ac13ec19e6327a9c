package com.zalvenor.adplay.cache;

import android.content.Context;

import b.b.a.c.b.b.d_2;
import b.b.a.c.b.b.e;
import b.b.a.e.a_2;
import b.b.a.e_2;

public class GlideModuleCache extends a_2 {
    @Override
    public void a(Context context, e_2 builder) {
        // 1024 * 1024 * 500 = 524,288,000, which still fits in an int.
        builder.h = new e(new d_2("mnt/sdcard/adplayer/cache//image"), 1024 * 1024 * 500);
    }
}
