/*
 * Handles each intent on the IntentService worker. When M.k(context) holds, it starts an
 * OrderStatusRequest on a new thread with a callback bound to this service; otherwise a
 * boot-completed intent opens AdplayerActivity. handleFetchResult passes the device id to M.c and
 * M.b on result 1, and after three failures passes an empty string instead, unless
 * BaseApplication.keepDeviceId is set.
 */
package com.zalvenor.adplay.temp;

import app.util.M;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.deviceid.Logger;
import app.order.OrderResponseCallback;
import app.order.OrderStatusRequest;

import app.deviceid.DeviceIds;

import com.zalvenor.adplay.AdplayerActivity;
import com.zalvenor.lib.base.BaseApplication;

import okhttp3.Callback;

public class FetchDataService extends IntentService {
    /**
     * The count is static, so every instance in the process shares it; nothing here resets it, so
     * after the third failure each further failure takes the empty-string path.
     */
    public static int failCount = 0;// 获取数据失败次数统计
    public Context context = this;
    public Callback callback = new OrderResponseCallback(this);
    public String action;

    public FetchDataService() {
        super("FetchService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        this.action = intent.getAction();
        if (M.k(context)) {
            new Thread(new OrderStatusRequest(callback)).start();
        } else {
            launchOnBoot();
        }
    }

    public final void launchOnBoot() {
        if (action.equals("android.intent.action.BOOT_COMPLETED")) {
            Intent intent = new Intent();
            intent.setClass(context, AdplayerActivity.class);
            // A service is not an activity context, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void handleFetchResult(Context context, int result) {
        Logger.log(result);
        if (result == 1) {
            String deviceId = DeviceIds.getDeviceId(context);
            Logger.log(deviceId);
            M.c(context, deviceId);
            M.b(context, deviceId);
        } else {
            failCount++;
            if (failCount >= 3) {
                if (!BaseApplication.keepDeviceId) {
                    M.c(context, "");
                    M.b(context, "");
                }
            }
        }
    }
}
