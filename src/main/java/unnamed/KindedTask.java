/*
 * Zero-argument function whose invoke picks one of three actions on target by a kind byte, each
 * returning Unit. Kind 0 runs a Function0 when flag is set. Kind 1 passes Unit to the holder's
 * flow through m when flag is set and the flow is non-null. Any other kind calls a Function1 with
 * the negated flag.
 */
package unnamed;

public final class KindedTask implements kotlin.jvm.functions.Function0 {
    public final byte kind;

    public final boolean flag;
    public final Object target;

    /**
     * Kind 2 reaches the default branch, so flag true makes invoke pass false to target.
     */
    public KindedTask(kotlin.jvm.functions.Function1 target, boolean flag) {
        this.kind = (byte) 2;
        this.target = target;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (flag) {
                    ((kotlin.jvm.functions.Function0) target).invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                FlowHolder flowHolder = (FlowHolder) target;
                if (flag) {
                    // The holder is cast to FlowProvider2 here, so a kind-1 target must implement
                    // it.
                    kotlinx.coroutines.flow.i flow = ((FlowProvider2) flowHolder).getFlow();
                    if (flow != null) {
                        flow.m(kotlin.Unit.INSTANCE);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) target).invoke(Boolean.valueOf(!flag));
                return kotlin.Unit.INSTANCE;
        }
    }

    public KindedTask(byte kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }
}
