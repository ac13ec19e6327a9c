/*
 * Points Glide's disk cache at a directory for images, with a size limit of 1024 * 1024 * 500
 * bytes, which is 500 MB.
 */
package com.zalvenor.adplay.cache;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

public class GlideModuleCache extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new DiskLruCacheFactory("mnt/sdcard/adplayer/cache//image", 1024 * 1024 * 500));
    }
}
