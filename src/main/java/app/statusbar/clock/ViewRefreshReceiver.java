/*
 * Calls updateState on its status-bar view for each broadcast received, whatever the action; which
 * broadcasts arrive depends on how it is registered.
 */
package app.statusbar.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvenor.adplay.widget.statusbar.BaseStateView;

public class ViewRefreshReceiver extends BroadcastReceiver
{
	public final BaseStateView view;
	
	public ViewRefreshReceiver(BaseStateView view)
	{
		this.view = view;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		this.view.updateState();
	}
}
