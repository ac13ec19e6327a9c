// Stand-in: Kotlin's kotlin.jvm.internal.Intrinsics under its obfuscated name; it hands the null
// parameter check on to the real one, which throws.
package c.d.b;

import kotlin.jvm.internal.Intrinsics;

public class h {
    public static void a(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }
}
