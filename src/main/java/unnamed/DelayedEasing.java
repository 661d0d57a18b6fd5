/*
 * Float animation curve that holds at start for delayMs, then eases from start to end over
 * durationMs with the given easing. Its total length is the delay plus the duration, in
 * nanoseconds.
 */
package unnamed;

public final class DelayedEasing implements FloatAnimationCurve {
    public final int durationMs;
    public final androidx.compose.animation.core.Easing easing;
    public final long durationNs;
    public final long delayNs;

    public DelayedEasing(int durationMs, int delayMs, androidx.compose.animation.core.Easing easing) {
        this.durationMs = durationMs;
        this.easing = easing;
        this.durationNs = (long) durationMs * 1000000;
        this.delayNs = (long) delayMs * 1000000;
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float start, float end, float velocityStart) {
        // Play time is shifted back by the delay and clamped to [0, duration]. Example: delay
        // 100ms, duration 300ms, play time 250ms gives 150ms and a fraction of 0.5. A zero
        // duration gives fraction 1, so the value jumps straight to end.
        long subtractionResult = (playTimeNanos - this.delayNs);
        long notLessThanZero = Math.max(subtractionResult, 0L);
        long min = Math.min(notLessThanZero, this.durationNs);
        float timingFraction = durationMs == 0 ? 1.0f: (float) min / this.durationNs;

        float transformedFraction = this.easing.e(timingFraction);
        // Linear blend of start and end, weighted by the eased fraction.
        return (end * transformedFraction) + ((1 - transformedFraction) * start);
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float start, float end, float velocityStart) {
        long subtractionResult = (playTimeNanos - this.delayNs);
        long notLessThanZero = Math.max(subtractionResult, 0L);
        long min = Math.min(notLessThanZero, this.durationNs);
        // While still within the delay, the caller's starting velocity is returned unchanged.
        if (min == 0L) return velocityStart;
        
        // min is past the delay, which getValueFromNanos subtracts again, so it is added back.
        float valueBefore = getValueFromNanos(this.delayNs + min - 1000000, start, end, velocityStart);
        float valueAfter = getValueFromNanos(this.delayNs + min, start, end, velocityStart);
        // Value change over a 1ms step, times 1000, gives the velocity per second.
        return (valueAfter - valueBefore) * 1000f;
    }

    @Override
    public final long getDurationNanos(float start, float end, float velocityStart) {
        return this.delayNs + this.durationNs;
    }
}
