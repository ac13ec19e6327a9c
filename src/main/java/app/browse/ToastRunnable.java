/*
 * Wraps one Toast.makeText call, so it can be posted, for example through a Handler, and run on
 * the main thread.
 */
package app.browse;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final CharSequence message;
    public final int duration;

    public ToastRunnable(Context context, CharSequence message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, duration).show();
    }
}
