/*
 * Refreshes the clock of its TimeZoneReceiver when run on the clock's handler.
 */
package app.statusbar.clock;

public class ClockTickRunnable implements Runnable
{
	public final TimeZoneReceiver owner;
	
	public ClockTickRunnable(TimeZoneReceiver _owner)
	{
		this.owner = _owner;
	}
	
	@Override
	public void run()
	{
		this.owner.clock.refresh();
	}
}
