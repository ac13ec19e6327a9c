package b.e.a.a;

import b.e.a.a.j.v;

/**
 * Stand-in for ExoPlayer 2.9's PlaybackInfo under its obfuscated name: b_4 = the timeline,
 * d = the playing period, k = the loading period (the same one here), l = the buffered position
 * in microseconds.
 */
public final class I {
    public final V b_4;
    public final v.a_2 d;
    public final v.a_2 k;
    public long l;

    public I(V timeline, v.a_2 periodId, long bufferedPositionUs) {
        this.b_4 = timeline;
        this.d = periodId;
        // The loading period always equals the playing one here.
        this.k = periodId;
        this.l = bufferedPositionUs;
    }
}
