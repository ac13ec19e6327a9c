// Stand-in: Kotlin's IntRange under its obfuscated name (step 1); e is the empty range.
package c.e;

public class j extends h {
    public static final j e = new j(1, 0);

    public j(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static j a() {
        return e;
    }
}
