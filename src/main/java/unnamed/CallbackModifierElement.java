/*
 * Compose modifier element holding one callback. create builds a CallbackModifierNode seeded with
 * it, and update moves a changed callback into an existing node. Equality and hashing both rest on
 * that one callback object.
 */
package unnamed;

final class CallbackModifierElement extends androidx.compose.ui.node.f {

    public final kotlin.jvm.functions.Function1 callback;
    public final ActionDispatcher c;

    public CallbackModifierElement(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
        this.c = InspectorDefaults.DEFAULT;
    }

    @Override
    public final androidx.compose.ui.Modifier.Node create() {
        CallbackModifierNode node = new CallbackModifierNode();
        node.callback = this.callback;
        return node;
    }

    @Override
    public final void inspectableProperties(androidx.compose.ui.platform.InspectorInfo inspectorInfo) {
        // Nothing is written into inspectorInfo; the call on c only dereferences the field.
        this.c.getClass();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Callbacks are compared by reference, so two separate lambdas with identical behaviour
        // still make unequal elements.
        return (obj instanceof CallbackModifierElement) && ((CallbackModifierElement) obj).callback == this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void update(androidx.compose.ui.Modifier.Node node) {
        CallbackModifierNode callbackModifierNode = (CallbackModifierNode) node;
        kotlin.jvm.functions.Function1 oldCallback = callbackModifierNode.callback;
        kotlin.jvm.functions.Function1 newCallback = this.callback;
        // Only a different callback reference is stored and followed by p1(); the same reference
        // leaves the node untouched.
        if (newCallback != oldCallback) {
            callbackModifierNode.callback = newCallback;
            callbackModifierNode.p1();
        }
    }
}
