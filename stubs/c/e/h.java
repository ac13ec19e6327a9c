// Stand-in: Kotlin's IntProgression under its obfuscated name; the bounds are worked out by the
// real kotlin.ranges.IntProgression.
package c.e;

import kotlin.ranges.IntProgression;

public class h {
    public final int a_5;
    public final int b;
    public final int c;

    public h(int first, int last, int step) {
        this.a_5 = first;
        this.b = last;
        this.c = step;
    }

    public static h a(int rangeStart, int rangeEnd, int step) {
        IntProgression progression = IntProgression.Companion.fromClosedRange(rangeStart, rangeEnd, step);
        return new h(progression.getFirst(), progression.getLast(), progression.getStep());
    }
}
