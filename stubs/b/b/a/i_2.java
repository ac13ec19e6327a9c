package b.b.a;

import com.bumptech.glide.Priority;

/** Stand-in for Glide 4.11's Priority under its obfuscated name: holds the real priority. */
public final class i_2 {
    public final Priority value;

    public i_2(Priority priority) {
        value = priority;
    }
}
