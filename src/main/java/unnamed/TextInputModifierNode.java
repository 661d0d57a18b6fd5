/*
 * Keeps a node registered as its service's activeNode from attach until detach, and stores the
 * latest layout coordinates in snapshot state so readers see updates. onAttach checks the slot is
 * empty before claiming it, and onDetach asks the service to remove this node.
 */
package unnamed;

/**
 * A modifier node that registers itself with its input service while attached.
 */
public final class TextInputModifierNode extends androidx.compose.ui.Modifier.Node implements LayoutAwareNode, ModifierNode, DensityAwareNode, TextInputNode {
    public FlowHolder service;
    public TextFieldState textFieldState;
    public TextInputSession session;
    /**
     * Starts as null until updateCoordinates first runs.
     */
    public final androidx.compose.runtime.MutableState layoutCoordinates;

    public TextInputModifierNode(FlowHolder service, TextFieldState textFieldState, TextInputSession session) {
        this.service = service;
        this.textFieldState = textFieldState;
        this.session = session;
        this.layoutCoordinates = androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
    }

    @Override
    public final void updateCoordinates(LayoutCoordinates coordinates) {
        this.layoutCoordinates.setValue(coordinates);
    }

    @Override
    public final void onAttach() {
        FlowHolder service = this.service;
        // Only one node may be active per service; an existing activeNode triggers the requireNull
        // check with this message.
        if (service.activeNode != null) {
            Preconditions2.requireNull("Expected textInputModifierNode to be null");
        }
        service.activeNode = this;
    }

    @Override
    public final void onDetach() {
        // Hands removal to the service rather than clearing activeNode directly.
        service.removeNode(this);
    }
}
