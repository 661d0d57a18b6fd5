/*
 * One Runnable class that performs many unrelated small jobs, chosen by the kind byte given at
 * construction. Each case casts target and payload to its own types and does one action, mostly
 * handing the payload to a listener, session or player. Kinds 5 and 27 build further TaskRunnables
 * of kinds 4 and 28 to continue the work on a Handler or on a new thread. Any kind outside 0 to 28
 * reaches the default case, which binds a lifecycle. The fields are final, so running one instance
 * again repeats the same job.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;
import android.view.Surface;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run; bytes outside 0 to 28, negative ones included, go to the default
     * case.
     */
    public final byte kind;
	/**
	 * The object acted on. Its expected type depends on kind, and a mismatch fails with
	 * ClassCastException only when run.
	 */
	public final Object target;
    /**
     * Argument for the action, cast per kind in the same way as target.
     */
    public final Object payload;

	public TaskRunnable(Object target, Object payload, byte kind) {
        super();
        this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	public final void run() {
        byte _kind = this.kind;
        // Only case 19 uses this. It stays 0 when no ConnectivityManager is returned or when
        // reading the active network throws SecurityException.
        int networkType = 0;
        // Only case 10 uses this. It starts true and is cleared when no discontinuity is to be
        // reported.
        boolean complexQueueChanged = true;
        switch (_kind) {
            case 0:
                NoBrush.applyEntries((EntrySource) this.target, (LongSparseArray) this.payload);
                return;
            case 1:
                Context context = (Context) this.target;
                ReadySignal callback = (ReadySignal) this.payload;
                // The static field is assigned before signal(), so it is already set when the
                // callback is told to continue.
                BundleFactory.audioManager = (AudioManager) context.getSystemService("audio");
                callback.signal();
                return;
            case 2:
                ObjectHolder zh0Holder = (ObjectHolder) this.target;
                Config tracksInfo = (Config) this.payload;
                PlayerListenerBridge bridge = (PlayerListenerBridge) zh0Holder.secondary;
                String str = PaddingBytes.NAME;
                bridge.player.F.y(tracksInfo);
                return;
            case 3:
                ObjectHolder holder = (ObjectHolder) this.target;
                DecoderStats listener = (DecoderStats) this.payload;
                synchronized (listener) {
                }
                PlayerListenerBridge bridge2 = (PlayerListenerBridge) holder.secondary;
                String str2 = PaddingBytes.NAME;
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) bridge2.player.s;
                // The event time is computed for the period currently held by the analytics period
                // queue, then dispatched under id 1013 with an EventAction tagged 19.
                EventStamp eventTime = analytics.eventTimeFor((MediaPeriodKey) analytics.periodQueue.currentPeriod);
                analytics.dispatch(eventTime, 1013, new EventAction((byte) 19));
                return;
            case 4:
                AudioRoutingListener audioSinkListener = (AudioRoutingListener) target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) payload;

                AttachedSink attachedSink;
                Context context1;
                androidx.media3.common.AudioAttributes attributes;
                List audioProfiles;
                CapabilitiesReceiver userVisibleHdmiDevice;
                // Work happens only when a sink is attached, a capabilities receiver exists and
                // the routed device differs from the one already recorded; a repeat of the same
                // device is ignored.
                if ((attachedSink = (AttachedSink) audioSinkListener.sink) != null && (userVisibleHdmiDevice = ((AudioOutput) ((TaggedDelegate) audioSinkListener.owner).delegate).capabilitiesReceiver) != null && !audioDeviceInfo.equals(userVisibleHdmiDevice.routedDevice)) {
                    userVisibleHdmiDevice.routedDevice = audioDeviceInfo;
                    context1 = userVisibleHdmiDevice.context;
                    attributes = userVisibleHdmiDevice.attributes;
                    audioProfiles = userVisibleHdmiDevice.profiles();
                    ImmutableList defaultProfiles = OutputCapabilities.DEFAULT_PROFILES;
                    // Registering a null receiver for the HDMI plug action only returns the last
                    // sticky broadcast, if any, without subscribing. That intent feeds the
                    // capability resolution together with the attributes, device and profiles.
                    OutputCapabilities caps = OutputCapabilities.resolve(context1, context1.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), attributes, audioDeviceInfo, audioProfiles);
                    userVisibleHdmiDevice.onCapabilitiesChanged(caps);
                }
                return;
            case 5:
                AudioRoutingListener audioSinkListener1 = (AudioRoutingListener) this.target;
                Handler handler1 = (Handler) audioSinkListener1.handler;
                AudioRouting audioRouting = (AudioRouting) this.payload;
                // A null routed device posts nothing. Otherwise a kind-4 task is posted, so the
                // comparison and update run on the listener's handler thread.
                AudioDeviceInfo deviceInfo = audioRouting.getRoutedDevice();
                if (deviceInfo != null) {
                    handler1.post(new TaskRunnable(audioSinkListener1, deviceInfo, (byte)4));
                }
                return;
            case 6:
                MirroredValue atomicMirror = (MirroredValue) target;
                ValueMapping mapping = (ValueMapping) payload;
                Object currentValue = atomicMirror.value;
                // The mapped value is stored on the mirror first. A kind-1 StateUpdateTask
                // carrying it is then posted only if the dispatcher's looper thread is still
                // alive; when it is not, the stored value still changes but nothing is posted.
                Object newValue = mapping.apply(currentValue);
                atomicMirror.value = newValue;
                StateUpdateTask task = new StateUpdateTask(atomicMirror, newValue, (byte)1);
                LooperHandler dispatcher = (LooperHandler) atomicMirror.dispatcher;
                if (dispatcher.handler.getLooper().getThread().isAlive()) {
                    dispatcher.post(task);
                }
                return;
            case 7:
                androidx.activity.a activity = (androidx.activity.a) this.target;
                ActivityCallback activityCallback = (ActivityCallback) this.payload;
                int i = androidx.activity.a.F;
                activity.k.a(new CallbackRegistration(activityCallback, activity));
                return;
            case 8:
                PreacquiredSession preacquired = (PreacquiredSession) this.target;
                MediaFormat format = (MediaFormat) this.payload;
                SessionManager sessionManager = preacquired.manager;
                // A session is acquired only while prepareCount is non-zero and this entry is not
                // released. checkNotNull throws NullPointerException when playbackLooper is null,
                // before the entry is added to preacquiredSessions.
                if (sessionManager.prepareCount != 0 && !preacquired.released) {
                    preacquired.session = sessionManager.acquireSession(Preconditions.checkNotNull(sessionManager.playbackLooper), preacquired.eventDispatcher, format, false);
                    sessionManager.preacquiredSessions.add(preacquired);
                    return;
                }
                return;
            case 9:
                ObjectHolder holder1 = (ObjectHolder) this.target;
                VideoDimensions videoSize = (VideoDimensions) this.payload;
                VideoOutputHost videoHost = (VideoOutputHost) holder1.secondary;
                videoHost.listener.onVideoSizeChanged(videoSize);
                return;
            case 10:
                androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer) this.target;
                PendingInfoUpdate info = (PendingInfoUpdate) this.payload;
                // J is reduced by this update's acks and written back. For example, J of 3 with 2
                // acks leaves 1, and the method returns after noting any discontinuity; the rest
                // runs only when the result is 0.
                int remaining = player.J - info.operationAcks;
                player.J = remaining;
                // The discontinuity is kept in K and L even when the count has not yet reached 0,
                // so the update that brings it to 0 still sees it.
                if (info.hasDiscontinuity) {
                    player.K = info.discontinuityReason;
                    player.L = true;
                }
                if (remaining == 0) {
                    MediaTimeline timeline = ((PlaybackSnapshot) info.playbackInfo).timeline;
                    // Going from a non-empty to an empty timeline resets o0 to -1 and p0 to 0.
                    if (!player.n0.timeline.isEmpty() && timeline.isEmpty()) {
                        player.o0 = -1;
                        player.p0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List mediaSourceInfoHolders = Arrays.asList(((PlaylistTimeline) timeline).childTimelines);
                        // Each child timeline is copied to the holder at the same index;
                        // checkState throws IllegalStateException if the two lists differ in size.
                        Preconditions.checkState(mediaSourceInfoHolders.size() == player.p.size());
                        for (int i3 = 0; i3 < mediaSourceInfoHolders.size(); i3++) {
                            ((SourceHolder) player.p.get(i3)).timeline = (MediaTimeline) mediaSourceInfoHolders.get(i3);
                        }
                    }
                    int positionDiscontinuityReason = -1;
                    // These stay at -1 and -9223372036854775807 unless a discontinuity is reported
                    // below.
                    long discontinuityWindowStartPositionUs = -9223372036854775807L;
                    if (player.L) {
                        boolean complexQueueChanged2 = (((PlaybackSnapshot) info.playbackInfo).timeline.isEmpty() && player.n0.timeline.isEmpty());
                        boolean samePeriod = ((PlaybackSnapshot) info.playbackInfo).periodId.matches(player.n0.periodId);
                        boolean samePosition = ((PlaybackSnapshot) info.playbackInfo).requestedPositionUs == player.n0.positionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // period matches and the requested position equals the current position,
                        // for example both 5000.
                        if (complexQueueChanged2 || (samePeriod && samePosition)) {
                            complexQueueChanged = false;
                        }
                        if (complexQueueChanged) {
                            positionDiscontinuityReason = player.C();
                            // For a non-ad period in a non-empty timeline, the window start is the
                            // requested position plus the period's positionInWindowUs, read by
                            // filling player.o; for example, 2000000 + 500000 gives 2500000.
                            // Otherwise the requested position is used as is.
                            if (!timeline.isEmpty() && !((PlaybackSnapshot) info.playbackInfo).periodId.isAd()) {
                                PlaybackSnapshot oldPlaybackInfo2 = (PlaybackSnapshot) info.playbackInfo;
                                MediaPeriodKey oldPeriod = oldPlaybackInfo2.periodId;
                                long positionUs3 = oldPlaybackInfo2.requestedPositionUs;
                                Object periodUid = oldPeriod.uid;
                                PeriodInfo period = player.o;
                                timeline.fillPeriod(periodUid, period);
                                discontinuityWindowStartPositionUs = positionUs3 + period.positionInWindowUs;
                            } else {
                                discontinuityWindowStartPositionUs = ((PlaybackSnapshot) info.playbackInfo).requestedPositionUs;
                            }
                        }
                    } else {
                        complexQueueChanged = false;
                    }
                    // L is cleared before D0, so a later update reaches the discontinuity branch
                    // only if it sets L itself.
                    player.L = false;
                    player.D0((PlaybackSnapshot) info.playbackInfo, 1, complexQueueChanged, player.K, discontinuityWindowStartPositionUs, positionDiscontinuityReason, false);
                    return;
                }
                return;
            case 11:
                ((kotlinx.coroutines.CancellableContinuation) this.target).C(
                    (ResumeDispatcher) this.payload,
                    kotlin.Unit.INSTANCE
                );
                return;
            case 12:
                // Cases 12 to 16 each pass one android.media.metrics object to the matching report
                // method of the recorder's session.
                PlaybackMetricsRecorder recorder = (PlaybackMetricsRecorder) this.target;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.payload;
                recorder.session.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 13:
                PlaybackMetricsRecorder recorder1 = (PlaybackMetricsRecorder) this.target;
                NetworkEvent networkEvent = (NetworkEvent) this.payload;
                recorder1.session.reportNetworkEvent(networkEvent);
                return;
            case 14:
                PlaybackMetricsRecorder recorder2 = (PlaybackMetricsRecorder) this.target;
                PlaybackErrorEvent errorEvent = (PlaybackErrorEvent) this.payload;
                recorder2.session.reportPlaybackErrorEvent(errorEvent);
                return;
            case 15:
                PlaybackMetricsRecorder recorder3 = (PlaybackMetricsRecorder) this.target;
                PlaybackMetrics metrics = (PlaybackMetrics) this.payload;
                recorder3.session.reportPlaybackMetrics(metrics);
                return;
            case 16:
                PlaybackMetricsRecorder recorder4 = (PlaybackMetricsRecorder) this.target;
                PlaybackStateEvent stateEvent = (PlaybackStateEvent) this.payload;
                recorder4.session.reportPlaybackStateEvent(stateEvent);
                return;
            case 17:
                ((EventSink) this.target).accept((QueuedEvent) this.payload);
                return;
            case 18:
                NetworkTypeTracker callback3 = (NetworkTypeTracker)this.target;
                Context context3 = (Context)this.payload;
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver wraps the tracker with tag 1 and is registered for
                // connectivity-change broadcasts; this case does not unregister it.
                context3.registerReceiver(new TaggedReceiver((Object)callback3, (byte)1), filter);
                return;
            case 19:
                TaggedReceiver networkTypeObserver = (TaggedReceiver) this.target;
                Context context6 = (Context) this.payload;
                NetworkTypeTracker configuration = (NetworkTypeTracker) networkTypeObserver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context6.getSystemService("connectivity");

                typeBlock:
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo;
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    }
                    catch (SecurityException e) {
                        // A SecurityException leaves networkType at 0 and goes straight to the
                        // reporting step.
                        break typeBlock;
                    }
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // Mapping by type number: 0, 4 and 5 are decided by subtype; 1 gives 2, 6
                        // gives 5, 9 gives 7, and any other type gives 8.
                        switch (activeNetworkInfo.getType()) {
                            case 0:
                            case 4:
                            case 5:
                                // Mapping by subtype number: 1 and 2 give 3; 3 to 12, 14, 15 and
                                // 17 give 4; 13 gives 5; 18 gives 2; 20 gives 9; anything else,
                                // such as 16 or 19, gives 6.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        networkType = 9;
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                                break;
                            case 1:
                                networkType = 2;
                                break;
                            case 6:
                                networkType = 5;
                                break;
                            case 9:
                                networkType = 7;
                                break;
                            default:
                                networkType = 8;
                                break;
                        }
                    } else {
                        // A missing or disconnected active network gives 1.
                        networkType = 1;
                    }
                }
                // For 5, a DisplayInfoCallback is registered on the tracker's executor and then
                // unregistered, and nothing is reported here on success. Any RuntimeException,
                // including the NullPointerException from checkNotNull when there is no telephony
                // service, falls back to reporting 5.
                if (networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) Preconditions.checkNotNull((TelephonyManager)context6.getSystemService("phone"));
                        DisplayInfoCallback subtypeResolver = new DisplayInfoCallback(configuration);
                        telephonyManager.registerTelephonyCallback(configuration.executor, subtypeResolver);
                        telephonyManager.unregisterTelephonyCallback(subtypeResolver);
                    }
                    catch (RuntimeException e) {
                        ((NetworkTypeTracker) configuration).updateNetworkType(5);
                    }
                } else {
                    ((NetworkTypeTracker) configuration).updateNetworkType(networkType);
                }
                return;
            case 20:
                ((UpdateSink) this.target).deliver(
                    (PendingUpdate) this.payload,
                    kotlin.Unit.INSTANCE
                );
                return;
            case 21:
                ((androidx.media3.ui.a) this.target).d((Bitmap)this.payload);
                return;
            case 22:
                TrackerHost trackerHost = (TrackerHost) this.target;
                PositionTracker tracker = (PositionTracker) this.payload;
                trackerHost.onTrackerUpdate(tracker);
                return;
            case 23:
                SurfaceTextureHost textureHost = (SurfaceTextureHost) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // The old texture and surface are read before the fields change. The new surface
                // then goes to z0 on each listener's player, and only after that are the old ones
                // released; on first use both are null and nothing is released.
                SurfaceTexture oldSurfaceTexture = textureHost.surfaceTexture;
                Surface oldSurface = textureHost.surface;
                Surface surface = new Surface(surfaceTexture);
                textureHost.surfaceTexture = surfaceTexture;
                textureHost.surface = surface;
                for (SurfaceListener listener2 : textureHost.listeners){
                    ((PlayerListenerBridge) listener2).player.z0(surface);
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            case 24:
                ValueHolder zh0Holder1 = (ValueHolder) this.target;
                VideoDimensions videoSize1 = (VideoDimensions) this.payload;
                VideoEventListener videoListener = (VideoEventListener) zh0Holder1.value;
                String str3 = PaddingBytes.NAME;
                androidx.media3.exoplayer.ExoPlayer exoPlayer1 = ((PlayerListenerBridge) videoListener).player;
                // The size is stored on the player before an event with id 25 carrying it is sent
                // through m.e.
                exoPlayer1.i0 = videoSize1;
                VideoSizeEvent sizeEvent = new VideoSizeEvent(videoSize1);
                exoPlayer1.m.e(25, sizeEvent);
                return;
            case 25:
                ValueHolder holder2 = (ValueHolder) this.target;
                DecoderStats decoderCounters2 = (DecoderStats) this.payload;
                synchronized (decoderCounters2) {
                }
                VideoEventListener videoListener2 = (VideoEventListener) holder2.value;
                String str4 = PaddingBytes.NAME;
                AnalyticsDispatcher analytics2 = (AnalyticsDispatcher) ((PlayerListenerBridge) videoListener2).player.s;
                EventStamp eventTime2 = analytics2.eventTimeFor((MediaPeriodKey) analytics2.periodQueue.currentPeriod);
                // Dispatched under id 1020 with a TaggedDispatcher tagged 4 that holds the event
                // time and the counters.
                analytics2.dispatch(eventTime2, 1020, new TaggedDispatcher(eventTime2, decoderCounters2, (byte)4));
                return;
            case 26:
                ValueHolder videoListenerHolder3 = (ValueHolder) this.target;
                Config tracksInfo1 = (Config) this.payload;
                VideoEventListener videoListener3 = (VideoEventListener) videoListenerHolder3.value;
                String str5 = PaddingBytes.NAME;
                ((PlayerListenerBridge) videoListener3).player.G.y(tracksInfo1);
                return;
            case 27:
                WakeLockController manager = (WakeLockController) this.target;
                AtomicBoolean stayAwake = (AtomicBoolean) this.payload;
                ValueHolder wakeLockManager = manager.holder;
                // When the flag is set, the kind-28 job runs on a new named thread rather than the
                // calling thread; when it is clear, nothing happens.
                if (stayAwake.get()) {
                    new Thread(new TaskRunnable(wakeLockManager, stayAwake, (byte)28), "ExoPlayer:WakeLockManager").start();
                }
                return;
            case 28:
                ValueHolder lockHolder = (ValueHolder) this.target;
                AtomicBoolean stayAwakeFlag = (AtomicBoolean) this.payload;
                // The flag is read again under the holder's lock, so a change made after case 27
                // started the thread is seen. The wake lock is released only when the flag is set
                // and the lock is non-null.
                synchronized (lockHolder) {
                    if (stayAwakeFlag.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lockHolder.value;
                        if (wakeLock != null) {
                            ((PowerManager.WakeLock)wakeLock).release();
                        }
                    }
                }
                return;
            default:
                LifecycleBinding binding = (LifecycleBinding) this.target;
                androidx.lifecycle.Lifecycle target2 = (androidx.lifecycle.Lifecycle) this.payload;
                // A disposed binding is left alone. Otherwise the lifecycle is recorded on the
                // binding before the binding is passed to a on that lifecycle.
                if (!binding.disposed) {
                    binding.lifecycle = target2;
                    target2.a(binding);
                }
                return;
        }
    }
}
