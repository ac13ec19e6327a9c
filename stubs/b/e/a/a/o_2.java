package b.e.a.a;

/** Stand-in for ExoPlayer 2.9's C under its obfuscated name: the members the app calls. */
public final class o_2 {
    /** TIME_UNSET */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private o_2() {
    }

    /** usToMs */
    public static long b(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
