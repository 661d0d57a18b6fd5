/*
 * Coroutine dispatcher that hands all dispatching to a wrapped dispatcher. Timed work goes to that
 * dispatcher's own delay support when it has one, else to a default delay. The name is fixed at
 * construction and is what toString returns.
 */
package unnamed;

public final class DelayAwareDispatcher extends kotlinx.coroutines.CoroutineDispatcher implements DelaySupport {
    public final DelaySupport delegateDelay;
    public final kotlinx.coroutines.CoroutineDispatcher delegate;
    public final String name;

    public DelayAwareDispatcher(kotlinx.coroutines.CoroutineDispatcher delegate, String name) {
        DelaySupport delaySupport;
        // The delay target is chosen once, here. If the delegate does not implement DelaySupport,
        // timeouts and delayed resumes go to DefaultDelay.INSTANCE instead of the delegate.
        if (delegate instanceof DelaySupport) {
            delaySupport = (DelaySupport) delegate;
        } else {
            delaySupport = null;
        }
        this.delegateDelay = delaySupport == null ? DefaultDelay.INSTANCE : delaySupport;
        this.delegate = delegate;
        this.name = name;
    }

    @Override
    public final TimeoutHandle invokeOnTimeout(long timeMills, Runnable block, kotlin.coroutines.CoroutineContext context) {
        return this.delegateDelay.invokeOnTimeout(timeMills, block, context);
    }

    @Override
    public final void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
        this.delegate.dispatch(context, block);
    }

    @Override
    public final void dispatchYield(kotlin.coroutines.CoroutineContext context, Runnable block) {
        this.delegate.dispatchYield(context, block);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMills, kotlinx.coroutines.CancellableContinuation continuation) {
        this.delegateDelay.scheduleResumeAfterDelay(timeMills, continuation);
    }

    /**
     * Whether a dispatch is needed is left entirely to the delegate.
     */
    @Override
    public final boolean isDispatchNeeded(kotlin.coroutines.CoroutineContext context) {
        return this.delegate.isDispatchNeeded(context);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
