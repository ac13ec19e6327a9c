/*
 * A BroadcastReceiver that passes each broadcast's context and intent straight to the host
 * fragment's onReceive, so the fragment handles the broadcast itself.
 */
package app.ui.transition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverAdapter extends BroadcastReceiver {
    public final HostFragment host;

    public ReceiverAdapter(HostFragment host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        host.onReceive(context, intent);
    }
}
