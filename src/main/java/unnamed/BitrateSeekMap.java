/*
 * Maps playback time to byte positions in a stream split into equal blocks of spec.blockSize bytes
 * starting at dataOffset, and back. The constructor fixes the block count and total duration once.
 * createTracker converts a time to a clamped block index, turns it into a byte position, and uses
 * blockToTimeUs to report the exact time of that block and, when needed, the next one.
 */
package unnamed;

import java.math.RoundingMode;

/**
 * A seek map over fixed-size data blocks.
 */
public final class BitrateSeekMap implements PositionTracker {

    public final SeekSpec spec;
    public final int sampleRate;
    public final long dataOffset;
    public final long blockCount;
    public final long durationUs;

    public BitrateSeekMap(SeekSpec spec, int sampleRate, long firstFrameOffset, long endPosition) {
        this.spec = spec;
        this.sampleRate = sampleRate;
        this.dataOffset = firstFrameOffset;
        // Integer division drops any partial tail block; 1000 bytes with blockSize 300 gives 3
        // blocks.
        this.blockCount = (endPosition - firstFrameOffset) / spec.blockSize;
        this.durationUs = blockToTimeUs(this.blockCount);
    }

    @Override
    public final boolean isReversed() {
        return true;
    }

    @Override
    public final SeekPoints createTracker(long timeUs) {
        SeekSpec spec = this.spec;
        // Clamped to the last whole block so out-of-range times still land inside the data.
        long block =
                PaddingBytes.clamp(
                        (long) spec.timescale * timeUs / ((long) sampleRate * 1000000L),
                        /* min= */ 0,
                        /* max= */ blockCount - 1);
        long blockPosition = dataOffset + block * spec.blockSize;
        long time = blockToTimeUs(block);

        SeekPoint seekPoint = new SeekPoint(time, blockPosition);
        // One point suffices when the block starts at or after the target or no later block
        // exists. With sampleRate and timescale both 1, timeUs 2,500,000 gives block 2 at
        // 2,000,000, so block 3 at 3,000,000 is added.
        if (time >= timeUs || block == blockCount - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            long secondBlock = block + 1;
            long secondBlockPosition = dataOffset + secondBlock * spec.blockSize;
            long secondTime = blockToTimeUs(secondBlock);
            SeekPoint secondSeekPoint = new SeekPoint(secondTime, secondBlockPosition);
            return new SeekPoints(seekPoint, secondSeekPoint);
        }
    }

    /**
     * Reports the total duration computed in the constructor.
     */
    @Override public final long currentPosition() {
        return durationUs;
    }

    public final long blockToTimeUs(long block) {
        long numerator = block * (long) sampleRate;
        long denominator = (long) spec.timescale;
        // Computes block * sampleRate * 1,000,000 / timescale, rounding down.
        return PaddingBytes.scaleLargeValue(numerator, 1000000L, denominator, RoundingMode.DOWN);
    }
}
