/*
 * Builds Android media-metrics reports. onSessionActive closes any open report and starts a
 * builder for a non-ad session. updateTimelineMetrics fills in stream type, duration and playback
 * type. finishMetrics adds counters and the session's network totals, submits the result and
 * resets per-session state. reportTrackChange sends one TrackChangeEvent per call. All reports
 * reach the PlaybackSession through Runnables on the executor, and the constructor makes this
 * recorder its SessionTracker's listener.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class PlaybackMetricsRecorder {
    public final WindowInfo window = new WindowInfo();
    public final PeriodInfo period = new PeriodInfo();
    /**
     * Both maps are keyed by session id with Long values. finishMetrics reads them for the open
     * session and treats a missing entry as 0; onSessionFinished removes them.
     */
    public final HashMap bytesRead = new HashMap();
    public final HashMap transferDurations = new HashMap();
    /**
     * Track events are timed relative to this value: created at 10000 with an event at 12500 gives
     * 2500 ms.
     */
    public final long startTimeMs = SystemClock.elapsedRealtime();
    public final PlaybackSession session;
    public PlaybackMetrics.Builder metricsBuilder;
    public String sessionId;
    public int videoFramesDropped;
    public int videoFramesPlayed;
    public int audioUnderruns;
    public int currentState;
    public androidx.media3.common.c pendingError;
    public ObjectHolder pendingVideoFormat;
    public ObjectHolder pendingAudioFormat;
    public ObjectHolder pendingTextFormat;
    public TrackFormat currentVideoFormat;
    public TrackFormat currentAudioFormat;
    public TrackFormat currentTextFormat;
    public boolean pendingReset;
    public boolean seekPending;
    public boolean errorPending;
    public final SessionTracker sessionTracker;
    public final Executor executor;
    public final Context context;
    /**
     * Set once timeline data or a track change has been recorded; finishMetrics submits nothing
     * while it is false.
     */
    public boolean hasData;
    public int lastNetworkType;
    public int lastPlaybackState;

    public PlaybackMetricsRecorder(Context context, PlaybackSession playbackSession) {
        this.context = context.getApplicationContext();
        this.session = playbackSession;
        this.executor = ExecutorProvider.newExecutor();
        SessionTracker tracker = new SessionTracker();
        this.sessionTracker = tracker;
        tracker.listener = this;
    }

    /**
     * A null holder gives false. Otherwise holder.secondary, which must be a non-null String, is
     * compared with the tracker's current session id, read under the tracker's lock.
     */
    public final boolean isCurrentSession(ObjectHolder holder) {
        if (holder != null) {
            String holderSessionId = (String) holder.secondary;
            SessionTracker tracker = this.sessionTracker;
            String currentSessionId;
            synchronized (tracker) {
                currentSessionId = tracker.currentSessionId;
            }
            if (holderSessionId.equals(currentSessionId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Submits only with an open builder and hasData, but the reset below runs either way, so a
     * report without data is dropped. The network maps are left as they are.
     */
    public final void finishMetrics() {
        if (this.metricsBuilder != null && this.hasData) {
            this.metricsBuilder.setAudioUnderrunCount(this.audioUnderruns);
            this.metricsBuilder.setVideoFramesDropped(this.videoFramesDropped);
            this.metricsBuilder.setVideoFramesPlayed(this.videoFramesPlayed);
            Long duration = (Long) this.transferDurations.get(this.sessionId);
            this.metricsBuilder.setNetworkTransferDurationMillis(duration == null ? 0L : duration.longValue());
            Long bytes = (Long) this.bytesRead.get(this.sessionId);
            this.metricsBuilder.setNetworkBytesRead(bytes == null ? 0L : bytes.longValue());
            // Stream source is 1 when bytes read is positive and 0 otherwise: 5000 bytes gives 1,
            // while a missing entry or 0 bytes gives 0.
            this.metricsBuilder.setStreamSource((bytes == null || bytes.longValue() <= 0) ? 0 : 1);
            final PlaybackMetrics metrics = this.metricsBuilder.build();
            this.executor.execute(new Runnable() {
                public final void run() {
                    PlaybackSession playbackSession = session;
                    playbackSession.reportPlaybackMetrics(metrics);
                }
            });
        }
        this.metricsBuilder = null;
        this.sessionId = null;
        this.audioUnderruns = 0;
        this.videoFramesDropped = 0;
        this.videoFramesPlayed = 0;
        this.currentVideoFormat = null;
        this.currentAudioFormat = null;
        this.currentTextFormat = null;
        this.hasData = false;
    }

    public final void updateTimelineMetrics(MediaTimeline timeline, PeriodId periodId) {
        int periodIndex;
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        // A null periodId, or a period uid absent from the timeline, leaves builder and hasData
        // untouched. Otherwise builder must be non-null, since it is used without a check.
        if (periodId != null && (periodIndex = timeline.indexOfPeriod(periodId.periodUid)) != -1) {
            PeriodInfo period = this.period;
            int streamType = 0;
            timeline.getPeriod(periodIndex, period, false);
            int windowIndex = period.windowIndex;
            WindowInfo window = this.window;
            timeline.getWindow(windowIndex, window);
            PlaybackSource source = window.mediaItem.localConfiguration;
            int playbackType = 2;
            if (source != null) {
                int contentType = PaddingBytes.inferContentType(source.uri, source.mimeType);
                // Content type 0 maps to 3, 1 to 5, 2 to 4 and any other to 1, while a missing
                // local configuration gives 0. For example, contentType 2 sets stream type 4.
                streamType = contentType != 0 ? contentType != 1 ? contentType != 2 ? 1 : 4 : 5 : 3;
            }
            builder.setStreamType(streamType);
            // Duration is set only when durationUs is not -9223372036854775807 and the window is
            // not a placeholder, not dynamic and not live.
            if (window.durationUs != -9223372036854775807L && !window.isPlaceholder && !window.isDynamic && !window.isLive()) {
                builder.setMediaDurationMillis(PaddingBytes.usToMs(window.durationUs));
            }
            if (!window.isLive()) {
                playbackType = 1;
            }
            builder.setPlaybackType(playbackType);
            this.hasData = true;
        }
    }

    public final void onSessionActive(PlaybackEventInfo eventInfo, String activeSessionId) {
        PeriodId periodId = eventInfo.periodId;
        // Ad periods leave the open report untouched. finishMetrics must run before sessionId is
        // replaced, because it reads the maps with the old id and then clears sessionId.
        if (periodId == null || !periodId.isAd()) {
            finishMetrics();
            this.sessionId = activeSessionId;
            PlaybackMetrics.Builder playerName = new PlaybackMetrics.Builder().setPlayerName("AndroidXMedia3");
            PlaybackMetrics.Builder playerVersion = playerName.setPlayerVersion("1.11.1");
            this.metricsBuilder = playerVersion;
            updateTimelineMetrics(eventInfo.timeline, eventInfo.periodId);
        }
    }

    public final void onSessionFinished(PlaybackEventInfo eventInfo, String finishedSessionId) {
        PeriodId periodId = eventInfo.periodId;
        // Only a non-ad event for the open session closes the report, but the map entries for
        // finishedSessionId are removed in every case.
        if ((periodId == null || !periodId.isAd()) && finishedSessionId.equals(this.sessionId)) {
            finishMetrics();
        }
        this.transferDurations.remove(finishedSessionId);
        this.bytesRead.remove(finishedSessionId);
    }

    public final void reportTrackChange(int type, long timeMs, TrackFormat format) {
        int reason = 2;
        TrackChangeEvent.Builder builder = new TrackChangeEvent.Builder(type).setTimeSinceCreatedMillis(timeMs - this.startTimeMs);
        // A null format reports track state 0 with no other fields. Otherwise the event gets state
        // 1, reason 2, and each attribute only when it differs from its -1 or null marker.
        if (format == null) {
            builder.setTrackState(0);
        } else {
            builder.setTrackState(1);
            builder.setTrackChangeReason(reason);
            String containerMimeType = format.containerMimeType;
            if (containerMimeType != null) {
                builder.setContainerMimeType(containerMimeType);
            }
            String sampleMimeType = format.sampleMimeType;
            if (sampleMimeType != null) {
                builder.setSampleMimeType(sampleMimeType);
            }
            String codecs = format.codecs;
            if (codecs != null) {
                builder.setCodecName(codecs);
            }
            int bitrate = format.bitrate;
            if (bitrate != -1) {
                builder.setBitrate(bitrate);
            }
            int width = format.width;
            if (width != -1) {
                builder.setWidth(width);
            }
            int height = format.height;
            if (height != -1) {
                builder.setHeight(height);
            }
            int channelCount = format.channelCount;
            if (channelCount != -1) {
                builder.setChannelCount(channelCount);
            }
            int sampleRate = format.sampleRate;
            if (sampleRate != -1) {
                builder.setAudioSampleRate(sampleRate);
            }
            String language = format.language;
            if (language != null) {
                String unusedLabel = PaddingBytes.LABEL;
                // Limit -1 keeps empty parts: "en-US" gives "en" and "US", "zh-Hant-TW" gives "zh"
                // and "Hant", "en" gives no region, and "en-" gives region "".
                String[] parts = language.split("-", -1);
                Pair pair = Pair.create(parts[0], parts.length >= 2 ? parts[1] : null);
                builder.setLanguage((String) pair.first);
                Object region = pair.second;
                if (region != null) {
                    builder.setLanguageRegion((String) region);
                }
            }
            float frameRate = format.frameRate;
            if (frameRate != -1.0f) {
                builder.setVideoFrameRate(frameRate);
            }
        }
        // hasData is set even when format is null, so reporting an absent track still lets
        // finishMetrics submit.
        this.hasData = true;
        final TrackChangeEvent event = builder.build();
        this.executor.execute(new Runnable() {
            public final void run() {
                PlaybackSession playbackSession = session;
                playbackSession.reportTrackChangeEvent(event);
            }
        });
    }
}
