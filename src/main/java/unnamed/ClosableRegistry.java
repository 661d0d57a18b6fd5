/*
 * Groups a lock, an insertion-ordered keyed map and set of closeables, and a cleared flag, with
 * one static helper for closing a single item.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ClosableRegistry {
   public final SerialLock lock;
   public final LinkedHashMap keyedCloseables;
   public final LinkedHashSet closeables;
   public volatile boolean cleared;

   public ClosableRegistry() {
      this.lock = new SerialLock((byte)20);
      this.keyedCloseables = new LinkedHashMap();
      this.closeables = new LinkedHashSet();
   }

   /**
    * Null is ignored; any Exception from CloseHelper.close is rethrown wrapped in
    * RuntimeException, so callers need no throws clause.
    */
   public static void closeOrThrow(AutoCloseable closeable) {
      if (closeable != null) {
         try {
            CloseHelper.close(closeable);
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }

   }
}
