package a.m.e;

import androidx.leanback.media.SurfaceHolderGlueHost;

/** Stand-in for leanback 1.0.0's SurfaceHolderGlueHost under its obfuscated name. */
public interface k extends SurfaceHolderGlueHost {
}
