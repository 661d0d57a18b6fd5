/*
 * ViewTimings with fixed values: a 300 ms double-tap timeout, a 400 ms long-press timeout, a touch
 * slop of 16 and no minimum double-tap interval.
 */
package unnamed;

public final class FixedTimingConfig implements ViewTimings {

    @Override
    public final long doubleTapTimeoutMillis() {
        return 300L;
    }

    @Override
    public final long longPressTimeoutMillis() {
        return 400L;
    }

    @Override
    public final float touchSlop() {
        return 16.0f;
    }

    @Override
    public final long doubleTapMinTimeMillis() {
        return 0L;
    }
}
