/*
 * Focus listener for a video item view: after forwarding to an optional delegate, it sets the
 * title's text and background from the same two colour resources, in opposite roles for focused
 * and unfocused, and makes the title's selected state follow focus.
 */
package app.focus;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.zalvenor.adplay.views.ItemVideoView;

public class VideoItemFocusListener implements OnFocusChangeListener
{
	public final ItemVideoView itemView;
	public final OnFocusChangeListener delegate;
	
	public VideoItemFocusListener(ItemVideoView view, OnFocusChangeListener listener)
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
        	// focused: the two colours swap between text and background
        	if(hasFocus)
        	{
        		itemView.title.setBackgroundColor(itemView.title.getResources().getColor(2131034203));
        		itemView.title.setTextColor(itemView.title.getResources().getColor(2131034332));
        	}
        	else
        	{
        		itemView.title.setTextColor(itemView.title.getResources().getColor(2131034203));
        		itemView.title.setBackgroundColor(itemView.title.getResources().getColor(2131034332));
        	}
            itemView.title.setSelected(hasFocus);
        }
    }
}
