/*
 * Reuses the default card and turns its badge into a checkbox. Items tagged "select" and payloads
 * that are non-directory FileItems show a checked or empty box, chosen by setable; all other items
 * hide the badge.
 */
package com.zalvenor.adplay.views;

import android.content.Context;

import app.filebrowser.FileItem;
import model.ItemData;

import com.zalvenor.adplay.R;

public class ItemFileSelectView extends ItemDefaultView {
    public ItemFileSelectView(Context context, int id) {
        super(context, id);
    }

    @Override
    public void bind(Object data) {
        super.bind(data);
        ItemData obj = (ItemData) data;
        if(obj!=null && badge!=null) {
            FileItem fi = null;
            Object item = obj.payload;
            if (item instanceof FileItem) {
                fi = (FileItem) item;
            }

            // obj.tag is dereferenced here, so it must be non-null whenever the badge view exists.
            if (obj.tag.equals("select") || (fi != null && !fi.directory)) {
                badge.setVisibility(VISIBLE);

                if (obj.setable) {
                    badge.setImageResource(R.drawable.ic_check_black_24dp);
                } else {
                    badge.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
                }
            }else{
                // INVISIBLE replaces the GONE that the base bind may set, so the badge keeps its
                // space in the layout.
                badge.setVisibility(INVISIBLE);
            }
        }
    }
}
