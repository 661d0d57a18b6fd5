package unnamed

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import com.google.common.base.Preconditions

import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReadWriteLock

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Implements several interfaces at once, but which methods work depends on what the chosen
 * constructor stored in target.
 */
class TaggedDelegate : androidx.compose.ui.graphics.drawscope.f, NodeInfoSource, kotlinx.coroutines.flow.a, DecayHandler, PositionProvider {
    /**
     * Set by every constructor. collect and toString branch on it, and the single-byte constructor
     * uses it to pick what target to build, so a kind and the target type must agree.
     */
    val kind: Byte

    /**
     * State shared by all methods and cast on use. An instance built for one kind makes the casts
     * of other kinds' methods fail.
     */
    var target: Any? = null

    /**
     * Stores the given object as it is; the companion's BRADFORD entry is built this way with kind
     * 0.
     */
    constructor(target: Any?, kind: Byte) {
        this.target = target
        this.kind = kind
    }

    /**
     * Kinds 2, 6, 8, 11, 17, 21 and 27 get their own target; any other kind, 0 included, gets the
     * protobuf info-factory composite.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            2 -> {
                target = DelegateLink(this)
            }
            6 -> {
                target = AtomicInteger(0)
            }
            8 -> {
                target = CopyOnWriteArrayList<Any?>()
            }
            11 -> {
                target = ObjectVector(arrayOfNulls<PendingRequest>(16))
            }
            17 -> {
                target = kotlinx.coroutines.flow.n.a(StoreStates.UNINITIALIZED)
            }
            21 -> {
                target = SortedNodeSet(NodeComparators.DEPTH_ORDER)
            }
            27 -> {
                val store = ValuesStore()
                target = store
                // A disposed store is stored but never entered. The inComposition check guards
                // against a second entry, and the flag is set only after enter() returns.
                if (!store.disposed) {
                    if (store.inComposition) {
                        CompositionChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.inComposition = true
                }
            }
            else -> {
                val runtime = ProtoRuntime.INSTANCE

                // The descriptor-based factory is looked up by reflection, so a missing class or
                // any reflective failure falls back to FALLBACK_FACTORY instead of failing
                // construction.
                val factory = try {
                    Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory
                } catch (e: Exception) {
                    FALLBACK_FACTORY
                }

                // The composite's factories array holds SimpleInfoFactory.DEFAULT first and the
                // looked-up or fallback factory second.
                val composite = CompositeInfoFactory().apply { factories = arrayOf(SimpleInfoFactory.DEFAULT, factory) }
                val charset = ProtoCharsets.UTF_8
                target = composite
            }
        }
    }

    /**
     * Builds one row of SplineSegment objects per interval between consecutive times, so list.size
     * - 1 rows. niosArr gives one mode code per interval, and list2 gives the values at each time,
     * read as consecutive pairs. Example: times [0, 1, 2] with three four-value arrays give two
     * rows of two segments, and segment 1 of row 0 uses values 2 and 3 at time 0 and at time 1.
     */
    constructor(niosArr: IntArray, list: FloatArray, list2: Array<FloatArray>) {
        kind = 4
        // Arc mode carried from one segment to the next; type 3 flips it
        var arcState = 1
        // Mode lives across iterations, so a code not matched below keeps the previous interval's
        // mode.
        var mode = 1
        target = Array(list.size - 1) { iNum ->
            when (niosArr[iNum]) {
                0 -> mode = 3
                1 -> {
                    arcState = 1
                    mode = arcState
                }
                2 -> {
                    arcState = 2
                    mode = arcState
                }
                3 -> {
                    // Code 3 alternates between 1 and 2: from the start state 1, the codes 3, 3, 3
                    // give modes 2, 1, 2. A code 1 or 2 in between resets the state the
                    // alternation flips from.
                    arcState = if (arcState != 1) 1 else 2
                    mode = arcState
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val startPoints = list2[iNum]
            val endPoints = list2[iNum + 1]
            val startTime = list[iNum]
            val endTime = list[iNum + 1]
            // Copied into a val so the inner lambda captures this interval's mode, not the
            // variable that later iterations change.
            val segmentMode = mode
            // The row length is the pair count rounded up, so four values give two segments, and
            // segment i reads elements 2i and 2i+1 of both the start and end arrays.
            Array((startPoints.size / 2) + (startPoints.size % 2)) { index ->
                SplineSegment(segmentMode, startTime, endTime, startPoints[index * 2], startPoints[(index * 2) + 1], endPoints[index * 2], endPoints[(index * 2) + 1])
            }
        }
    }

    /**
     * Kind 5 keeps the flag in an AtomicBoolean so reads and writes through target are atomic.
     */
    constructor(enabled: Boolean) {
        target = AtomicBoolean(enabled)
        kind = 5
    }

    /**
     * Kind 20 holds the Resources that C and s read strings from. A null argument makes
     * checkNotNull throw here rather than at first use.
     */
    constructor(resources: Resources?) {
        target = Preconditions.checkNotNull(resources)
        kind = 20
        return
    }

    /**
     * Registers this instance as the output's writer, so K's schema.writeTo call receives this
     * same object.
     */
    constructor(box: ProtoOutput) {
        kind = 13
        val charset = ProtoCharsets.UTF_8
        target = box

        box.writer = this
    }

    /**
     * Sets only kind and leaves target null, so any method that casts target fails unless target
     * is assigned first.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    /**
     * When the loader already reports state 1, returns a fixed true state. Otherwise a new false
     * state goes to a LoadCallback, which is either queued or posted, and that same state object
     * is returned so the caller sees whatever the callback writes to it.
     */
    fun A(): androidx.compose.runtime.State {
        val loader = AsyncLoader.getInstance()
        if (loader.currentLoadState() == 1) {
            return FixedBooleanState(true)
        }
        val state = androidx.compose.runtime.mutableStateOf(false)
        val callback = LoadCallback(state, this)
        (loader.lock as ReadWriteLock).writeLock().lock()
        try {
            // loadState is read again while holding the write lock. States 1 and 2 post the
            // callback to the main handler at once with that state, and any other state queues it
            // in callbacks, so the check and the add happen under the same lock.
            if (loader.loadState.toInt() != 1 && loader.loadState.toInt() != 2) {
                loader.callbacks.add(callback)
            } else {
                val handler = loader.mainHandler
                val loadState = loader.loadState
                val list = Arrays.asList(callback)
                handler.post(CallbackDispatch(list, loadState, null))
            }
        } finally {
            (loader.lock as ReadWriteLock).writeLock().unlock()
        }
        return state
    }

    // Handles an element carrying an unsigned integer value
    @Throws(ContainerParseException::class)
    fun B(value: Long, elementId: Int) {
        // Each id updates the current track, the current chapter, the cue point being read or the
        // block in progress, or checks a header value. Ids not listed have no effect.
        val reader = target as MatroskaReader
        when (elementId) {
            136 -> {
                // Every track write below is preceded by assertInTrackEntry, so a track field
                // outside a track entry is rejected before currentTrack is touched.
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.flagDefault = value == 1L
            }
            137 -> reader.currentChapter(elementId).trackNumber = value
            145 -> reader.currentChapter(elementId).startTime = value
            146 -> reader.currentChapter(elementId).endTime = value
            240 -> {
                // Cue fields are ignored once the seek map has been sent. The two cue positions
                // keep only the first value seen for a cue point because they are written only
                // while still -1, and H resets them to -1 at each cue point start.
                if (!reader.seekMapSent) {
                    reader.assertInCues(elementId)
                    if (reader.cueRelativePosition == -1L) reader.cueRelativePosition = value
                }
            }
            241 -> {
                if (!reader.seekMapSent) {
                    reader.assertInCues(elementId)
                    if (reader.cueClusterPosition == -1L) reader.cueClusterPosition = value
                }
            }
            20529 -> {
                // Each of these header checks accepts one value only and throws a
                // malformed-content exception with the offending value for any other.
                if (value != 0L) throw ContainerParseException.malformed(null, "ContentEncodingOrder $value not supported")
            }
            20530 -> {
                if (value != 1L) throw ContainerParseException.malformed(null, "ContentEncodingScope $value not supported")
            }
            29636 -> reader.currentChapter(elementId).uid = value
            29637 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.uid = value
            }
            // Codes 1, 2, 17 and 33 map to track types 2, 1, 3 and 5, and any other code sets -1.
            // Each branch asserts the track entry first.
            131 -> {
                when (value.toInt()) {
                    1 -> {
                        reader.assertInTrackEntry(elementId)
                        reader.currentTrack.type = 2
                    }
                    2 -> {
                        reader.assertInTrackEntry(elementId)
                        reader.currentTrack.type = 1
                    }
                    17 -> {
                        reader.assertInTrackEntry(elementId)
                        reader.currentTrack.type = 3
                    }
                    33 -> {
                        reader.assertInTrackEntry(elementId)
                        reader.currentTrack.type = 5
                    }
                    else -> {
                        reader.assertInTrackEntry(elementId)
                        reader.currentTrack.type = -1
                    }
                }
            }
            152 -> reader.currentChapter(elementId).hidden = value == 1L
            // Values at ids 155, 179 and 231 pass through scaleTimecodeToUs, so they are scaled by
            // whatever timecodeScale holds when they are read; id 2807729 sets that scale.
            155 -> reader.blockDurationUs = reader.scaleTimecodeToUs(value)
            159 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.width = value.toInt()
            }
            179 -> {
                if (!reader.seekMapSent) {
                    reader.assertInCues(elementId)
                    reader.cueTimeUs = reader.scaleTimecodeToUs(value)
                }
            }
            186 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.height = value.toInt()
            }
            215 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.number = value.toInt()
            }
            231 -> reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value)
            238 -> reader.blockAdditionalId = value.toInt()
            247 -> {
                if (!reader.seekMapSent) {
                    reader.assertInCues(elementId)
                    reader.cueTrackNumber = value.toInt()
                }
            }
            // The element's presence alone sets the flag, and its value is not read. H clears the
            // flag at the start of each id 160 group.
            251 -> reader.blockHasReferenceBlock = true
            16871 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> {
                if (value != 3L) throw ContainerParseException.malformed(null, "ContentCompAlgo $value not supported")
            }
            17029 -> {
                // Versions 1 and 2 are both accepted; 0 and anything above 2 throw.
                if (value < 1L || value > 2L)
                    throw ContainerParseException.malformed(null, "DocTypeReadVersion $value not supported")
            }
            17143 -> {
                if (value != 1L) throw ContainerParseException.malformed(null, "EBMLReadVersion $value not supported")
            }
            18401 -> {
                if (value != 5L) throw ContainerParseException.malformed(null, "ContentEncAlgo $value not supported")
            }
            18408 -> {
                if (value != 1L) throw ContainerParseException.malformed(null, "AESSettingsCipherMode $value not supported")
            }
            // The stored offset is relative to the segment content, so it is added to the
            // segmentContentPosition recorded by H. Example: value 100 with segment content at 40
            // gives 140.
            21420 -> reader.seekEntryPosition = value + reader.segmentContentPosition
            21432 -> {
                val mode = value.toInt()
                reader.assertInTrackEntry(elementId)
                // Codes 0, 1, 3 and 15 map to 0, 2, 1 and 3. Other codes leave stereoMode at its
                // earlier value, which H starts at -1.
                when (mode) {
                    0 -> reader.currentTrack.stereoMode = 0
                    1 -> reader.currentTrack.stereoMode = 2
                    3 -> reader.currentTrack.stereoMode = 1
                    15 -> reader.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.flagForced = value == 1L
            }
            21938 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.bitsPerChannel = value.toInt()
            }
            21998 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.codecDelayNs = value
            }
            22203 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> reader.blockDiscardPadding = value
            30321 -> {
                reader.assertInTrackEntry(elementId)
                // Only codes 0 to 3 are copied; others keep the -1 that H sets for a new track.
                when (value.toInt()) {
                    0 -> reader.currentTrack.projectionType = 0
                    1 -> reader.currentTrack.projectionType = 1
                    2 -> reader.currentTrack.projectionType = 2
                    3 -> reader.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> reader.timecodeScale = value
            21945 -> {
                reader.assertInTrackEntry(elementId)
                when (value.toInt()) {
                    // Codes 1 and 2 are stored swapped as 2 and 1; other codes keep the earlier
                    // value.
                    1 -> reader.currentTrack.colorRange = 2
                    2 -> reader.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                reader.assertInTrackEntry(elementId)
                // The mapping returns -1 for a code it does not know, and then the track keeps its
                // earlier colorTransfer; colorSpace below works the same way.
                val transfer = ColorInfoMapping.mapTransfer(value.toInt())
                if (transfer != -1) reader.currentTrack.colorTransfer = transfer
            }
            21947 -> {
                reader.assertInTrackEntry(elementId)
                val colorSpace = ColorInfoMapping.mapColorSpace(value.toInt())
                if (colorSpace != -1) reader.currentTrack.colorSpace = colorSpace
            }
            21948 -> {
                reader.assertInTrackEntry(elementId)
                // H starts these two luminance fields at 1000 and 200, so a track without these
                // elements keeps those values.
                reader.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Joins the non-empty arguments through a two-argument format string. The first non-empty
     * argument is taken as it is, and each later one is combined with the result so far. Example:
     * ("", "A", "", "B") gives "A", then getString(2131492938, "A", "B"); if every argument is
     * empty the result is "".
     */
    fun C(vararg strings: String): String {
        var s = ""
        for (arg in strings) {
            if (arg.isNotEmpty()) {
                s = if (TextUtils.isEmpty(s)) arg else (target as Resources).getString(2131492938, s, arg)
            }
        }

        return s
    }

    /**
     * Logs the sink error, then posts an EventRunnable built with tag 6 and the error to the
     * dispatcher's handler. With a null handler the error is only logged.
     */
    fun D(error: Exception) {
        MiscUtils.logError("MediaCodecAudioRenderer", "Audio sink error", error)

        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(EventRunnable(dispatcher, error, 6.toByte()))
        }
    }

    /**
     * Handles no action for any virtual view and always reports false.
     */
    fun E(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Removal requires an attached node: fail is called for an unattached one before the set is
     * touched, and the result is what SortedNodeSet.remove returns.
     */
    fun F(node: TreeNode): Boolean {
        if (!node.isAttached())
            NodeChecks.fail("DepthSortedSet.remove called on an unattached node")

        return (target as SortedNodeSet).remove(node)
    }

    /**
     * Resumes each pending request's continuation with Unit, in index order, then empties the
     * vector. With no requests the range is 0..-1, first exceeds last and only clear runs.
     */
    fun G() {
        val requests = target as ObjectVector
        val range = 0 until requests.size
        var index = range.first
        val last = range.last
        if (index <= last) {
            while (true) {
                (requests.content[index] as PendingRequest).continuation.k(kotlin.Result.a(Unit))

                if (index == last) {
                    break
                }
                index++
            }
        }
        // Clearing comes after the loop, so every request that was present when the loop began is
        // visited once before removal.
        requests.clear()
    }

    // Handles the start of an element that contains other elements
    @Throws(ContainerParseException::class)
    fun H(elementId: Int, contentPosition: Long, contentSize: Long) {
        // extractorOutput must be set before any master element arrives; checkNotNull throws
        // otherwise.
        val reader = target as MatroskaReader
        Preconditions.checkNotNull(reader.extractorOutput)
        when (elementId) {
            128 -> {
                reader.currentChapter(elementId).title = null
                reader.currentChapter(elementId).language = null
            }
            // Start of a block group: reference and discard-padding values from the previous group
            // are cleared so B sets them afresh.
            160 -> {
                reader.blockHasReferenceBlock = false
                reader.blockDiscardPadding = 0L
            }
            174 -> {
                val track = MatroskaTrack().apply {
                    width = -1; height = -1; bitsPerChannel = -1; displayWidth = -1; displayHeight = -1; displayUnit = 0
                    projectionType = -1; projectionPoseYaw = 0.0f; projectionPosePitch = 0.0f; projectionPoseRoll = 0.0f
                    projectionData = null; stereoMode = -1; colorSpace = -1; colorTransfer = -1; colorRange = -1
                    maxContentLuminance = 1000; maxFrameAverageLuminance = 200
                    primaryRChromaticityX = -1.0f; primaryRChromaticityY = -1.0f
                    primaryGChromaticityX = -1.0f; primaryGChromaticityY = -1.0f
                    primaryBChromaticityX = -1.0f; primaryBChromaticityY = -1.0f
                    whitePointChromaticityX = -1.0f; whitePointChromaticityY = -1.0f
                    maxMasteringLuminance = -1.0f; minMasteringLuminance = -1.0f
                    channelCount = 1; audioBitDepth = -1; audioSampleFormat = -1; sampleRate = 8000
                    codecDelayNs = 0L; seekPreRollNs = 0L; flagOriginal = false; flagDefault = true
                    language = "eng" // default language
                }
                reader.currentTrack = track
                track.isWebm = reader.isWebm
            }
            // Cue point time is reset to the same large negative value this class uses as the
            // unset time for block durations and chapter times, but only before the seek map is
            // sent.
            187 -> if (!reader.seekMapSent) {
                reader.assertInCues(elementId)
                reader.cueTimeUs = -9223372036854775807L
            }
            19899 -> {
                reader.seekEntryId = -1
                reader.seekEntryPosition = -1L
            }
            20533 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.hasContentEncryption = true
            }
            // Only one Segment is accepted: a Segment at a different content position throws,
            // while the same position seen again passes. Example: 40 and then 40 passes, 40 and
            // then 900 throws.
            408125543 -> {
                val previousPosition = reader.segmentContentPosition
                if (previousPosition != -1L && previousPosition != contentPosition) throw ContainerParseException.malformed(null, "Multiple Segment elements not supported")
                reader.segmentContentPosition = contentPosition
                reader.segmentContentSize = contentSize
            }
            475249515 -> if (!reader.seekMapSent) reader.cuesFound = true
            524531317 -> {
                // When the cues position is known but cues are not loaded, a cluster start asks
                // for a seek to the cues instead of starting the cluster; otherwise startCluster
                // runs.
                if (reader.cuesContentPosition != -1L && !reader.cuesLoaded)
                    reader.seekForCues = true
                else
                    reader.startCluster()
            }
            // A new chapter atom starts with both times at the same unset value used elsewhere in
            // this class.
            182 -> {
                val atom = ChapterAtom()
                atom.startTimeUs = -9223372036854775807L
                atom.endTimeUs = -9223372036854775807L
                reader.currentChapterAtom = atom
            }
            // Resets the cue point fields so that B's first-value rule applies afresh to each cue
            // point.
            183 -> if (!reader.seekMapSent) {
                reader.assertInCues(elementId)
                reader.cueTrackNumber = -1
                reader.cueClusterPosition = -1L
                reader.cueRelativePosition = -1L
            }
        }
    }

    // Handles an element carrying a string value
    @Throws(ContainerParseException::class)
    fun I(elementId: Int, value: String?) {
        // Stores string values on the current chapter or track; ids not listed are ignored.
        val reader = target as MatroskaReader
        when (elementId) {
            133 -> {
                reader.currentChapter(elementId).title = value
            }
            134 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.codecId = value
            }
            17026 -> {
                // Only "webm" and "matroska" pass; a null value fails both comparisons and throws
                // as well. H copies isWebm into each new track.
                if ("webm" != value && "matroska" != value) throw ContainerParseException.malformed(null, "DocType $value not supported")
                reader.isWebm = (value == "webm")
            }
            17276 -> {
                reader.currentChapter(elementId).language = value
            }
            21358 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.name = value
            }
            2274716 -> {
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.language = value
            }
        }
    }

    /**
     * Compare-and-set loop on the state flow: reads the current state, decides whether newState
     * may replace it, and retries while flow.f reports failure. When no replacement is chosen,
     * update is the value just read, so the call writes back what it read.
     */
    fun J(newState: StoreState) {
        val flow = target as kotlinx.coroutines.flow.j
        var current: Any?
        var update: StoreState
        do {
            current = flow.getValue()
            update = current as StoreState
            // Error and uninitialised states are always replaced, a data state only by a strictly
            // newer version, and a final state never. Example: with current version 3, a new
            // version 5 replaces it and a new version 3 does not.
            val replace = if (update is ReadExceptionState || update == StoreStates.UNINITIALIZED) {
                true
            } else if (update is DataState) {
                newState.version > update.version
            } else if (update is FinalState) {
                false
            } else if (update is UnexpectedState) {
                StoreChecks.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                return
            } else {
                Branches.noWhenBranchMatched()
                return
            }
            if (replace) update = newState
        } while (!flow.f(current, update))
    }

    /**
     * Writes the message as a group: a start tag with wire type 3 on fieldNumber, the body through
     * the schema, then an end tag with wire type 4 on the same number. The two tags must bracket
     * the body in this order; output.writer is this instance, set by the ProtoOutput constructor.
     */
    fun K(fieldNumber: Int, message: Any?, schema: Schema) {
        val output = target as ProtoOutput
        val msg = message as MessageBase
        output.writeTag(fieldNumber, 3)
        schema.writeTo(msg, output.writer)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * The packed size holds the width's float bits in the high 32 bits and the height's in the low
     * 32 bits, which is how h unpacks it.
     */
    override fun a(): Long {
        return (target as CanvasContext).size()
    }

    override fun b(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (target as CanvasContext).canvas().b(left, top, right, bottom, clipOp)
    }

    override fun c(dx: Float, dy: Float) {
        (target as CanvasContext).canvas().c(dx, dy)
    }

    /**
     * Kind 16 hands collection to a DispatcherBox, with the collector wrapped in a TaggedCollector
     * of byte 1. Every other kind runs a SuspendBlock over the upstream flow inside a
     * ScopedCoroutine built on the caller's continuation, started undispatched. A finished
     * collection returns Unit, and a suspension returns COROUTINE_SUSPENDED unchanged.
     */
    override fun collect(collector: kotlinx.coroutines.flow.FlowCollector, continuation: kotlin.coroutines.Continuation): Any? {
        when (kind.toInt()) {
            16 -> {
                val result = (target as DispatcherBox).collect(TaggedCollector(collector, 1.toByte()), continuation)
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                val block = SuspendBlock(target as UpstreamFlow, collector, null, 11.toByte())
                val scope = ScopedCoroutine(continuation, continuation.g())
                val result = Undispatched.startOrReturn(scope, true, scope, block)
                if (result === COROUTINE_SUSPENDED) {
                    kotlin.coroutines.jvm.internal.d.a(continuation)
                }
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
        }
    }

    override fun d(path: DrawPath) {
        (target as CanvasContext).canvas().d(path)
    }

    /**
     * start and velocity are forced non-null with !!, so a null for either throws
     * NullPointerException before anything runs. The decay uses the DecaySpec in target, and a
     * suspended result is passed back as is while any other result is cast to FlingResult.
     */
    override fun e(scope: FlingScope, start: Float?, velocity: Float?, onProgress: kotlin.jvm.functions.Function1, continuation: FlingContinuation): Any? {
        val result = DecayFling.animateDecay(scope, start!!.toFloat(), MiscUtils.animationState(0.0f, velocity!!.toFloat(), 28), target as DecaySpec, onProgress, continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as FlingResult
    }

    /**
     * pivot packs x's float bits in the high 32 bits and y's in the low 32. The scale call sits
     * between a c call with the pivot coordinates and one with their negation, both taken from the
     * same unpacked values, and this order must be kept.
     */
    override fun g(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as CanvasContext).canvas()
        val pivotX = (pivot shr 32).toInt()
        val pivotY = (pivot and 0xFFFFFFFFL).toInt()
        canvas.c(intBitsToFloat(pivotX), intBitsToFloat(pivotY))
        canvas.e(scaleX, scaleY)
        canvas.c(-intBitsToFloat(pivotX), -intBitsToFloat(pivotY))
    }

    /**
     * Shrinks the drawing size by left + right horizontally and top + bottom vertically, checks
     * the result, stores it, then calls c with left and top. Example: size 100 x 50 with insets
     * 10, 5, 10, 5 gives 80 x 40 and c(10, 5).
     */
    override fun h(left: Float, top: Float, right: Float, bottom: Float) {
        val context = target as CanvasContext
        val canvas = context.canvas()
        val width = intBitsToFloat((context.size() shr 32).toInt()) - (right + left)
        val height = intBitsToFloat((context.size() and 0xFFFFFFFFL).toInt()) - (bottom + top)
        // Repacks the result with the width in the high 32 bits and the height in the low 32, the
        // same layout size() returns.
        val size = androidx.compose.ui.geometry.Size.b(floatToRawIntBits(height).toLong() and 0xFFFFFFFFL or (floatToRawIntBits(width).toLong() shl 32))
        // The negated >= tests also reject a NaN width or height, since NaN >= 0 is false.
        if (!(intBitsToFloat((size shr 32).toInt()) >= 0.0f)
            || !(intBitsToFloat((size and 0xFFFFFFFFL).toInt()) >= 0.0f)) {
            GeometryChecks.fail("Width and height must be greater than or equal to zero")
        }
        context.resize(size)
        canvas.c(left, top)
    }

    override fun i(matrix: FloatArray) {
        (target as CanvasContext).canvas().s(matrix)
    }

    /**
     * Same bracketing as g, with the rotation by degrees placed between the pivot call and the
     * call with its negation.
     */
    override fun k(degrees: Float, pivot: Long) {
        val canvas = (target as CanvasContext).canvas()
        val pivotX = (pivot shr 32).toInt()
        val pivotY = (pivot and 0xFFFFFFFFL).toInt()
        canvas.c(intBitsToFloat(pivotX), intBitsToFloat(pivotY))
        canvas.f(degrees)
        canvas.c(-intBitsToFloat(pivotX), -intBitsToFloat(pivotY))
    }

    /**
     * Calls the target function on every call, so the offset is read fresh each time. x adds
     * IntOffset.b of the offset to bounds.left and is aligned with the left-to-right flag, while y
     * adds IntOffset.c to bounds.top and always passes true. The result packs x in the high 32
     * bits and y in the low 32.
     */
    override fun n(bounds: IntBounds, outerSize: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection, contentSize: Long): Long {
        val offset = ((target as Function0<*>).invoke() as androidx.compose.ui.unit.IntOffset).a
        val x = PositionMath.align(
            androidx.compose.ui.unit.IntOffset.b(offset) + bounds.left,
            (contentSize shr 32).toInt(),
            (outerSize shr 32).toInt(),
            layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr
        )
        return PositionMath.align(
            androidx.compose.ui.unit.IntOffset.c(offset) + bounds.top,
            (contentSize and 0xFFFFFFFFL).toInt(),
            (outerSize and 0xFFFFFFFFL).toInt(),
            true
        ).toLong() and 0xFFFFFFFFL or (x.toLong() shl 32)
    }

    /**
     * Adding has the same attached-node precondition as F, with fail called before the insert.
     */
    fun o(node: TreeNode) {
        if (!node.isAttached())
            NodeChecks.fail("DepthSortedSet.add called on an unattached node")

        (target as SortedNodeSet).add(node)
    }

    fun p(virtualViewId: Int, info: AccessibilityNode?, extraDataKey: String?, arguments: Bundle?) {}

    // Handles an element carrying binary data
    @Throws(ContainerParseException::class)
    fun q(elementId: Int, size: Int, input: ByteInput) {
        // Block payloads (ids 161 and 163) move through reader.blockState: 0 reads the track
        // number, 1 reads the header and lace sizes, and 2 writes samples. The state is kept in
        // the reader, so each step runs only when blockState is at that step.
        val reader = target as MatroskaReader
        val varintReader = reader.varintReader
        val tracks = reader.tracks
        val seekIdScratch = reader.seekIdScratch
        val scratch = reader.scratch

        if (elementId == 161 || elementId == 163) {
            // The track number is an unsigned varint of at most 8 bytes. Its byte length is kept
            // because every later size calculation subtracts it from the element size.
            if (reader.blockState == 0) {
                reader.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                reader.blockTrackNumberLength = varintReader.lastLength
                reader.blockDurationUs = -9223372036854775807L
                reader.blockState = 1
                scratch.reset(0)
            }

            val track = tracks.get(reader.blockTrackNumber) as MatroskaTrack?
            if (track == null) {
                input.skipFully(size - reader.blockTrackNumberLength)
                reader.blockState = 0
                return
            }

            Preconditions.checkNotNull(track.output)

            if (reader.blockState == 1) {
                // Reads three header bytes: a 16-bit timecode in bytes 0 and 1 and flags in byte
                // 2, whose bits 1 and 2 give the lacing.
                reader.readScratch(input, 3)
                // lacing: 0 none, 1 Xiph, 2 fixed size, 3 EBML
                val lacing = (scratch.data[2].toInt() and 0x06) shr 1

                if (lacing == 0) {
                    reader.blockSampleCount = 1
                    var sizes = reader.blockSampleSizes
                    // The sizes array is reused between blocks and replaced only when too small.
                    // The new array is not filled from the old one, because every entry up to
                    // blockSampleCount is written below.
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    reader.blockSampleSizes = sizes
                    // Unlaced: one sample takes the whole payload after the track number and three
                    // header bytes. Example: size 1000 with a one-byte track number gives 996.
                    sizes[0] = size - reader.blockTrackNumberLength - 3
                } else {
                    reader.readScratch(input, 4)
                    // Byte 3 holds the frame count minus one, so 0 means one frame and 255 means
                    // 256.
                    val frames = (scratch.data[3].toInt() and 0xFF) + 1
                    reader.blockSampleCount = frames
                    var sizes = reader.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(frames)
                    } else if (sizes.size < frames) {
                        sizes = IntArray(Math.max(sizes.size * 2, frames))
                    }
                    reader.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            var frameIndex = 0
                            var totalSamples = 0
                            var startPosition = 4
                            // Each frame size except the last is a run of bytes added up until a
                            // byte below 255 ends it. Example: bytes 255 and 10 give 265.
                            // startPosition counts the lacing bytes consumed, and readScratch is
                            // called with that count before each byte is read.
                            while (true) {
                                val lastIndex = reader.blockSampleCount - 1
                                val sampleSizes = reader.blockSampleSizes
                                if (frameIndex >= lastIndex) {
                                    // The last frame gets the payload after the track number,
                                    // minus every header and lacing byte read so far, minus the
                                    // sizes already assigned.
                                    sampleSizes[lastIndex] = size - reader.blockTrackNumberLength - startPosition - totalSamples
                                    break
                                }
                                sampleSizes[frameIndex] = 0
                                while (true) {
                                    val nextPosition = startPosition + 1
                                    reader.readScratch(input, nextPosition)
                                    val sampleSize = scratch.data[startPosition].toInt() and 0xFF
                                    reader.blockSampleSizes[frameIndex] += sampleSize
                                    val accumulated = reader.blockSampleSizes[frameIndex]
                                    startPosition = nextPosition
                                    if (sampleSize != 255) {
                                        totalSamples += accumulated
                                        frameIndex++
                                        break
                                    }
                                }
                            }
                        } else {
                            if (lacing != 3) {
                                throw ContainerParseException.malformed(null, "Unexpected lacing value: $lacing")
                            }
                            var frameIndex = 0
                            var totalSamples = 0
                            var startPosition = 4
                            // The first size is a plain varint, and each later one is a signed
                            // difference from the size before it.
                            while (true) {
                                val lastIndex = reader.blockSampleCount - 1
                                val sampleSizes = reader.blockSampleSizes
                                if (frameIndex >= lastIndex) {
                                    sampleSizes[lastIndex] = size - reader.blockTrackNumberLength - startPosition - totalSamples
                                    break
                                }
                                sampleSizes[frameIndex] = 0
                                var readPosition = startPosition + 1
                                reader.readScratch(input, readPosition)
                                // A zero first byte has no marker bit, so no varint length can be
                                // found.
                                if (scratch.data[startPosition].toInt() == 0) {
                                    throw ContainerParseException.malformed(null, "No valid varint length mask found")
                                }
                                var length = 0
                                var endPosition = readPosition
                                var encodedNumber = 0L
                                while (true) {
                                    if (length >= 8) {
                                        encodedNumber = 0L
                                        endPosition = readPosition
                                        break
                                    }
                                    // length counts the zero bits before the marker bit, so the
                                    // varint spans length + 1 bytes. The marker is masked off and
                                    // the following bytes are appended, most significant first.
                                    val mask = 1 shl (7 - length)
                                    if ((scratch.data[startPosition].toInt() and mask) == 0) {
                                        length++
                                        continue
                                    }
                                    endPosition = readPosition + length
                                    reader.readScratch(input, endPosition)
                                    encodedNumber = (mask.inv() and (scratch.data[startPosition].toInt() and 0xFF)).toLong()
                                    while (readPosition < endPosition) {
                                        encodedNumber = (encodedNumber shl 8) or (scratch.data[readPosition].toInt() and 0xFF).toLong()
                                        readPosition++
                                    }
                                    if (frameIndex > 0) {
                                        // Later values carry a bias of 2^(7 * length + 6) - 1 so
                                        // they can be negative. Example: a one-byte 0x81 decodes
                                        // to 1, minus the bias 63 gives -62, so a previous size of
                                        // 100 becomes 38.
                                        encodedNumber -= (1L shl (length * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The decoded value must fit an Int before it is added to the
                                // previous size.
                                if (encodedNumber < -2147483648L || encodedNumber > 2147483647L)
                                    throw ContainerParseException.malformed(null, "EBML lacing sample size out of range.")

                                var sampleSize = encodedNumber.toInt()
                                val currentSizes = reader.blockSampleSizes
                                if (frameIndex != 0) {
                                    sampleSize += currentSizes[frameIndex - 1]
                                }
                                currentSizes[frameIndex] = sampleSize
                                totalSamples += sampleSize
                                frameIndex++
                                startPosition = endPosition
                            }
                        }
                    } else {
                        // Fixed-size lacing splits the payload after the track number and four
                        // header bytes evenly. Example: 300 bytes over 3 frames gives 100 each.
                        val remaining = size - reader.blockTrackNumberLength - 4
                        val count = reader.blockSampleCount
                        Arrays.fill(sizes, 0, count, remaining / count)
                    }
                }
                val header = scratch.data
                // Byte 0 is not masked, so it is sign-extended and the timecode is a signed offset
                // from the cluster time. Example: bytes 0xFF and 0xF6 give -10.
                val timecode = (header[1].toInt() and 0xFF) or (header[0].toInt() shl 8)
                val clusterTimeUs = reader.clusterTimecodeUs
                reader.blockTimeUs = reader.scaleTimecodeToUs(timecode.toLong()) + clusterTimeUs
                // The flag is 1 when the track type is 1, or for id 163 when bit 0x80 of byte 2 is
                // set; in every other case it is 0.
                reader.blockFlags = if (track.type != 1 && (elementId != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                reader.blockState = 2
                reader.blockSampleIndex = 0
            }

            // For id 163 every sample is written and committed here. Each time is the block time
            // plus the index times defaultSampleDurationNs, divided by 1000 to turn nanoseconds
            // into microseconds. Example: index 2 with 20000000 adds 40000, and blockState then
            // goes back to 0.
            if (elementId == 163) {
                while (reader.blockSampleIndex < reader.blockSampleCount) {
                    val sampleSize = reader.writeSampleData(input, track, reader.blockSampleSizes[reader.blockSampleIndex], false)
                    val blockTimeUs = reader.blockTimeUs
                    reader.commitSample(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, reader.blockFlags, sampleSize, 0)
                    reader.blockSampleIndex++
                }
                reader.blockState = 0
                return
            }
            // For id 161 samples are only written here, and the returned sizes replace the laced
            // ones. No sample is committed, and blockState stays at 2, which is the state id 165
            // requires.
            while (reader.blockSampleIndex < reader.blockSampleCount) {
                val sampleSizes = reader.blockSampleSizes
                sampleSizes[reader.blockSampleIndex] = reader.writeSampleData(input, track, sampleSizes[reader.blockSampleIndex], true)
                reader.blockSampleIndex++
            }
            return
        }

        when (elementId) {
            165 -> {
                // Extra block data is read only while blockState is 2, and only for additional id
                // 4 on a V_VP9 track; in other cases the bytes are skipped.
                if (reader.blockState == 2) {
                    val track = tracks.get(reader.blockTrackNumber) as MatroskaTrack?
                    val additionalId = reader.blockAdditionalId
                    val additionalData = reader.blockAdditionalData
                    if (additionalId != 4 || "V_VP9" != track!!.codecId) {
                        input.skipFully(size)
                        return
                    }
                    additionalData.reset(size)
                    input.readFully(additionalData.data, 0, size)

                    // Unless prefixed data is to be kept, a payload that starts with the whole
                    // prefix is dropped by resetting to 0. A payload that differs early or is
                    // shorter than the prefix stays as read.
                    if (!reader.keepPrefixedAdditionalData) {
                        val data = additionalData.data
                        val prefix = BlockConstants.ADDITIONAL_DATA_PREFIX
                        if (size >= prefix.size) {
                            for (i in prefix.indices) {
                                if (data[i] != prefix[i])
                                    return
                            }
                            additionalData.reset(0)
                            return
                        }
                    }
                }
            }
            16877 -> {
                reader.assertInTrackEntry(elementId)
                val track = reader.currentTrack
                val addIdType = track.blockAddIdType
                // The bytes are kept only for two accepted blockAddIdType values; with any other
                // type they are skipped.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(size)
                } else {
                    val bytes = ByteArray(size).also { track.dolbyVisionConfigBytes = it }
                    input.readFully(bytes, 0, size)
                }
            }
            16981 -> {
                reader.assertInTrackEntry(elementId)
                val bytes = ByteArray(size).also { reader.currentTrack.compressionSettings = it }
                input.readFully(bytes, 0, size)
            }
            18402 -> {
                val bytes = ByteArray(size)
                input.readFully(bytes, 0, size)
                // Here the bytes are read before the track-entry check, unlike the other track
                // cases in this method.
                reader.assertInTrackEntry(elementId)
                reader.currentTrack.cryptoData = CryptoData(1, 0, 0, bytes)
            }
            21419 -> {
                // A SeekID of zero to four bytes is placed right-aligned in a zeroed four-byte
                // buffer so readUnsignedInt sees leading zeros. Example: two bytes go into
                // positions 2 and 3.
                if (size < 0 || size > 4) throw ContainerParseException.malformed(null, "SeekID size $size not supported")
                Arrays.fill(seekIdScratch.data, 0.toByte())
                input.readFully(seekIdScratch.data, 4 - size, size)
                seekIdScratch.setPosition(0)
                reader.seekEntryId = seekIdScratch.readUnsignedInt().toInt()
            }
            25506 -> {
                reader.assertInTrackEntry(elementId)
                val bytes = ByteArray(size).also { reader.currentTrack.codecPrivate = it }
                input.readFully(bytes, 0, size)
            }
            30322 -> {
                reader.assertInTrackEntry(elementId)
                val bytes = ByteArray(size).also { reader.currentTrack.projectionData = it }
                input.readFully(bytes, 0, size)
            }
            else -> throw ContainerParseException.malformed(null, "Unexpected id: $elementId")
        }
    }

    /**
     * Builds a track's display name from its language and role text joined by C, and falls back to
     * the label when both are empty, or to "" if the label is empty too. A null, empty or "und"
     * language counts as no language. The language name is given in the display locale with its
     * first code point upper-cased.
     */
    fun r(format: TrackFormat): String {
        val language = format.language
        val label = format.label
        var displayName: String
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val locale = Locale.forLanguageTag(language)
            val deviceSummary = DeviceInfo.SUMMARY
            val displayLocale = Locale.getDefault(Locale.Category.DISPLAY)
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Capitalize the first code point of the language name
                    val offsetByCodePoints = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offsetByCodePoints).uppercase(displayLocale) +
                        displayName.substring(offsetByCodePoints)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        val s = C(displayName, s(format))

        return if (TextUtils.isEmpty(s)) if (TextUtils.isEmpty(label)) "" else label else s
    }

    /**
     * Each set role bit appends one resource string through C, checked in the order 2, 4, 8 and
     * then 0x440, where either of bits 0x40 and 0x400 counts. With no bits set the result is "",
     * and with bits 2 and 8 it is C of those two strings.
     */
    fun s(format: TrackFormat): String {
        val resources = target as Resources
        val roleFlags = format.roleFlags
        var string = if (roleFlags and 2 != 0) resources.getString(2131492942) else ""

        if (roleFlags and 4 != 0)
            string = C(string, resources.getString(2131492945))

        if (roleFlags and 8 != 0) string =
            C(string, resources.getString(2131492944))

        return if (roleFlags and 0x440 != 0) C(string, resources.getString(2131492943)) else string
    }

    /**
     * Only kinds 0 and 21 have their own text; every other kind uses the default object text.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            0 -> "Bradford"
            21 -> {
                (target as SortedNodeSet).toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Passes cause to each pending continuation through p. The continuations are copied into an
     * array first, so changes made to requests during those calls do not shift the loop.
     * Afterwards the vector must be empty, or fail is called.
     */
    fun u(cause: CancellationException) {
        val requests = target as ObjectVector
        val count = requests.size
        val continuations = arrayOfNulls<kotlinx.coroutines.b>(count)
        for (i in 0 until count) {
            continuations[i] = (requests.content[i] as PendingRequest).continuation
        }

        for (continuation in continuations) {
            continuation!!.p(cause)
        }

        if (requests.size != 0) {
            RequestChecks.fail("uncancelled requests present")
        }
    }

    fun v(virtualViewId: Int): AccessibilityNode? {
        return null
    }

    /**
     * Does nothing beyond casting target, which fails if target is another type.
     */
    fun x() {
        target as androidx.compose.runtime.i
        kotlin.jvm.internal.Intrinsics.areEqual(null, null)
    }

    fun y(focus: Int): AccessibilityNode? {
        return null
    }

    /**
     * Reads the current value of the same state flow that J updates.
     */
    fun z(): StoreState {
        return (target as kotlinx.coroutines.flow.j).getValue() as StoreState
    }

    companion object {
        /**
         * A kind 0 instance whose target is a nine-value float array; toString returns "Bradford"
         * for it.
         */
        @JvmField
        val BRADFORD = TaggedDelegate(
            floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f),
            0.toByte()
        )

        /**
         * Used by the single-byte constructor when the reflective factory lookup throws.
         */
        @JvmField
        val FALLBACK_FACTORY: SimpleInfoFactory = SimpleInfoFactory(1.toByte())
    }
}
