/*
 * Implements several single-method callback interfaces over one stored target. The byte kind
 * selects the branch inside writeTo and invoke. align, accept, createTrackList, timeToIndex,
 * removeObserver and onActivityResult each cast target to their own type. An instance therefore
 * works only through the interfaces that match the type of its target; any other call fails with
 * ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TaggedDispatcher implements androidx.activity.result.ActivityResultCallback, AlignmentProvider, ItemSink, TrackListFactory, TimeToIndexMapper, ListenerAction {
    public final byte kind;
    public final Object target;

    /**
     * Sets kind to 5; only target is stored.
     */
    public TaggedDispatcher(final DispatchOwner owner, final Object target, final long extra) {
        this.kind = 5;
        this.target = target;
    }

    public TaggedDispatcher(final DispatchOwner owner, final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedDispatcher(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int align(final int size, final androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        final androidx.compose.ui.Alignment.c alignment = (androidx.compose.ui.Alignment.c)this.target;
        final androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
        // The result comes from the target's a with 0 and the given size.
        return alignment.a(0, size);
    }

    @Override
    public void accept(final Object o) {
        ((ImmutableList.Builder)this.target).add((MediaItemEntry)o);
    }

    @Override
    public ImmutableList createTrackList(final int rendererIndex, final TrackGroupSpec group, final int[] support) {
        final TrackSelectionParams params = (TrackSelectionParams)this.target;
        final ImmutableList.Builder builder = ImmutableList.builder();
        // Builds one TrackCandidate per track in the group, so support needs at least group.length
        // entries.
        for (int i = 0; i < group.length; ++i) {
            builder.add(new TrackCandidate(rendererIndex, group, i, params, support[i]));
        }
        return builder.build();
    }

    @Override
    public long timeToIndex(final long timeUs) {
        final StreamInfo streamInfo = (StreamInfo)this.target;
        // The microseconds are scaled to a sample index before being bounded by 0 and totalSamples
        // - 1. For example, 500000 us at 44100 Hz gives 22050.
        return PaddingBytes.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    public void writeTo(final long timeUs, final ByteReader byteReader) {
        final byte kind = this.kind;
        final Object target = this.target;
        // Kind 16 reads the outputs of a CaptionReaderHost and kind 20 those of a SeiReaderHost,
        // both through consume. Every other kind treats the target as a SeiReaderHost and uses
        // consumeCcData.
        switch (kind) {
            case 16:
                CaptionParser.consume(timeUs, byteReader, ((CaptionReaderHost)target).outputs);
                return;
            case 20:
                CaptionParser.consume(timeUs, byteReader, ((SeiReaderHost)target).outputs);
                return;
            default:
                CaptionParser.consumeCcData(timeUs, byteReader, ((SeiReaderHost)target).outputs);
                return;
        }
    }

    public void removeObserver() {
        final kotlin.jvm.functions.Function2 observer = (kotlin.jvm.functions.Function2)this.target;
        // The list is replaced rather than edited, with the swap done under LOCK, so concurrent
        // removals do not interleave.
        synchronized (GlobalObservers.LOCK) {
            GlobalObservers.observers = kotlin.collections.CollectionsKt.W(GlobalObservers.observers, observer);
        }
    }

    @Override
    public void invoke(final Object o) {
        final byte kind = this.kind;
        final Object target = this.target;
        // Kinds 3, 4 and 5 treat the argument as PlaybackMetrics; kinds 8 to 12 and every other
        // kind treat it as a Player.Listener.
        switch (kind) {
            case 3: {
                final androidx.media3.common.c attributes = (androidx.media3.common.c)target;
                ((PlaybackMetrics)o).mediaAttributes = attributes;
                return;
            }
            case 4: {
                final FrameCounters counters = (FrameCounters)target;
                final PlaybackMetrics metrics = (PlaybackMetrics)o;
                // The counters are added, so repeated calls accumulate into the same metrics.
                metrics.droppedFrames += counters.droppedFrames;
                metrics.skippedFrames += counters.skippedFrames;
                return;
            }
            case 5: {
                ((PlaybackMetrics)o).getClass();
                return;
            }
            case 8: {
                final PlaybackError error = (PlaybackError)target;
                ((androidx.media3.common.Player.Listener)o).f(error);
                return;
            }
            case 9: {
                final androidx.media3.common.AudioAttributes value = (androidx.media3.common.AudioAttributes)target;
                ((androidx.media3.common.Player.Listener)o).A(value);
                return;
            }
            case 10: {
                final TrackSelectionOptions options = (TrackSelectionOptions)target;
                ((androidx.media3.common.Player.Listener)o).i(options);
                return;
            }
            case 11: {
                final PlaybackSpeed speed = (PlaybackSpeed)target;
                ((androidx.media3.common.Player.Listener)o).F(speed);
                return;
            }
            case 12: {
                final ErrorEvent event = (ErrorEvent)target;
                ((androidx.media3.common.Player.Listener)o).f(event.source.playbackError);
                return;
            }
            default: {
                final MediaInfo mediaInfo = (MediaInfo)target;
                ((androidx.media3.common.Player.Listener)o).z(mediaInfo);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(final Object o) {
        ((kotlin.jvm.functions.Function1)((androidx.compose.runtime.State)this.target).getValue()).invoke(o);
    }
}
