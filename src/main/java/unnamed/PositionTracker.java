/*
 * Tracks a position, reports reversal, and by default reports no animation.
 */
package unnamed;

public interface PositionTracker {
    TrackedPosition createTracker(long receiver);
    long currentPosition();
    boolean isReversed();

    default boolean isAnimating() {
        return false;
    }
}
