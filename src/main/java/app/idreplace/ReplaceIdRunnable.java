package app.idreplace;

import android.content.Context;

/**
 * Registers the frame ids for the given context; the owner argument is not kept.
 */
public class ReplaceIdRunnable implements Runnable
{
	public final Context context;
	
	public ReplaceIdRunnable(ReplaceIdManager manager, Context context)
	{
		this.context = context;
	}
	
	@Override
	public void run()
	{
		ReplaceIdManager instance = ReplaceIdManager.getInstance(this.context);
		instance.registerIds();
	}
}
