package unnamed;

public final class KindedTask implements kotlin.jvm.functions.Function0 {
    public final byte kind;

    public final boolean flag;
    public final Object target;

    /**
     * Always kind 2, so invoke takes the default branch.
     */
    public KindedTask(kotlin.jvm.functions.Function1 bVar, boolean z) {
        this.kind = (byte) 2;
        this.target = bVar;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit a0Var = kotlin.Unit.INSTANCE;
        byte b2 = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        // The target must match the kind, or the cast throws ClassCastException.
        switch (b2) {
            case 0:
                kotlin.jvm.functions.Function0 aVar = (kotlin.jvm.functions.Function0) obj;
                // Kind 0 runs the target only when flag is true.
                if (z) {
                    aVar.invoke();
                }
                return a0Var;
            case 1:
                FlowHolder flowHolder = (FlowHolder) obj;
                // Kind 1 sends Unit to the flow only when flag is set and the flow is non-null.
                if (z) {
                    kotlinx.coroutines.flow.i flow = ((FlowProvider2) flowHolder).getFlow();
                    if (flow != null) {
                        flow.m(a0Var);
                    }
                }
                return a0Var;
            default:
                ((kotlin.jvm.functions.Function1) obj).invoke(Boolean.valueOf(!z));
                return a0Var;
        }
    }

    public KindedTask(byte b2, Object obj, boolean z) {
        this.kind = b2;
        this.flag = z;
        this.target = obj;
    }
}
