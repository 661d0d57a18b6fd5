/*
 * Tracks vsync timing through Choreographer, keeping the latest frame time and a frame period.
 * start registers for display changes and posts a vsync callback, and a change to display 0
 * re-posts it. Each vsync refreshes both fields and schedules a delayed follow-up. stop undoes
 * this and resets both fields to the unknown value.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class DisplayVsyncClock extends VsyncClockBase implements Choreographer.VsyncCallback {

    public final Handler handler;

    public DisplayVsyncClock(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
        this.handler = PaddingBytes.createHandler(null);
    }

    @Override
    public final void start() {
        Handler looperHandler = PaddingBytes.createHandler(null);
        this.displayManager.registerDisplayListener(this, looperHandler);
        Choreographer choreographer = this.choreographer;
        // Removing first keeps a repeated start from leaving two pending callbacks for this clock.
        choreographer.removeVsyncCallback(this);
        choreographer.postVsyncCallback(this);
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.handler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        this.frameTimeNanos = -9223372036854775807L;
        this.framePeriodNanos = -9223372036854775807L;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        // Only the default display is tracked.
        if (i == 0) {
            // Dropping the pending delayed task and re-posting restarts timing from the next
            // vsync.
            this.handler.removeCallbacksAndMessages(null);
            Choreographer choreographer = this.choreographer;
            choreographer.removeVsyncCallback(this);
            choreographer.postVsyncCallback(this);
        }
    }

    @Override // android.view.Choreographer.VsyncCallback
    public final void onVsync(Choreographer.FrameData frameData) {
        this.frameTimeNanos = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        if (frameTimelines.length >= 2) {
            // The period is the gap between the first two expected presentation times, e.g.
            // 1,000,000 and 17,666,667 ns give 16,666,667 ns. A zero gap is stored as unknown.
            long nanos = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
            if (nanos == 0) {
                nanos = -9223372036854775807L;
            }
            this.framePeriodNanos = nanos;
        } else {
            this.framePeriodNanos = -9223372036854775807L;
        }
        // Clearing first keeps at most one delayed runnable pending, rescheduled 500 ms after each
        // vsync.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new DelayedFrameRunnable(this, (byte) 2), 500L);
    }
}
