/*
 * Writes one LanshareBean as a single row through the content resolver at the lanshare URI,
 * mapping bean fields onto lanshare_table column names.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;

import app.db.AdplayContract.LanshareColumns;

import com.zalvenor.adplay.model.LanshareBean;

public class LanshareDao {
    public Context context;
    public LanshareDao(Context context) {
        this.context = context;
    }

    public void insert(LanshareBean bean) {
        ContentValues values = new ContentValues();
        // Only a positive id is sent; a zero or negative id leaves _ID out of the values.
        if (bean.id > 0) {
            values.put(LanshareColumns._ID, bean.id);
        }
        values.put("category", bean.category);
        values.put("type", bean.type);
        values.put("login", bean.login);
        values.put("host", bean.host);
        values.put("port", bean.port);
        values.put("username", bean.username);
        values.put("password", bean.password);
        values.put("directory", bean.directory);

        context.getApplicationContext().getContentResolver().insert(LanshareColumns.lanshareUri, values);
    }
}
