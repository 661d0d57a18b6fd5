/*
 * Base class for layout modifier nodes; all subclasses share one static default spec instance.
 */
package unnamed;

public abstract class LayoutModifierBase extends androidx.compose.ui.Modifier.Node implements LayoutNodeModifier {
    public static final IndexedSpec defaultSpec = new IndexedSpec((byte) 17, false);
}
