/*
 * Compose semantics node whose applySemantics passes the receiver to a stored block; N0 reports
 * mergeDescendants and O0 reports enabled. enabled and semanticsBlock can be reassigned after
 * construction, while mergeDescendants is fixed.
 */
package unnamed;

public final class SemanticsModifier2 extends androidx.compose.ui.Modifier.Node implements androidx.compose.ui.node.SemanticsModifierNode {
    public boolean enabled;
    public final boolean mergeDescendants;
    public kotlin.jvm.functions.Function1 semanticsBlock;

    public SemanticsModifier2(final boolean enabled, final boolean mergeDescendants, final kotlin.jvm.functions.Function1 semanticsBlock) {
        this.enabled = enabled;
        this.mergeDescendants = mergeDescendants;
        this.semanticsBlock = semanticsBlock;
    }

    @Override
    public final boolean N0() {
        return this.mergeDescendants;
    }
    
    @Override
    public final boolean O0() {
        return this.enabled;
    }

    @Override
    public final void applySemantics(final androidx.compose.ui.semantics.SemanticsPropertyReceiver config) {
        // Each call runs the current block, so a reassigned semanticsBlock takes effect on the
        // next application.
        this.semanticsBlock.invoke(config);
    }
}
