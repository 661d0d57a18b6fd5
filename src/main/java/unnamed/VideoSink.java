/*
 * Declares the contract for a video output stage. It covers surface, listener and scaling setup,
 * stream registration with a format, offset and effects list, per-frame queueing and rendering by
 * playback position, and lifecycle calls for start, stop, flush, end of stream, release and reset.
 * render is the only method declared to throw a checked exception, VideoSinkException.
 */
package unnamed;

import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

public interface VideoSink {
    boolean isInitialized();

    void setSurface(final Surface surface, final SurfaceSize size);

    void registerStream(final StreamFormat format, final long offsetUs, final int inputType, final List effects);

    void setVideoGraph(final FrameGraph graph);

    void initialize();

    void setListener(final SinkListener listener, final Executor executor);

    void setVideoScalingMode(final int mode);

    Surface getSurface();

    void setVideoEffects(List effects);

    boolean isReady();

    boolean queueInputFrame(final long timeUs, final FrameCallback callback);

    boolean handleInputBuffer(final StreamFormat format);

    void setRenderingStarted(final boolean started);

    void render(final long positionUs, final long elapsedRealtimeUs) throws VideoSinkException;

    void flush();

    void setPlaybackSpeed(final float speed);

    void start();

    void setPosition(final long positionUs);

    void setEndOfStream(final boolean endOfStream);

    boolean hasPendingOutput(final boolean rendererReady);

    void stop();

    void signalEndOfStream();

    void release();

    void reset();
}
