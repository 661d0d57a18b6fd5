/*
 * Choreographer frame callback that runs a block with the frame time in nanoseconds and resumes a
 * waiting coroutine with the outcome.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;
    public final Function1 block;

    public FrameContinuation(CancellableContinuation continuation, FrameClock dispatcher, Function1 block) {
        super();
        this.continuation = continuation;
        this.block = block;
    }

    /**
     * A Throwable from the block is caught and wrapped in a ResultFailure, so the continuation
     * resumes with the failure instead of the exception leaving the Choreographer callback; both
     * outcomes pass through kotlin.Result.a before resumeWith.
     */
    @Override
    public final void doFrame(long nanos) {
        Function1 block = this.block;
        Object result;
        try {
            Object value = block.invoke(nanos);
            result = kotlin.Result.a(value);
        } catch (Throwable t) {
            ResultFailure failure = new ResultFailure(t);
            result = kotlin.Result.a(failure);
        }
        continuation.resumeWith(result);
    }
}
