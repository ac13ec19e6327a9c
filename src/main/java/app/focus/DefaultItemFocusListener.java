/*
 * Focus listener for a default item view: it forwards the change to an optional delegate first,
 * then sets the focused or unfocused text colour on whichever of the title, subtitle and summary
 * views exist, and makes the title's selected state follow focus.
 */
package app.focus;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.zalvenor.adplay.views.ItemDefaultView;

import model.ItemData;

public class DefaultItemFocusListener implements OnFocusChangeListener
{
	public final ItemDefaultView itemView;
	public final OnFocusChangeListener delegate;
	public final ItemData itemData;
	
	public DefaultItemFocusListener(ItemDefaultView view, OnFocusChangeListener listener, ItemData data)
	{
		this.itemView = view;
		this.delegate = listener;
		this.itemData = data;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if(delegate != null)
		{
			delegate.onFocusChange(v, hasFocus);
		}
		
        if(itemView.title != null)
        {
            itemView.applyTextColor(itemView.title, hasFocus);
            itemView.title.setSelected(hasFocus);
        }
        
        if(itemView.subtitle != null && itemData != null)
        {
	        // Items tagged "textColor" keep their own subtitle colour; with no item data the
	        // subtitle is left alone as well.
	        if(!"textColor".equals(itemData.tag))
	        {
	            itemView.applyTextColor(itemView.subtitle, hasFocus);
	        }
        }
        
        if(itemView.summary != null)
        {
            itemView.applyTextColor(itemView.summary, hasFocus);
        }
    }
}
