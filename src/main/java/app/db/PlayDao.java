/*
 * Turns PlayBean objects into rows under the adplay URI and removes rows by tag, all through the
 * content resolver. toValues is the single mapping from bean fields to adplay_table column names,
 * and both the single insert and the bulk insert use it.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;

import app.db.AdplayContract.AdplayColumns;

import com.zalvenor.adplay.model.PlayBean;

import java.util.ArrayList;
import java.util.List;

public class PlayDao {
    public Context context;

    public PlayDao(Context context) {
        this.context = context;
    }

    /**
     * Camel-case fields map to snake-case columns, such as bgColor to bg_color and textSize to
     * text_size. An id is included only when it is positive; otherwise _ID is left out.
     */
    public final ContentValues toValues(PlayBean bean) {
        ContentValues values = new ContentValues();
        if (bean.id > 0) {
            values.put(AdplayColumns._ID, bean.id);
        }
        values.put("category", bean.category);
        values.put("able", bean.able);
        values.put("type", bean.type);
        values.put("url", bean.url);
        values.put("x", bean.x);
        values.put("y", bean.y);
        values.put("width", bean.width);
        values.put("height", bean.height);
        values.put("bg_color", bean.bgColor);
        values.put("text", bean.text);
        values.put("text_color", bean.textColor);
        values.put("text_size", bean.textSize);
        values.put("mode", bean.mode);
        values.put("time", bean.time);
        values.put("tag", bean.tag);
        return values;
    }

    public void insert(PlayBean bean) {
        ContentValues values = toValues(bean);

        context.getApplicationContext().getContentResolver().insert(AdplayColumns.adplayUri, values);
    }

    /**
     * The tag is bound as a selection argument rather than concatenated into the SQL, so every row
     * whose tag equals it exactly is removed.
     */
    public void deleteByTag(String tag) {
        context.getApplicationContext().getContentResolver().delete(AdplayColumns.adplayUri,
                "tag=?", new String[]{tag});
    }

    public void insertAll(List<PlayBean> insert) {
        List<ContentValues> valuesList = new ArrayList<>();
        for (int i = 0; i < insert.size(); ++i) {
            PlayBean bean = insert.get(i);
            valuesList.add(toValues(bean));
        }

        // For example, three beans give a three-element array that is sent in one bulkInsert call.
        // An empty list skips the resolver entirely.
        ContentValues[] valueArray = valuesList.toArray(new ContentValues[valuesList.size()]);
        if (valueArray.length > 0) {
            context.getApplicationContext().getContentResolver().bulkInsert(AdplayColumns.adplayUri, valueArray);
        }
    }
}
