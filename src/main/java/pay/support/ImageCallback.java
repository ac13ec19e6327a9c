/*
 * Receives a loaded image with the URL it came from. ImageDeliveryTask calls it on the handler's
 * thread, and the drawable may be null if decoding failed.
 */
package pay.support;

import android.graphics.drawable.Drawable;

public interface ImageCallback {
    void onImageLoaded(String url, Drawable drawable);
}
