/*
 * Provides a shared instance, created when getInstance first touches SingletonHolder, and loads
 * typefaces from app assets. Both constructors do nothing, and the holder passes null for the
 * Sentinel argument.
 */
package pay.support;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class TypefaceLoader {
    private static final String TAG = TypefaceLoader.class.getSimpleName();

    public TypefaceLoader(Sentinel s) {
    }

    public TypefaceLoader() {
    }

    public static class SingletonHolder {
        public static TypefaceLoader instance = new TypefaceLoader(null);
    }

    public static TypefaceLoader getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Any Throwable, such as one thrown for a missing asset file, yields null instead of
     * propagating, so callers must check for null.
     */
    public Typeface loadTypeface(AssetManager assetManager, String assetPath) {
        try {
            return Typeface.createFromAsset(assetManager, assetPath);
        } catch (Throwable th) {
            return null;
        }
    }
}
