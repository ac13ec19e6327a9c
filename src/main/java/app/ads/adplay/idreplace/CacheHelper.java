/*
 * Walks the cache directory's entries and removes each one recursively; the directory itself is
 * kept.
 */
package app.ads.adplay.idreplace;

import android.content.Context;

import java.io.File;

/**
 * Empties the image cache under mnt/sdcard/adplayer/cache/ (GlideModuleCache writes there), so the
 * caller can then delete the folder itself.
 */
public class CacheHelper {

    public static CacheHelper instance;

    public void clear(Context context) {
        // listFiles returns null when the path is missing or is not a directory, and the check
        // below turns that into doing nothing.
        File[] files = new File("mnt/sdcard/adplayer/cache/").listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    /**
     * Depth first: a folder's children are deleted before the folder, because File.delete fails on
     * a non-empty directory. Failed deletes are ignored.
     */
    public final void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
