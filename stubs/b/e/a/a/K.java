package b.e.a.a;

/** Stand-in for ExoPlayer 2.9's Player under its obfuscated name: its event listener base. */
public interface K {

    /** Player.DefaultEventListener: every event does nothing unless overridden. */
    abstract class b_2 {
        /** onPlayerStateChanged; states 1 idle, 2 buffering, 3 ready, 4 ended. */
        public void a(boolean playWhenReady, int playbackState) {
        }

        /** onPositionDiscontinuity */
        public void b(int reason) {
        }

        /** onTimelineChanged */
        public void a(V timeline, Object manifest, int reason) {
        }

        /** onPlayerError */
        public void a(t error) {
        }

        /** onSeekProcessed */
        public void b() {
        }
    }
}
