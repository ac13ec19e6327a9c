package c.e;

import org.jetbrains.annotations.NotNull;

public final class n extends o {
   @NotNull
   public static final h a(int from, int to) {
      // The third argument is fixed at -1; only the two bounds come from the caller.
      return h.a(from, to, -1);
   }

   @NotNull
   public static final j b(int start, int end) {
      j range;
      // end - 1 would overflow at Integer.MIN_VALUE, so that bound takes its own branch; otherwise
      // end is exclusive, e.g. b(0, 5) builds j(0, 4).
      if (end <= Integer.MIN_VALUE) {
         range = j.e;
         range = j.a();
      } else {
         range = new j(start, end - 1);
      }

      return range;
   }

   @NotNull
   public static final h a(@NotNull h $this$step, int step) {
      if ($this$step == null) {
         c.d.b.h.a("$this$step");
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

            // The sign comes from the receiver's c, e.g. step 3 with c = -1 passes -3.
            return h.a($this$step.a_5, $this$step.b, $this$step.c > 0 ? step : -step);
         } else {
            c.d.b.h.a("step");
            throw null;
         }
      }
   }
}
