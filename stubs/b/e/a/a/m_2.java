package b.e.a.a;

/** Stand-in for ExoPlayer 2.9's BasePlayer under its obfuscated name: its listener holder. */
public final class m_2 {
    private m_2() {
    }

    /** ListenerHolder: a = the listener, b = released (a released holder gets no more events). */
    public static final class a_2 {
        public final K.b_2 a;
        public boolean b;

        public a_2(K.b_2 listener) {
            this.a = listener;
        }
    }
}
