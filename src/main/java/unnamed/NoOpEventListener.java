/*
 * Listener whose onEvent ignores every pointer event it receives.
 */
package unnamed;

public final class NoOpEventListener implements EventListener {
    @Override
    public final void onEvent(PointerEvent event) {
    }
}
