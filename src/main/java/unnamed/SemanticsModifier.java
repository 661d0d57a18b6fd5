/*
 * Compose modifier node whose applySemantics runs the stored block on the given
 * SemanticsPropertyReceiver, so the caller supplies semantics as a lambda.
 */
package unnamed;

public final class SemanticsModifier extends androidx.compose.ui.Modifier.Node implements androidx.compose.ui.node.SemanticsModifierNode {

    public final kotlin.jvm.functions.Function1 block;

    public SemanticsModifier(kotlin.jvm.functions.Function1 block) {
        this.block = block;
    }

    @Override
    public final void applySemantics(androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsPropertyReceiver) {
        this.block.invoke(semanticsPropertyReceiver);
    }
}
