/*
 * Main-screen card bound to ItemData. It fills title, value, description, icon and background as
 * ItemDefaultView does, wraps the earlier focus listener in a MainItemFocusListener, and only then
 * applies the item's flags. Setable items get a colorAccent2 title background with colorAccent3
 * text; other items get colorAccent with grey_800 text. Items that cannot be clicked are drawn at
 * half opacity.
 */
package com.zalvenor.adplay.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import model.ItemData;
import app.focus.MainItemFocusListener;

import com.zalvenor.adplay.R;

public class ItemMainView extends BaseItemView {
    public ImageView image;
    public ImageView thumb;
    public ImageView badge;
    public TextView title;
    public TextView subtitle;
    public TextView summary;

    public ItemMainView(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bind(Object data) {
        super.bind(data);
        // An argument that is not an ItemData throws ClassCastException; null blanks the texts and
        // images and skips the flag block.
        ItemData obj = (ItemData) data;

        image = findViewById(R.id.image);
        thumb = findViewById(R.id.thumb);
        badge = findViewById(R.id.badge);
        title =  findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        summary = findViewById(R.id.summary);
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

        // The listener in place before the first bind is wrapped, so its behavior is kept
        // alongside MainItemFocusListener; a rebind takes it from the one it replaces.
        OnFocusChangeListener fs = getOnFocusChangeListener();
        if (fs instanceof MainItemFocusListener) {
            fs = ((MainItemFocusListener) fs).delegate;
        }
        // Unwrapping the previous listener first keeps a rebind from nesting one listener inside
        // another.
        setOnFocusChangeListener(new MainItemFocusListener(this, fs));

        if (obj != null) {
            // title is used here without a null check, so any layout bound with non-null data must
            // contain R.id.title.
            title.setBackgroundColor(obj.setable ? getResources().getColor(R.color.colorAccent2) : getResources().getColor(R.color.colorAccent));
            setFocusable(obj.focusable);
            setFocusableInTouchMode(obj.focusable);
            setClickable(obj.clickable);
            setAlpha(obj.clickable ? 1.0f : 0.5f);
            applyTextColor(title, obj.setable);
        }
    }

    @Override
    public void applyTextColor(TextView view, boolean bool) {
        // Overrides the base colors, so a setable title uses colorAccent3 instead of white.
        view.setTextColor(bool ? getResources().getColor(R.color.colorAccent3) : getResources().getColor(R.color.grey_800));
    }
}
