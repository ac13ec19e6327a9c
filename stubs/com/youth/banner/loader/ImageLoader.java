package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the banner library 1.x's image loader (the banner 2.x that the registry serves has
 * no such type): the banner hands each page's path and image view to displayImage().
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
