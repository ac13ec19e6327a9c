/*
 * Card bound to a PlayBean rather than an ItemData. It shows the bean's text as the title in fixed
 * accent colors and loads its url into the thumbnail. It wraps the prior focus listener in a
 * VideoItemFocusListener, unwrapping an earlier one so that rebinds do not nest listeners.
 */
package com.zalvenor.adplay.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.focus.VideoItemFocusListener;

import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;

public class ItemVideoView extends BaseItemView {
    public ImageView thumb;
    public TextView title;

    public ItemVideoView(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bind(Object data) {
        super.bind(data);
        PlayBean obj = (PlayBean)data;

        thumb = findViewById(R.id.thumb);
        title = findViewById(R.id.title);
        if (title != null) {
            title.setText(obj != null ? obj.text : "");
            title.setTextColor(title.getResources().getColor(R.color.colorAccent3));
            title.setBackgroundColor(title.getResources().getColor(R.color.colorAccent2));
        }
        if (thumb != null) {
            // loadImage does not change visibility, so the thumbnail is loaded into a hidden view.
            thumb.setVisibility(GONE);
            loadImage(thumb, obj != null ? obj.url : null);
        }

        OnFocusChangeListener fs = getOnFocusChangeListener();
        if (fs instanceof VideoItemFocusListener) {
            fs = ((VideoItemFocusListener) fs).delegate;
        }
        setOnFocusChangeListener(new VideoItemFocusListener(this, fs));

    }
}
