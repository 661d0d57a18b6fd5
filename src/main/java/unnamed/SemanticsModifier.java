package unnamed;

/**
 * Semantics come entirely from block, which runs on every applySemantics call.
 */
public final class SemanticsModifier extends androidx.compose.ui.f.b implements androidx.compose.ui.node.g {

    public final kotlin.jvm.functions.b block;

    public SemanticsModifier(kotlin.jvm.functions.b block) {
        this.block = block;
    }

    @Override
    public final void applySemantics(androidx.compose.ui.semantics.c semanticsPropertyReceiver) {
        this.block.invoke(semanticsPropertyReceiver);
    }
}
