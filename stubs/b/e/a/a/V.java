package b.e.a.a;

/**
 * Stand-in for ExoPlayer 2.9's Timeline under its obfuscated name: the one window and one period
 * that the media android.media.MediaPlayer plays makes, with its duration (o_2.TIME_UNSET while
 * unknown).
 */
public final class V {
    public static final V EMPTY = new V(o_2.TIME_UNSET);

    public final long durationUs;

    public V(long durationUs) {
        this.durationUs = durationUs;
    }

    /** getWindow */
    public b_2 a(int windowIndex, b_2 window) {
        // The window index is ignored, so every index gets the one window, whereas the library's
        // single-window timeline rejects any index other than 0.
        window.durationUs = durationUs;
        return window;
    }

    /** getPeriodByUid */
    public a_2 a(Object periodUid, a_2 period) {
        period.c = durationUs;
        return period;
    }

    /** Timeline.Period: c = its duration in microseconds. */
    public static final class a_2 {
        public long c = o_2.TIME_UNSET;

        /** getAdGroupTimeUs: this stand-in plays no ad groups. */
        public long a(int adGroupIndex) {
            throw new IndexOutOfBoundsException("no ad group " + adGroupIndex);
        }
    }

    /** Timeline.Window */
    public static final class b_2 {
        public long durationUs = o_2.TIME_UNSET;

        /** getDurationMs */
        public long c() {
            return o_2.b(durationUs);
        }
    }
}
