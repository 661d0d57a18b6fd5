/*
 * A seeker with fixed answers: data end -1, average bitrate -2147483647, and time 0 for any
 * position. The duration is passed to DurationSeekBase.
 */
package unnamed;

public final class UnsetTimeline extends DurationSeekBase implements StreamSeeker {
    public UnsetTimeline(long durationUs) {
        super(durationUs);
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }

    @Override
    public int getAverageBitrate() {
        return -2147483647;
    }

    @Override
    public long getTimeUs(long position) {
        return 0L;
    }
}
