/*
 * Runnable that gives the owner's videoUri to its MediaPlayer as the data source, and does nothing
 * while videoUri is null. An IOException is printed and rethrown unchecked because run cannot
 * declare it, so the exception escapes to whichever thread runs this task.
 */
package app.player;

import android.content.Context;

import java.io.IOException;

public class DataSourceSetter implements Runnable {
    /**
     * 设置源地址
     */
    public final MediaPlayerAdapter owner;
    public final Context context;

    public DataSourceSetter(MediaPlayerAdapter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (owner.videoUri != null) {
                owner.mediaPlayer.setDataSource(context, owner.videoUri);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
