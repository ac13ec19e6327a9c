/*
 * Default card bound to ItemData. After the base bind, it applies the item's focusable and
 * clickable flags, looks up each child view by id and fills whichever ones the layout has. It then
 * installs a DefaultItemFocusListener that receives this view, the previous listener and the data.
 * Title, value and description feed the three text views, icon feeds the thumb, background feeds
 * the image, and setable shows the badge.
 */
package com.zalvenor.adplay.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import model.ItemData;
import app.focus.DefaultItemFocusListener;

import com.zalvenor.adplay.R;

public class ItemDefaultView extends BaseItemView {
    public ImageView image;
    public ImageView thumb;
    public ImageView badge;
    public TextView title;
    public TextView summary;
    public TextView subtitle;
    public FrameLayout container;

    public ItemDefaultView(Context context, int id) {
        super(context, id);
    }

    @Override
    public void bind(Object data) {
        super.bind(data);
        // Data that is not an ItemData throws ClassCastException here; null passes and blanks
        // every view.
        ItemData obj = (ItemData) data;
        if (obj != null) {
            setFocusable(obj.focusable);
            setFocusableInTouchMode(obj.focusable);
            setClickable(obj.clickable);
            // A card that cannot be clicked is drawn at half opacity, 0.5, and a clickable one at
            // full opacity.
            setAlpha(obj.clickable ? 1.0f : 0.5f);
        }
        image = findViewById(R.id.image);
        thumb = findViewById(R.id.thumb);
        badge = findViewById(R.id.badge);
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        summary = findViewById(R.id.summary);
        container = findViewById(R.id.container);
        if (container != null) {
            // The cast requires the container's layout params to be BaseCardView.LayoutParams; its
            // width is then forced to 500 pixels whatever the screen density.
            BaseCardView.LayoutParams layoutParams = (BaseCardView.LayoutParams) container.getLayoutParams();
            layoutParams.width = 500;
            container.setLayoutParams(layoutParams);
        }
        if (title != null) {
            title.setText(obj != null ? obj.title : "");
        }
        if (subtitle != null) {
            subtitle.setText(obj != null ? obj.value : "");
        }
        if (summary != null) {
            summary.setText(obj != null ? obj.description : "");
        }
        if (thumb != null) {
            loadImage(thumb, obj != null ? obj.icon : null);
        }
        if (image != null) {
            loadImage(image, obj != null ? obj.background : null);
        }
        if (badge != null) {
            badge.setVisibility(obj != null && obj.setable ? VISIBLE : GONE);
        }

        // The listener in place before the first bind is handed to the new
        // DefaultItemFocusListener along with the data; a rebind takes it from the one it replaces.
        OnFocusChangeListener fs = getOnFocusChangeListener();
        if (fs instanceof DefaultItemFocusListener) {
            fs = ((DefaultItemFocusListener) fs).delegate;
        }
        setOnFocusChangeListener(new DefaultItemFocusListener(this, fs, obj));


    }
}
