/*
 * Mutable holder of a start time, a velocity and an end time.
 */
package unnamed;

public final class TimingState {

    public long startTime;
    public float velocity;
    public long endTime;

    /**
     * Sets both times to one above Long.MIN_VALUE and velocity to the most negative finite float
     * instead of zero.
     */
    public TimingState() {
        this.startTime = -9_223_372_036_854_775_807L;
        this.velocity = -3.4028235E38f;
        this.endTime = -9_223_372_036_854_775_807L;
    }

    // Leaves every field at its zero value.
    public TimingState(int unused) {}
}
