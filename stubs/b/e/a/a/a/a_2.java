package b.e.a.a.a;

import b.e.a.a.T;

/**
 * Stand-in for ExoPlayer 2.9's AnalyticsCollector under its obfuscated name: the player's listener
 * that the media source and the bandwidth meter report to; no analytics listener is added here.
 */
public class a_2 {
    /**
     * Holds only the player; it relays no events.
     */
    public final T player;

    public a_2(T player) {
        this.player = player;
    }

    /** AnalyticsCollector.Factory */
    public static class a_3 {
        public a_2 a(T player) {
            return new a_2(player);
        }
    }
}
