/*
 * Drives a status-bar clock made of four text views: time, AM/PM marker, date and weekday. refresh
 * reads the calendar, first moved to the current time when autoUpdate is set, and writes each
 * view. TimeZoneReceiver posts refreshes through handler and replaces calendar on a time-zone
 * change, while TimeFormatObserver resets the time format and refreshes.
 */
package app.statusbar.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class ClockView
{
	/**
	 * Created without a looper argument, so it posts to the looper of the thread that builds the
	 * ClockView.
	 */
	public final Handler handler = new Handler();
	
	public final BroadcastReceiver timeZoneReceiver = new TimeZoneReceiver(this);
	public ContentObserver formatObserver;
	
	public Calendar calendar;
	public boolean hidden, shortWeekdays = false;
	public String timeFormat, dateFormat = "yyyy/MM/dd", amText, pmText;
	public TextView timeView, dateView, weekdayView, ampmView;
	public Context context;
	public boolean autoUpdate = true;
	
    public ClockView(Context context, View dateView, View weekdayView, View timeView, View ampmView)
    {
        String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();

        // The marker texts come from the default locale's symbols and are upper-cased once, at
        // construction.
        amText = amPmStrings[0].toUpperCase();
        pmText = amPmStrings[1].toUpperCase();
        
        this.context = context;
        this.timeView = (TextView) timeView;
        this.dateView = (TextView) dateView;
        this.weekdayView = (TextView) weekdayView;
        this.ampmView = (TextView) ampmView;
        
        this.calendar = Calendar.getInstance();
        this.timeFormat = "h:mm";
        this.ampmView.setVisibility(this.timeFormat == "h:mm" ? View.VISIBLE : View.GONE);
    }
    
	public final void refresh()
	{
		// With autoUpdate off, the calendar keeps whatever time was last set on it.
		if(this.autoUpdate)
		{
			this.calendar.setTimeInMillis(System.currentTimeMillis());
		}
	
		CharSequence time = DateFormat.format(this.timeFormat, this.calendar);
		timeView.setText(time);
			        
		// Calendar.AM_PM is 0 before noon, so 15:05 shows "3:05" with the pm text.
		int amPm = this.calendar.get(Calendar.AM_PM);
		this.ampmView.setText(amPm == 0 ? this.amText : this.pmText);
		
		CharSequence date = DateFormat.format(this.dateFormat, this.calendar);
		this.dateView.setText(date);
		
		String[] weekNames = this.shortWeekdays ? new DateFormatSymbols().getShortWeekdays() : new DateFormatSymbols().getWeekdays();
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, matching the weekday arrays, whose index 0 is
		// empty; a Monday reads index 2.
		this.weekdayView.setText(weekNames[this.calendar.get(Calendar.DAY_OF_WEEK)]);
	}
	
	public class TimeFormatObserver extends ContentObserver
	{
	    public TimeFormatObserver()
	    {
	        super(new Handler());
	    }
	    
	    @Override
	    public void onChange(boolean selfChange)
	    {
	        timeFormat = "h:mm";
	        ampmView.setVisibility(timeFormat == "h:mm" ? View.VISIBLE : View.GONE);
	        refresh();
	    }
	}
}
