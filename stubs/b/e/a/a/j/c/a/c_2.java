package b.e.a.a.j.c.a;

/** Stand-in for ExoPlayer 2.9's DashManifestParser under its obfuscated name: android.media.MediaPlayer reads the manifest. */
public final class c_2 {
}
