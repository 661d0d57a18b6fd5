package unnamed;

/**
 * Signals that an anchored drag has finished.
 */
public final class AnchoredDragFinishedEvent extends DraggableEvent {

    /**
     * Fixed message; the byte 0 is passed unchanged to DraggableEvent.
     */
    public AnchoredDragFinishedEvent() {
        super("Anchored drag finished", (byte) 0);
    }
}
