package b.e.a.a.j.e.a;

/** Stand-in for ExoPlayer 2.9's SsManifestParser under its obfuscated name: android.media.MediaPlayer reads the manifest. */
public final class b_2 {
}
