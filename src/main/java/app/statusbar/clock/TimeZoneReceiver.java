/*
 * Broadcast receiver that makes a ClockView refresh on its handler after any broadcast, first
 * replacing the calendar on a time-zone change while autoUpdate is on.
 */
package app.statusbar.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class TimeZoneReceiver extends BroadcastReceiver
{
	public final ClockView clock;
	
	public TimeZoneReceiver(ClockView _view)
	{
		this.clock = _view;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// a new time zone needs a fresh calendar
		if (this.clock.autoUpdate && intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED))
		{
			this.clock.calendar = Calendar.getInstance();
		}
		
		this.clock.handler.post(new ClockTickRunnable(this));
	}
}
