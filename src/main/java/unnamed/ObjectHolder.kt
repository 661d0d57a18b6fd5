/*
 * Packs many unrelated helpers into one class, where the kind byte set by each constructor decides
 * what primary and secondary hold and which methods make sense. Each method casts the two slots to
 * the types it expects, so calling it on a holder of another kind throws a ClassCastException or
 * works on the wrong data. Several methods fill a slot lazily on first use and cache the result
 * there. The provisioning methods share a pending request set in primary with the active request
 * in secondary.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.Handler
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.MoreExecutors
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Matcher
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Holds two values whose meaning depends on [kind]. */
internal class ObjectHolder :
    Cursorable, Collectable, Flow<Any?>, Selectable, SlotReusePolicy {
  /**
   * Fixed at construction; collect branches on it, and the kind-only constructor uses it to choose
   * what the slots start with.
   */
  val kind: Byte
  var primary: Any? = null
  var secondary: Any? = null

  /**
   * Kind 8 gets two CountingSets, kind 10 a byte stream plus a DataOutputStream writing into it,
   * kind 16 leaves both slots null, and any unlisted kind gets a 500-byte direct buffer.
   */
  constructor(kind: Byte) {
    this.kind = kind
    when (kind) {
      4.toByte() -> primary = HashSet<Any?>()
      8.toByte() -> {
        primary = CountingSet(true)
        secondary = CountingSet(true)
      }
      10.toByte() -> {
        val stream = ByteArrayOutputStream(512)
        primary = stream
        secondary = DataOutputStream(stream)
      }
      11.toByte() -> {
        primary = HashMap<Any?, Any?>()
        secondary = Config.EMPTY
      }
      16.toByte() -> {}
      19.toByte() -> {
        primary = SparseIntArray()
        secondary = SparseIntArray()
      }
      20.toByte() -> primary = HashMap<Any?, Any?>()
      24.toByte() -> primary = HashSet<Any?>()
      else -> primary = ByteBuffer.allocateDirect(500)
    }
  }

  /**
   * Stores both values as given; nothing checks that they match the kind.
   */
  constructor(first: Any?, second: Any?, kind: Byte) {
    this.kind = kind
    primary = first
    secondary = second
  }

  /**
   * The coordinates sit in a Compose mutable state, so reads through getLayoutCoords inside a
   * snapshot observer are tracked.
   */
  constructor(host: LayoutHost?, coordinates: androidx.compose.ui.layout.LayoutCoordinates?) {
    kind = 21
    primary = host
    secondary = mutableStateOf(coordinates)
  }

  /**
   * The input method manager is looked up on the first getInputMethodManager call and then cached
   * by the lazy, without synchronisation.
   */
  constructor(context: View) {
    kind = 0
    primary = context
    secondary =
        lazy(LazyThreadSafetyMode.NONE) {
          (primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
  }

  constructor(value: Any?, kind: Byte) {
    this.kind = kind
    primary = value
  }

  constructor(context: Context?) {
    kind = 6
    primary = context
    secondary = CodecSelector(11, false)
  }

  constructor(key: Keyer?) {
    kind = 23
    primary = key
    secondary = KeyCountMap()
  }

  /**
   * A null handler is rejected at once; the listener may be null.
   */
  constructor(handler: Handler?, listener: PlaybackListener?) {
    kind = 2
    primary = Preconditions.checkNotNull(handler)
    secondary = listener
  }

  /**
   * Copies the two lists into parallel primitive arrays sized by p; theta needs at least as many
   * items as p, or indexing throws.
   */
  constructor(
      p: ArrayList<Int>,
      theta: ArrayList<Float>,
  ) {
    kind = 17
    val size = p.size
    primary = IntArray(size)
    secondary = FloatArray(size)
    var n = 0
    while (n < size) {
      (primary as IntArray)[n] = p[n]
      (secondary as FloatArray)[n] = theta[n]
      n++
    }
  }

  /**
   * Two points get fractions 0 and 1; the three-point form below gets 0, 0.5 and 1.
   */
  constructor(start: Int, end: Int) {
    kind = 17
    primary = intArrayOf(start, end)
    secondary = floatArrayOf(0.0f, 1.0f)
  }

  constructor(start: Int, center: Int, end: Int) {
    kind = 17
    primary = intArrayOf(start, center, end)
    secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
  }

  /**
   * Primary stays null for this kind.
   */
  constructor(payload: Payload?) {
    kind = 7
    secondary = payload
  }

  constructor(matcher: Matcher, value: String?) {
    kind = 26
    primary = matcher
    secondary = value
  }

  /**
   * The flag records that the extension class is absent, and it is also the lock used in
   * createExtractor.
   */
  constructor(ex: ExtensionLoader?) {
    kind = 5
    primary = ex
    secondary = AtomicBoolean(false)
  }

  /**
   * Both single-step moves ask the paint about the whole text and differ only in the direction
   * option passed, 2 here and 0 in nextCursor; the paint returns -1 when there is no such
   * position.
   */
  override fun previousCursor(cursor: Int): Int {
    val text = primary as CharSequence
    return (secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, cursor, 2)
  }

  override fun nextCursor(cursor: Int): Int {
    val text = primary as CharSequence
    return (secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, cursor, 0)
  }

  /**
   * Returns the next cursor position only if one more step from it also succeeds, so a position
   * with nothing beyond it gives -1 rather than a boundary.
   */
  override fun nextBoundary(cursor: Int): Int {
    val text = primary as CharSequence
    val textRunCursor =
        (secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, cursor, 0)
    if (textRunCursor == -1 ||
        (secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, textRunCursor, 0) == -1) {
      return -1
    }
    return textRunCursor
  }

  /**
   * Mirrors nextBoundary, stepping backwards twice.
   */
  override fun previousBoundary(cursor: Int): Int {
    val text = primary as CharSequence
    val textRunCursor =
        (secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, cursor, 2)
    if (textRunCursor == -1 ||
        (secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, textRunCursor, 2) == -1) {
      return -1
    }
    return textRunCursor
  }

  /**
   * Every request joins the pending set, but this one becomes active and posts its provisioning
   * task only when no request is already active; later requests wait in the set.
   */
  fun enqueueRequest(request: Request) {
    (primary as HashSet<Any?>).add(request)
    if (secondary as Request? != null) {
      return
    }
    secondary = request
    val provisionRequest = request.mediaDrm.createProvisionRequest()
    request.provisionRequest = provisionRequest
    val handler = request.requestHandler
    val checkedRequest = Preconditions.checkNotNull(provisionRequest)
    handler
        .obtainMessage(
            1,
            ProvisionTask(LoadInfo.nextId.getAndIncrement(), true, SystemClock.elapsedRealtime(), checkedRequest))
        .sendToTarget()
  }

  /**
   * The controller is told only when the codec was tracked, so removing an unknown codec does
   * nothing.
   */
  fun removeCodec(codec: MediaCodec) {
    if ((primary as HashSet<Any?>).remove(codec)) {
      val loudnessCodecController = secondary as LoudnessCodecController?
      if (loudnessCodecController != null) {
        ApiHelper.removeMediaCodec(loudnessCodecController, codec)
      }
    }
  }

  /**
   * Closes any existing controller first, then registers every tracked codec with the new one and
   * drops the codecs it refuses from the set.
   */
  fun createLoudnessController(level: Int) {
    val loudnessCodecController = secondary as LoudnessCodecController?
    if (loudnessCodecController != null) {
      ApiHelper.close(loudnessCodecController)
      secondary = null
    }
    val controller =
        ApiHelper.createController(level, MoreExecutors.directExecutor(), LoudnessUpdateListener())
    secondary = controller
    val iterator = (primary as HashSet<*>).iterator()
    while (iterator.hasNext()) {
      if (!ApiHelper.addMediaCodec(controller, iterator.next() as MediaCodec)) {
        // Removing through the iterator lets the set shrink while it is being walked.
        iterator.remove()
      }
    }
  }

  /**
   * After the loop, secondary holds a reader for the last element of type 1, or null if building
   * that reader threw; with no such element it keeps its earlier value.
   */
  fun convertEntries(arrayList: ArrayList<Element>) {
    for (i in arrayList.indices) {
      if (arrayList[i].type != 1) {
        continue
      }
      val element = arrayList[i]
      secondary =
          try {
            ElementReader(element)
          } catch (ignored: ElementException) {
            null
          }
    }
  }

  override fun removeCounted(slots: SlotIdSet) {
    val counts = secondary as KeyCountMap
    // Counts start from zero on every call, so the limit applies to one pass over the slots.
    counts.clear()
    val set: SlotSet = slots.set as MutableSlotSet
    val list = set.elements
    val link = set.links
    var index = set.head
    // The walk follows the link chain from head until it reaches the Int.MAX_VALUE end marker.
    while (index != Int.MAX_VALUE) {
      // The next index is read before slots.remove runs, so dropping the current slot does not
      // break the walk.
      val nextKey = (link[index] shr 31 and 0x7FFFFFFFL).toInt()
      val nAdded = list[index]
      val n = (primary as Keyer).keyFor(nAdded)
      val n2 = counts.indexOf(n)
      // For example, the eighth slot sharing a key finds a count of 7 and is removed, as is every
      // later slot with that key.
      var count = if (n2 >= 0) counts.values[n2] else 0
      // At most seven slots are retained per key.
      if (count == 7) {
        slots.remove(nAdded)
      } else {
        ++count
        counts.setCount(count, n)
      }
      index = nextKey
    }
  }

  override fun applySpan(text: CharSequence, start: Int, end: Int, glyph: TypefaceGlyph): Boolean {
    // A glyph with flag bit 4 set is accepted without adding a span.
    if ((glyph.flags and 4) > 0) {
      return true
    }
    // The builder is created once, around the first text seen, and later calls add their spans to
    // it regardless of their own text; text that is not already spannable is copied into a
    // SpannableString.
    if (primary as SpannableBuilder? == null) {
      primary =
          SpannableBuilder(
              if (text is Spannable) {
                text
              } else {
                SpannableString(text)
              }
          )
    }
    val span = SpanWrapper(glyph)
    (primary as SpannableBuilder).setSpan(span, start, end, 0x21)
    return true
  }

  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      // Runs the stored block against a checked collector, always releasing it, and then collects
      // the secondary flow, so that flow's items follow the block's.
      13.toByte() -> {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
          (primary as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
          safeCollector.releaseIntercepted()
        }
        (secondary as Flow<Any?>).collect(collector)
      }

      14.toByte() ->
          (primary as Flow<Any?>)
              .collect(
                  RefTrackingCollector(
                      kotlin.jvm.internal.g.a(), collector, secondary as kotlin.jvm.functions.Function2<*, *, *>))

      // The intercepting collector can end collection by throwing an exception tagged with itself.
      // Only that exception is swallowed, while others propagate, and ensureActive still rethrows
      // if the coroutine was cancelled.
      15.toByte() -> {
        val abortCollector = InterceptingCollector(secondary as CollectorPredicate, collector, 0)
        try {
          (primary as ObjectHolder).collect(abortCollector)
        } catch (e: FlowAbortedException) {
          if (e.owner !== abortCollector) {
            throw e
          }
          coroutineContext.ensureActive()
        }
      }

      else -> {
        (primary as Flow<Any?>).collect(InterceptingCollector(collector, secondary as ValueMapper))
      }
    }
  }

  /**
   * Two items count as equivalent when the keyer gives them equal keys.
   */
  override fun equivalentItems(first: Any?, second: Any?): Boolean =
      (primary as Keyer).keyFor(first) == (primary as Keyer).keyFor(second)

  fun clear() {
    primary = null
    secondary = null
  }

  /**
   * Null until applySpan has added a span.
   */
  override fun getResult(): Any? = primary as SpannableBuilder?

  fun createRenderers(
      handler: Handler,
      videoListener: PlaybackListener?,
      audioListener: PlaybackListener?,
      textOutput: PlaybackListener?,
      metadataOutput: PlaybackListener?,
  ): Array<MediaRenderer> {
    // Builds nine renderers in a fixed order: video, audio, subtitle, four metadata outputs,
    // motion and picture.
    val list = ArrayList<MediaRenderer>()
    val context = primary as Context?
    val videoBuilder = VideoRendererBuilder(context)
    val codecSelector = secondary as CodecSelector?
    videoBuilder.codecSelector = codecSelector
    videoBuilder.joiningTimeMs = 5000
    videoBuilder.eventHandler = handler
    videoBuilder.eventListener = videoListener
    videoBuilder.maxDroppedFrames = 50
    // The builder must not already be built, and its handler and listener must be both set or both
    // null.
    Preconditions.checkState(!videoBuilder.built)
    val eventHandler = videoBuilder.eventHandler
    Preconditions.checkState(
        eventHandler == null && videoBuilder.eventListener == null ||
            eventHandler != null && videoBuilder.eventListener != null)
    videoBuilder.built = true
    list.add(VideoRenderer(videoBuilder))

    // A sink builder without a capabilities provider gets one assembled from its offload support
    // and track provider, with defaults filled in first; a builder that already has a provider
    // must have neither of these set.
    val sinkBuilder = AudioSinkBuilder(context)
    Preconditions.checkState(!sinkBuilder.built)
    sinkBuilder.built = true
    if (sinkBuilder.processorChain == null) {
      sinkBuilder.processorChain = ProcessorChain(arrayOf<SoundProcessor>())
    }
    val capabilitiesProvider = sinkBuilder.capabilitiesProvider
    val offloadSupport = sinkBuilder.offloadSupport
    if (capabilitiesProvider == null) {
      if (offloadSupport == null) {
        sinkBuilder.offloadSupport = OffloadSupport(context)
      }
      if (sinkBuilder.trackProvider == null) {
        sinkBuilder.trackProvider = AudioTrackProviders.DEFAULT
      }
      val providerBuilder = CapabilitiesProviderBuilder(context)
      // The sink's own capabilities are passed on only when there is no context.
      val capabilities = if (context != null) null else sinkBuilder.capabilities
      val builderContext = providerBuilder.context as Context?
      if (builderContext == null) {
        providerBuilder.capabilities = capabilities
      }
      val support = sinkBuilder.offloadSupport
      providerBuilder.offloadSupport = support
      providerBuilder.trackProvider = sinkBuilder.trackProvider
      if (support == null) {
        providerBuilder.offloadSupport = OffloadSupport(builderContext)
      }
      sinkBuilder.capabilitiesProvider = CapabilitiesProvider(providerBuilder)
    } else {
      Preconditions.checkState(offloadSupport == null)
      Preconditions.checkState(sinkBuilder.trackProvider == null)
      Preconditions.checkState(true)
    }
    val audioSink = AudioOutput(sinkBuilder)
    list.add(AudioRenderer(primary as Context?, codecSelector, handler, audioListener, audioSink))
    list.add(SubtitleRenderer(textOutput, handler.looper))
    val looper = handler.looper
    for (i in 0 until 4) {
      list.add(MetadataOutputRenderer(metadataOutput, looper))
    }
    list.add(MotionRenderer())
    list.add(PictureRenderer(DecoderFactory(context, 0)))
    return list.toTypedArray()
  }

  fun postTo(counters: DecodeStats) {
    // Taking the lock makes earlier counter updates visible to this thread.
    synchronized(counters) {}
    // With no handler stored, nothing is posted.
    val handler = primary as Handler?
    handler?.post(ListenerRunnable(this, counters, 3))
  }

  /**
   * Looks up the clipboard service on the first call and caches it in secondary.
   */
  fun getClipboardManager(): ClipboardManager {
    var manager = secondary as ClipboardManager?
    if (manager == null) {
      manager = (primary as Context).getSystemService("clipboard") as ClipboardManager
      secondary = manager
    }
    return manager
  }

  fun createExtractor(vararg args: Any?): ContainerExtractor? {
    // While the flag is false, each call loads the constructor again under the flag's lock. A
    // missing class sets the flag, so later calls return null at once, and any other load failure
    // is wrapped in a RuntimeException.
    val constructor =
        synchronized(secondary as AtomicBoolean) {
          if ((secondary as AtomicBoolean).get()) {
            null
          } else {
            try {
              (primary as ExtensionLoader).loadConstructor()
            } catch (e: ClassNotFoundException) {
              (secondary as AtomicBoolean).set(true)
              null
            } catch (e: Exception) {
              throw RuntimeException("Error instantiating extension", e)
            }
          }
        } ?: return null
    return try {
      // A failure while creating the instance is thrown as IllegalStateException, never turned
      // into null.
      constructor.newInstance(*args) as ContainerExtractor
    } catch (e: Exception) {
      throw IllegalStateException("Unexpected error creating extractor", e)
    }
  }

  fun getInputMethodManager(): InputMethodManager = (secondary as Lazy<*>).value as InputMethodManager

  fun getLayoutCoords(): androidx.compose.ui.layout.LayoutCoordinates? =
      (secondary as State<*>).value as androidx.compose.ui.layout.LayoutCoordinates?

  fun getRange(): IntRange {
    val matcher = primary as Matcher
    // The matcher's end is exclusive, so a match with start 2 and end 5 gives the range 2..4.
    return matcher.start() until matcher.end()
  }

  /**
   * Builds an unmodifiable copy once and caches it, so later changes to the primary map are not
   * reflected; the lock keeps concurrent first calls from each building a copy.
   */
  @Synchronized
  fun getUnmodifiableMap(): Map<Any?, Any?> {
    val cached = secondary as Map<Any?, Any?>?
    if (cached != null) {
      return cached
    }
    val map = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
    secondary = map
    return map
  }

  fun clearCache() {
    (primary as SparseIntArray).clear()
  }

  /**
   * Replaces the config only if, for every entry, the new and current configs keep the same values
   * when trimmed to that entry's key list. A non-null key calls unexpectedKey and returns, leaving
   * the old config in place.
   */
  fun updateConfig(a: Config) {
    val entries = HashMap(primary as HashMap<Any?, Any?>).entries
    val iterator = entries.iterator()
    while (iterator.hasNext()) {
      val config = iterator.next()
      if (config.key != null) {
        ConfigChecks.unexpectedKey()
        return
      }
      val keyset = config.value as List<*>
      if (retainKeys(a, keyset) != retainKeys(secondary as Config, keyset)) {
        throw NullPointerException()
      }
    }
    secondary = a
  }

  /**
   * Clears the active request and the pending set before failing each copied request, so a request
   * enqueued from a callback starts fresh and is not failed in this pass; b picks error code 1,
   * otherwise 3.
   */
  fun failAll(e: Exception, b: Boolean) {
    secondary = null
    val requests = primary as HashSet<Any?>
    val copy = ImmutableList.copyOf(requests)
    requests.clear()
    val iterator = copy.iterator()
    while (iterator.hasNext()) {
      (iterator.next() as Request).onProvisionError(e, if (b) 1 else 3)
    }
  }

  companion object {
    /** Counts how often a running column reaches [width] over [count] steps. */
    @JvmStatic
    fun countLines(count: Int, width: Int): Int {
      // For example, count 5 with width 2 wraps at steps 2 and 4 and ends with the column at 1;
      // the final check, 1 + 1 > 2, fails, so the result is 2.
      var counter2 = 0
      var counter = 0
      for (i1 in 0 until count) {
        counter2++
        if (counter2 == width) {
          counter++
          counter2 = 0
        } else if (counter2 > width) {
          counter++
          counter2 = 1
        }
      }
      // One more line is added when a further step would push the column past the width.
      return if (counter2 + 1 > width) counter + 1 else counter
    }

    /** Returns a copy of [config] that keeps only the entries whose keys are in [whitelist]. */
    @JvmStatic
    fun retainKeys(
        config: Config,
        whitelist: List<*>,
    ): Config {
      // Walking the original keys while removing from the copy avoids changing the map being
      // iterated; an empty whitelist yields an empty config.
      val values = config.values
      val copy = HashMap(values)
      val whitelistSet = HashSet(whitelist)
      for (key in values.keys) {
        if (!whitelistSet.contains(key)) {
          copy.remove(key)
        }
      }
      return Config(copy)
    }
  }
}
