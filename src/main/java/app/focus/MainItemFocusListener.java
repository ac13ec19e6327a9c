/*
 * Focus listener for a main item view that forwards the change to an optional delegate, then makes
 * the title's selected state follow focus; no colours change.
 */
package app.focus;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.zalvenor.adplay.views.ItemMainView;

public class MainItemFocusListener implements OnFocusChangeListener
{
	public final ItemMainView itemView;
	public final OnFocusChangeListener delegate;
	
	public MainItemFocusListener(ItemMainView view, OnFocusChangeListener listener)
	{
		this.itemView = view;
		this.delegate = listener;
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
            itemView.title.setSelected(hasFocus);
        }
    }
}
