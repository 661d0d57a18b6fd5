/*
 * A coroutine exception handler registered under CoroutineExceptionHandler.Key whose
 * handleException ignores both arguments, so exceptions routed to it are dropped.
 */
package unnamed;

public final class NoOpExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    private volatile Object _preHandler = this;

    public NoOpExceptionHandler() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }


    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
    }
}
