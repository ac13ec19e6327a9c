/*
 * Carries a decoded drawable from ImageFetchTask to that task's callback. It is posted to the
 * fetch task's Handler, so the callback runs on that handler's thread, and a null callback makes
 * it do nothing.
 */
package pay.support;

import android.graphics.drawable.Drawable;

public class ImageDeliveryTask implements Runnable {
    public final Drawable drawable;
    public final ImageFetchTask task;

    public ImageDeliveryTask(ImageFetchTask imageFetchTask, Drawable drawable) {
        this.task = imageFetchTask;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        ImageCallback callback = this.task.callback;
        if (callback != null) {
            callback.onImageLoaded(this.task.url, this.drawable);
        }
    }
}
