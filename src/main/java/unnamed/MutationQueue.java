/*
 * Keeps one current mutation and lets a new one take over only when its priority is not lower.
 * replaceMutation retries its compare-and-set until it wins, then cancels the displaced mutation's
 * job. A request with lower priority throws CancellationException instead.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationQueue {
  public final AtomicReference currentMutation = new AtomicReference<>(null);
  public final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex$default(false, 1, null);

  public final void replaceMutation(LockScope newMutation) {
    while (true) {
      LockScope oldMutation = (LockScope) currentMutation.get();
      if (oldMutation == null || newMutation.priority.compareTo(oldMutation.priority) >= 0) {
        if (!Assertions.compareAndSet(currentMutation, oldMutation, newMutation)) {
          continue;
        }
        if (oldMutation == null) {
          return;
        }
        // The displaced job is cancelled with an InterruptedMutationException as the cause.
        InterruptedMutationException interruption =
            new InterruptedMutationException("Mutation interrupted", (byte) 0);
        oldMutation.job.cancel(interruption);
        return;
      }
      throw new CancellationException("Current mutation had a higher priority");
    }
  }
}
