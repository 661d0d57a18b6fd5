/*
 * Runs action with token while holding node.mutex, after registering a LockScope for the current
 * Job through replaceMutation. The nested finally blocks run compareAndSet and then unlock even
 * when action throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MutexLockCoroutine(
    val holder: OuterHolder,
    val node: MutationQueue,
    val action: suspend (Any?) -> Any?,
    val token: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The !! throws if the context has no Job.
        val job = scope.coroutineContext[JobKeyHolder.key]!! as Job
        val lockScope = LockScope(holder, job)
        node.replaceMutation(lockScope)
        val mutex = node.mutex
        mutex.lock(null)
        try {
            try {
                return action.invoke(token)
            } finally {
                Assertions.compareAndSet(node.currentMutation, lockScope, null)
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
