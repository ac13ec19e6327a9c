/*
 * Adds a repeat action to the secondary control row and, after the base class handles play
 * completion, passes the action's current index to the callback. playNext only forwards to the
 * callback; the glue itself never changes what is played next.
 */
package app.player;

import a.m.e.j;

import android.content.Context;

import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.PlaybackControlsRow;

/**
 * The glue between the player adapter and the video fragment's controls. repeatAction is the
 * repeat action, whose index is the finish mode of the rows being played; at the end of each item
 * the mode goes to the PlaybackCallback.
 */
public class VideoPlayerGlue extends PlaybackTransportControlGlue<j> {
    public final PlaybackControlsRow.RepeatAction repeatAction;
    public final PlaybackCallback callback;
    public int mode;

    public interface PlaybackCallback {
        /** 0: next item, 1: the same item again, 2: next item unless this was the last. */
        void onRepeat(int finishType);

        /** Plays the next item of the playlist. */
        void onNext();
    }

    public VideoPlayerGlue(Context context, j playerAdapter, PlaybackCallback callback) {
        super(context, playerAdapter);
        this.callback = callback;
        repeatAction = new PlaybackControlsRow.RepeatAction(context);
    }

    @Override
    protected void onCreateSecondaryActions(ArrayObjectAdapter adapter) {
        // The base actions are added first, so the repeat action comes after them.
        super.onCreateSecondaryActions(adapter);
        adapter.add(repeatAction);
    }

    @Override
    protected void onPlayCompleted() {
        super.onPlayCompleted();
        // The index is whatever the user last set on the action; it is read at completion time,
        // not stored.
        callback.onRepeat(repeatAction.getIndex());
    }

    public void playNext() {
        callback.onNext();
    }
}
