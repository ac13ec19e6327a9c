package b.e.a.a.m;

/** Stand-in for ExoPlayer 2.9's DataSource under its obfuscated name: its factory type. */
public final class l {
    private l() {
    }

    /** DataSource.Factory: android.media.MediaPlayer, which plays for this stand-in, reads the media itself. */
    public interface a_2 {
    }
}
