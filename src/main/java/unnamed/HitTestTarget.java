/*
 * Contract for a kind of modifier node that takes part in hit testing. It matches nodes, gives a
 * priority, checks bounds and records hits in a result list. Every node counts as enabled unless
 * an implementation overrides isEnabledFor.
 */
package unnamed;

public interface HitTestTarget {
    default boolean isEnabledFor(androidx.compose.ui.Modifier.Node node) {
        return true;
    }

    boolean matches(androidx.compose.ui.Modifier.Node node);

    int getPriority();

    void hit(NodeCoordinates coordinates, long pointerPriority, HitTestResultList hitTestResult, int depth, boolean contains);

    boolean isHit(HitTestResultList hitTestResult, NodeCoordinates coordinates);

    boolean isInBounds(NodeCoordinates coordinates);
}
