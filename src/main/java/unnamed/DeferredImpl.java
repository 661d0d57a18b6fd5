/*
 * A coroutine job whose result can be read synchronously once it has finished, or awaited by
 * suspending through awaitInternal.
 */
package unnamed;

public class DeferredImpl extends CoroutineBase implements kotlinx.coroutines.o {
    public DeferredImpl(kotlin.coroutines.CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    public final Object d() {
        // Reads the state once. A success is unwrapped by unboxState, a failure rethrows its
        // stored cause unchecked, and an unfinished job goes to failState.
        Object state = getState();
        if (!(state instanceof IncompleteState)) {
            if (state instanceof FailedState) {
                throw DeferredImpl.<RuntimeException>sneakyThrow(((FailedState) state).cause);
            }
            return BaseNode.unboxState(state);
        }
        Checks.failState("This job has not completed yet");
        return null;
    }

    @Override
    public final Object w(kotlin.coroutines.Continuation continuation) {
        Object result = awaitInternal(continuation);

        kotlin.coroutines.intrinsics.a.b();
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
