/*
 * OkHttp calls exactly one of these methods on its own thread once the request ends. Both paths
 * give the service a result and then call launchOnBoot, so the boot start runs once per request.
 */
package app.order;

import com.zalvenor.adplay.temp.FetchDataService;
import com.zalvenor.adplay.temp.model.Order;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the licence server's result (1 licensed, anything else not) to the service; a failed or
 * unreadable answer counts as 0. Then the boot start goes on either way.
 */
public class OrderResponseCallback implements Callback {

    public final FetchDataService service;

    public OrderResponseCallback(FetchDataService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        service.handleFetchResult(service.context, 0);
        service.launchOnBoot();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Order order = new Order();
        try {
            if (response.isSuccessful()) {
                // optInt gives 0 when result is missing or not a number. A non-2xx status leaves
                // order as new Order() made it, and bad JSON is caught below with the same effect.
                order.setResult(new JSONObject(response.body().string()).optInt("result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the response is released even when reading or parsing throws.
            response.close();
        }
        service.handleFetchResult(service.context, order.getResult());
        service.launchOnBoot();
    }
}
