/*
 * When run, posts the device id and uuid from DeviceIds as a form to the server address and
 * enqueues the call. run() returns at once, and the answer reaches the callback later on OkHttp's
 * thread.
 */
package app.order;

import app.util.M;

import app.deviceid.DeviceIds;

import com.zalvenor.adplay.temp.FetchDataService;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Asks the licence server whether this device is licensed. The server's address is the
 * "licence_server" setting; the answer goes to the callback.
 */
public class OrderStatusRequest implements Runnable {

    public static final String DEFAULT_SERVER = "http://127.0.0.1:8765/order/status";

    public final Callback callback;

    public OrderStatusRequest(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The callback must be an OrderResponseCallback, because the service is taken from it; any
        // other Callback throws ClassCastException here.
        FetchDataService service = ((OrderResponseCallback) callback).service;
        Request request = new Request.Builder()
                .url(M.a(service, "licence_server", DEFAULT_SERVER))
                .post(new FormBody.Builder()
                        .add("devid", DeviceIds.getDeviceId(service))
                        .add("uuid", DeviceIds.getUuid(service))
                        .build())
                .build();
        // A new client is created on every run; enqueue never blocks the caller.
        new OkHttpClient().newCall(request).enqueue(callback);
    }
}
