/*
 * Reports selectability by reading a state flag of the wrapped owner. The owner is cast to
 * Modifier.Node, so it must be one.
 */
package unnamed;

public final class SelectableAdapter implements SelectionSource {
    public static final IndexedLambda defaultProps = new IndexedLambda((byte) 16);
    public final NodeOwner wrapped;

    public SelectableAdapter(NodeOwner wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final boolean isSelectable() {
        return ((androidx.compose.ui.Modifier.Node) this.wrapped).k.x_2;
    }
}
