package b.e.a.a.j;

import android.net.Uri;

/** Stand-in for ExoPlayer 2.9's MediaSource under its obfuscated name: the media's address. */
public interface v {
    Uri getUri();

    /** MediaPeriodId: a = the period's uid, b = its ad group (-1: none), d = the window's sequence number. */
    final class a_2 {
        public final Object a;
        public final int b;
        public final long d;

        public a_2(Object periodUid, long windowSequenceNumber) {
            this.a = periodUid;
            this.b = -1;
            this.d = windowSequenceNumber;
        }

        /** isAd */
        public boolean a() {
            return b != -1;
        }
    }
}
