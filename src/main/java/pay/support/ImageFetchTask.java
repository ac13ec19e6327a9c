/*
 * Downloads an image from url, decodes it into a Drawable and posts an ImageDeliveryTask to
 * handler, so the callback receives the image on the handler's thread. Opening the URL blocks, and
 * Android rejects network access on the main thread, so run is meant for a background thread.
 */
package pay.support;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.pay.util.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ImageFetchTask implements Runnable {
    public final Activity activity;
    public final ImageCallback callback;
    public final Handler handler;
    public final String url;

    public ImageFetchTask(String url, Activity activity, Handler handler, ImageCallback callback) {
        this.url = url;
        this.activity = activity;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Try-with-resources closes the stream on every path, including the early return.
        try (InputStream in = new URL(this.url).openStream()) {
            Drawable drawable = Drawable.createFromStream(in, "image.jpg");
            // If the activity is finishing, the result is dropped and the end-of-load log below is
            // skipped.
            if (this.activity.isFinishing()) {
                return;
            }
            this.handler.post(new ImageDeliveryTask(this, drawable));
        } catch (IOException e) {
            DebugLog.debug("exception : " + e.getMessage() + "----" + e.getStackTrace().toString());
        }
        DebugLog.info("initViewAndStartThread", "loadImageFromNetwork end");
    }
}
