/*
 * Wraps an upstream flow and passes collect and getValue straight to it. Buffer requests are fused
 * here: a request whose capacity and overflow combination matches the first branch returns this
 * same wrapper. Any other combination wraps this object in a FusedFlow. The stored Job is kept
 * beside the upstream but is not read by these methods.
 */
package unnamed;

public final class BufferedFlowWrapper implements kotlinx.coroutines.flow.m, kotlinx.coroutines.flow.a, FusibleFlowSource {
    public final kotlinx.coroutines.flow.m upstream;
    public final kotlinx.coroutines.Job scope;

    public BufferedFlowWrapper(kotlinx.coroutines.flow.j sharedFlow, kotlinx.coroutines.Job coroutineScope) {
        super();
        this.upstream = sharedFlow;
        this.scope = coroutineScope;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return this.upstream.collect(collector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.upstream.getValue();
    }

    @Override
    public final kotlinx.coroutines.flow.a buffer(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow) {
        // These buffer settings leave the flow as it is
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
                || (capacity == 0 || capacity == -3) && onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
            return this;
        }
        // For example, capacity 64 with SUSPEND, or capacity 1 with SUSPEND, reaches this line and
        // gets a FusedFlow over this wrapper with the given context.
        return new FusedFlow(this, context, capacity, onBufferOverflow);
    }
}
