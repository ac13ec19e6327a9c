package com.zalvenor.adplay.temp;

import app.util.M;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the boot broadcast on to FetchDataService, which checks the licence and starts the
 * player, when start on boot is switched on (the "persist.adplayer.boot" setting is not 0).
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"0".equals(M.a(context, "persist.adplayer.boot", "0"))) {
            context.startService(new Intent(intent).setClass(context, FetchDataService.class));
        }
    }
}
