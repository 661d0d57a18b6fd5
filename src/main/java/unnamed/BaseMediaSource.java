/*
 * Base class for a media source that several callers share. prepareSource registers a caller; for
 * the first one it binds the source to the calling thread's looper and starts the subclass's own
 * preparation. A later caller gets the current timeline at once, if one exists. refreshSourceInfo
 * pushes each new timeline to every registered caller. Enabled callers are tracked separately:
 * prepare runs when the first caller is enabled and disableInternal when the last is disabled.
 * Releasing the last registered caller clears the shared state before releaseSourceInternal runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource {
    /**
     * Every caller that prepared this source, in order. A caller added twice appears twice, and
     * each releaseSource removes only one entry.
     */
    public final ArrayList sourceCallers = new ArrayList(1);
    /**
     * Subset of callers that are enabled. Its changes between empty and non-empty decide when
     * prepare and disableInternal run.
     */
    public final HashSet enabledCallers = new HashSet(1);
    public final DrmDispatcher drmEventDispatcher;
    public final EventDispatcher eventDispatcher;
    /**
     * Looper of the thread that first prepared the source. It is null while no caller is
     * registered.
     */
    public Looper looper;

    public TransferListener transferListener;
    public Timeline timeline;
    public PlayerId playerId;

    public BaseMediaSource() {
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        this.drmEventDispatcher = new DrmDispatcher(copyOnWriteArrayList, 0, null);
        CopyOnWriteArrayList copyOnWriteArrayList2 = new CopyOnWriteArrayList();
        this.eventDispatcher = new EventDispatcher(copyOnWriteArrayList2, 0, null);
    }

    public void maybeThrowSourceInfoRefreshError() {}

    public final void prepareSource(MediaSourceCaller caller, PlayerId playerId, TransferListener transferListener) {
        Looper looperMyLooper = Looper.myLooper();
        Looper looper = this.looper;
        // Every caller must prepare on the looper the source is already bound to. A different
        // looper fails with IllegalArgumentException.
        Preconditions.checkArgument(looper == null || looper == looperMyLooper);
        this.playerId = playerId;
        this.transferListener = transferListener;
        Timeline timeline = this.timeline;
        this.sourceCallers.add(caller);
        // The first caller goes straight into enabledCallers without passing through enable, so
        // prepare is not called for it.
        if (this.looper == null) {
            this.looper = looperMyLooper;
            this.enabledCallers.add(caller);
            // A non-null transfer listener is required only on this first prepare.
            Objects.requireNonNull(transferListener);
            prepareSourceInternal(transferListener);
            return;
        }
        // A later caller is enabled and refreshed at once only when a timeline exists; otherwise
        // it gets one from the next refreshSourceInfo.
        if (timeline != null) {
            enable(caller);
            caller.refresh(this, timeline);
        }
    }

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        ArrayList arrayList = this.sourceCallers;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object caller = arrayList.get(i);
            i++;
            ((MediaSourceCaller) caller).refresh(this, timeline);
        }
    }

    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((BasePeriod) mediaPeriod).getClass();
    }

    public final void releaseSource(MediaSourceCaller caller) {
        ArrayList arrayList = this.sourceCallers;
        arrayList.remove(caller);
        // Once the last registered caller leaves, looper, timeline, player id and enabled set are
        // all reset, so the source can be prepared again on any thread. Otherwise only this caller
        // is disabled.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledCallers.clear();
            releaseSourceInternal();
            return;
        }
        disable(caller);
    }

    public void releaseSourceInternal() {}

    public final void removeEventListener(SampleEventListener eventListener) {
        // Holders are matched by listener identity, not equals, and every matching holder is
        // removed.
        Iterator it = this.eventDispatcher.listeners.iterator();
        while (it.hasNext()) {
            BaseHolder baseHolder = (BaseHolder) it.next();
            if (baseHolder.listener == eventListener) {
                this.eventDispatcher.listeners.remove(baseHolder);
            }
        }
    }

    public final void removeDrmEventListener(DrmEventListener eventListener) {
        // The copy-on-write iterator walks a snapshot, so removing holders while iterating does
        // not disturb the loop.
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) this.drmEventDispatcher.listeners;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            DrmHolder drmHolder = (DrmHolder) it.next();
            if (drmHolder.listener == eventListener) {
                listeners.remove(drmHolder);
            }
        }
    }

    public abstract androidx.media3.common.MediaItem getMediaItem();

    public Timeline getInitialTimeline() {
        return null;
    }

    public boolean isSingleWindow() {
        return true;
    }

    public final void addEventListener(Handler handler, SampleEventListener eventListener) {
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(eventListener);
        EventDispatcher eventDispatcher = this.eventDispatcher;
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(eventListener);
        // Each call wraps the pair in a new holder, so adding the same listener twice registers it
        // twice.
        BaseHolder baseHolder = new BaseHolder();
        baseHolder.handler = handler;
        baseHolder.listener = eventListener;
        eventDispatcher.listeners.add(baseHolder);
    }

    public final void addDrmEventListener(Handler handler, DrmEventListener eventListener) {
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(eventListener);
        DrmDispatcher drmDispatcher = this.drmEventDispatcher;
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(eventListener);
        DrmHolder drmHolder = new DrmHolder();
        drmHolder.handler = handler;
        drmHolder.listener = eventListener;
        ((CopyOnWriteArrayList) drmDispatcher.listeners).add(drmHolder);
    }

    public abstract MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long positionUs);

    public void prepare() {}

    public final void enable(MediaSourceCaller caller) {
        // The source must already be prepared, with its looper set. prepare runs only when the
        // enabled set goes from empty to non-empty.
        Preconditions.checkNotNull(this.looper);
        HashSet hashSet = this.enabledCallers;
        boolean zIsEmpty = hashSet.isEmpty();
        hashSet.add(caller);
        if (zIsEmpty) {
            prepare();
        }
    }

    public final void disable(MediaSourceCaller caller) {
        HashSet hashSet = this.enabledCallers;
        boolean zIsEmpty = hashSet.isEmpty();
        hashSet.remove(caller);
        // disableInternal runs only when the set goes from non-empty to empty. Removing a caller
        // from an already empty set does nothing.
        if (zIsEmpty || !hashSet.isEmpty()) {
            return;
        }
        disableInternal();
    }

    public void disableInternal() {
    }

    public abstract void updateMediaItem(androidx.media3.common.MediaItem mediaItem);
}
