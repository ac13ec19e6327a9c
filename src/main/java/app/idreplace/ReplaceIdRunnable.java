package app.idreplace;

import android.content.Context;

/**
 * Runs the app initializer for the given context; the owner argument is not kept.
 */
public class ReplaceIdRunnable implements Runnable
{
	public final Context context;
	
	public ReplaceIdRunnable(ReplaceIdHost _owner, Context ptr)
	{
		this.context = ptr;
	}
	
	@Override
	public void run()
	{
		ReplaceIdManager instance = ReplaceIdManager.getInstance(this.context);
		instance.registerIds();
	}
}
