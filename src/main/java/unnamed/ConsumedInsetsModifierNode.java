/*
 * Keeps a node's incoming insets and the value its subclass's consumeInsets derives from them,
 * under one traversal key. Attaching walks ancestors and then recomputes; detaching sets
 * consumedInsets back to insets and walks descendants, each walk using an InsetsTraversal flagged
 * 1 or 0.
 */
package unnamed;

public abstract class ConsumedInsetsModifierNode extends androidx.compose.ui.Modifier.Node implements TraversableKeyNode {
    public androidx.compose.foundation.layout.WindowInsets insets;
    public androidx.compose.foundation.layout.WindowInsets consumedInsets;

    public ConsumedInsetsModifierNode() {
        this.insets = androidx.compose.foundation.layout.q0.a;
        this.consumedInsets = insets;
    }

    @Override
    public void onAttach() {
        MeasureUtils.traverseAncestors(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsTraversal(this, (byte) 1));
        // Runs after the ancestor walk and before super.onAttach, so consumeInsets reads insets as
        // they stand once that walk ends.
        this.updateConsumedInsets();
        super.onAttach();
    }

    @Override
    public void onDetach() {
        this.consumedInsets = this.insets;
        MeasureUtils.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsTraversal(this, (byte) 0));
        super.onDetach();
    }

    @Override
    public final void onReset() {
        super.onReset();
        // Only insets goes back to q0.a here; consumedInsets keeps its last value until the next
        // update.
        this.insets = androidx.compose.foundation.layout.q0.a;
    }

    public abstract androidx.compose.foundation.layout.WindowInsets consumeInsets(androidx.compose.foundation.layout.WindowInsets inset);

    public void updateConsumedInsets() {
        this.consumedInsets = this.consumeInsets(this.insets);
        // Descendants are walked after consumedInsets is replaced, so the walk starts with the new
        // value in place.
        MeasureUtils.traverseDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsTraversal(this, (byte) 0));
    }

    @Override
    public final Object traverseKey() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }
}
