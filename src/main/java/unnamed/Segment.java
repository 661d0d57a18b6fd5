/*
 * Immutable time segment holding a copied item list, a start, a duration and an end derived from
 * them.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class Segment {
   public final ImmutableList items;
   public final long start;
   public final long duration;
   public final long end;

   public Segment(long start, long duration, List list) {
      // Guava's copyOf rejects null elements with NullPointerException.
      this.items = ImmutableList.copyOf(list);
      this.start = start;
      this.duration = duration;
      // The end is only known when both start and duration are set
      boolean unset;
      if (start != -9223372036854775807L && duration != -9223372036854775807L) {
         unset = false;
      } else {
         unset = true;
      }

      // Start 1000 and duration 500 give end 1500; if either is -9223372036854775807 the end takes
      // that value. The start parameter is reused to hold the end.
      if (unset) {
         start = -9223372036854775807L;
      } else {
         start += duration;
      }

      this.end = start;
   }
}
