package unnamed;

public final class KindedTask implements kotlin.jvm.functions.a {
    public final byte kind;

    public final boolean flag;
    public final Object target;

    /**
     * Always kind 2, so invoke takes the default branch.
     */
    public KindedTask(kotlin.jvm.functions.b bVar, boolean z) {
        this.kind = (byte) 2;
        this.target = bVar;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.a
    public final Object invoke() {
        kotlin.a0 a0Var = kotlin.a0.a;
        byte b2 = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        // The target must match the kind, or the cast throws ClassCastException.
        switch (b2) {
            case 0:
                kotlin.jvm.functions.a aVar = (kotlin.jvm.functions.a) obj;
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
                ((kotlin.jvm.functions.b) obj).invoke(Boolean.valueOf(!z));
                return a0Var;
        }
    }

    public KindedTask(byte b2, Object obj, boolean z) {
        this.kind = b2;
        this.flag = z;
        this.target = obj;
    }
}
