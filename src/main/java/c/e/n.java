package c.e;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class n {
   @NotNull
   public static final IntProgression downTo(int from, int to) {
      // The third argument is fixed at -1; only the two bounds come from the caller.
      return IntProgression.Companion.fromClosedRange(from, to, -1);
   }

   @NotNull
   public static final IntRange until(int start, int end) {
      IntRange range;
      // end - 1 would overflow at Integer.MIN_VALUE, so that bound takes its own branch; otherwise
      // end is exclusive, e.g. until(0, 5) builds IntRange(0, 4).
      if (end <= Integer.MIN_VALUE) {
         range = IntRange.Companion.getEMPTY();
      } else {
         range = new IntRange(start, end - 1);
      }

      return range;
   }

   @NotNull
   public static final IntProgression step(@NotNull IntProgression $this$step, int step) {
      if ($this$step == null) {
         Intrinsics.checkNotNullParameter(null, "$this$step");
         throw null;
      } else {
         boolean positive;
         // Only a step above zero is accepted; zero or negative throws.
         if (step > 0) {
            positive = true;
         } else {
            positive = false;
         }

         Integer boxedStep = step;
         if (boxedStep != null) {
            if (!positive) {
               throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + '.');
            }

            // The sign comes from the receiver's step, e.g. step 3 on a step of -1 passes -3.
            return IntProgression.Companion.fromClosedRange($this$step.getFirst(), $this$step.getLast(), $this$step.getStep() > 0 ? step : -step);
         } else {
            Intrinsics.checkNotNullParameter(null, "step");
            throw null;
         }
      }
   }
}
