/*
 * Keeps one shared manager whose replacedIds map tracks, by resource id, whether each replace_id
 * view id has been replaced; getInstance hands out the same manager but stores the newest context
 * on it at each call.
 */
package app.idreplace;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import java.util.HashMap;

public class ReplaceIdManager
{
	public static ReplaceIdManager instance;
	public Context context;
		
	public static ReplaceIdManager getInstance(Context context)
	{
		if(instance == null)
			instance = new ReplaceIdManager();
		
		instance.context = context;
		
		return instance;
	}
	
    /** Registers the view ids replace_id_0 to replace_id_19, each marked as not replaced yet. */
	public final void registerIds()
	{
		for(int i = 0; i < 20; i++)
		{
			String id = "replace_id_" + i;
			
			ApplicationInfo info = instance.context.getApplicationInfo();
			int vid = 0;
			
            try
            {
            	Resources res = instance.context.getResources();
            	// getIdentifier returns 0 for a name that is not defined, and a failure leaves vid
            	// at 0, so all missing names share key 0.
            	vid = res.getIdentifier(id, "id", info.packageName);
            }
            catch(Exception e) { e.printStackTrace(); }
            
            this.replacedIds.put(vid, false);
		}
	}
	
	public HashMap<Integer, Boolean> replacedIds = new HashMap<Integer, Boolean>();
}
