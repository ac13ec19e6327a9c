/*
 * Passes every broadcast this receiver gets to the one listener set through setListener, ignoring
 * the intent's action and extras; with no listener set, broadcasts are simply dropped.
 */
package com.dalsaria.dangbeipaysdknew.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActionReceiver extends BroadcastReceiver {
    public OnReceiveListener listener ;

    public void setListener(OnReceiveListener listener){
        this.listener = listener ;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null){
            listener.onReceived();
        }

    }

    public interface OnReceiveListener{
         void onReceived() ;
    }


}
