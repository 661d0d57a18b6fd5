/*
 * Zero-argument action that calls onComplete on its callbacks when mode is 0 and onCancel for any
 * other mode, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuspendCancelAction implements Function0 {
    public final GestureCallbacks callbacks;
    public final byte mode;

    public SuspendCancelAction(GestureCallbacks callbacks, byte mode) {
        this.mode = mode;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Any nonzero mode, not only 1, is routed to onCancel.
        switch (mode) {
            case 0:
                callbacks.onComplete();
                break;
            default:
                callbacks.onCancel();
                break;
        }
        return Unit.INSTANCE;
    }
}
