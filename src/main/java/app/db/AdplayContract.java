/*
 * Holds the content URIs the DAOs write through: a base URI on the provider authority, plus child
 * URIs ending in "adplay" and "lanshare".
 */
package app.db;

import android.net.Uri;
import android.provider.BaseColumns;

public class AdplayContract {
    public static final Uri contentUri = Uri.parse("content://com.zalvenor.adplay");
    public static final class AdplayColumns implements BaseColumns {
        public static final Uri adplayUri = contentUri.buildUpon().appendPath("adplay").build();
    }

    public static final class LanshareColumns implements BaseColumns {
        public static final Uri lanshareUri = contentUri.buildUpon().appendPath("lanshare").build();
    }
}
