/*
 * Timing source whose period ignores its frame arguments and equals start plus duration
 * milliseconds in nanoseconds, e.g. 100 + 250 gives 350,000,000.
 */
package unnamed;

public interface FrameTimingPolicy extends TimingSource {

    @Override
    default long periodNanos(FrameTimes frameTimes, FrameTimes frameTimes2, FrameTimes frameTimes3) {
        int duration = durationMillis();
        return (startMillis() + duration) * 1000000L;
    }

    int durationMillis();

    int startMillis();
}
