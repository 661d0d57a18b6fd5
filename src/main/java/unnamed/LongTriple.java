/*
 * Value type of three longs: equality and hashing use all three, while ordering uses only first.
 */
package unnamed;

import java.util.Objects;

public final class LongTriple implements Comparable {
   public final long first;
   public final long second;
   public final long third;

   public LongTriple(long first, long second, long third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Because only first is compared, (1,2,3) and (1,5,6) compare as 0 yet are not equal. A
    * non-LongTriple argument fails the cast with ClassCastException.
    */
   public final int compareTo(Object other) {
      LongTriple triple = (LongTriple) other;
      return Long.compare(this.first, triple.first);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LongTriple)) {
         return false;
      } else {
          LongTriple triple = (LongTriple) other;
         return this.first == triple.first && this.second == triple.second && this.third == triple.third;
      }
   }

   public final int hashCode() {
      return Objects.hash(this.first, this.second, this.third);
   }
}
