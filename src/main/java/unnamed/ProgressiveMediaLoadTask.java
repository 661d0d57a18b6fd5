/*
 * Streams a media resource through an extractor, reopening the source from the saved byte position
 * after each pass. Each pass builds a request from positionHolder and the ETag from the previous
 * response. It opens the counting source and notifies the host when the length is known. It then
 * parses metadata headers, optionally wrapping the source for metadata, initializes the extractor,
 * and seeks it once. Reads block on loadCondition while it is closed. Every checkIntervalBytes of
 * progress, the loop closes the condition and posts the host's continueLoadingRunnable, so the
 * host must reopen the condition before reading resumes.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ProgressiveMediaLoadTask {
    public final Uri uri;
    public final CountingDataSource dataSource;
    public final ExtractorHolder extractorHolder;
    public final MediaHost fallbackHost;
    public final LoadCondition loadCondition;
    public final MediaHost playerHolder;
    public final long loadId;

    /**
     * Read at several points inside load; volatile, so a write from another thread becomes visible
     * to the running loop.
     */
    public volatile boolean cancelled;
    public boolean released;
    /**
     * Track created for stream metadata when the response carries a metadata interval; its format
     * is set to METADATA_FORMAT.
     */
    public TrackSink pendingTrack;
    public DataRequest dataSpec;
    /**
     * Byte offset used for the next open. The extractor's read may write into it, and after each
     * pass it is overwritten with the extractor position unless the read returned 1.
     */
    public final PositionHolder positionHolder;
    public long seekPositionUs;
    /**
     * Starts true, so the first successful open seeks the extractor to (position, seekPositionUs);
     * it is cleared afterwards, and later reopens skip the seek.
     */
    public boolean needsSeek;

    public ProgressiveMediaLoadTask(final MediaHost playerHolder, final Uri uri, final UpstreamSource upstream, final ExtractorHolder extractorHolder, final MediaHost fallbackHost, final LoadCondition loadCondition) {
        this.playerHolder = playerHolder;
        this.uri = uri;
        this.dataSource = new CountingDataSource(upstream);
        this.extractorHolder = extractorHolder;
        this.fallbackHost = fallbackHost;
        this.loadCondition = loadCondition;
        this.positionHolder = new PositionHolder(0);
        this.needsSeek = true;
        // Atomic increment gives each task a distinct id, even when tasks are built on different
        // threads.
        this.loadId = LoadIds.NEXT_ID.getAndIncrement();
        // The initial request starts at byte 0 with no ETag; load replaces it before every open.
        this.dataSpec = this.buildDataSpec(0L, null);
    }

    /**
     * With etag "abc", the headers are the defaults plus If-Range "abc". With null or a weak tag
     * such as W/"abc", the defaults are used unchanged. buildKeepingLast lets the added If-Range
     * replace any If-Range already in the defaults.
     */
    public final DataRequest buildDataSpec(final long position, final String etag) {
        Map defaultHeaders = MediaHost.DEFAULT_HEADERS;
        // Weak ETags cannot be used for a ranged resume.
        Map headers = etag != null && !etag.startsWith("W/")
                ? ImmutableMap.builder().putAll(defaultHeaders).put("If-Range", etag).buildKeepingLast() : defaultHeaders;
        Map emptyMap = Collections.EMPTY_MAP;
        Uri uri = this.uri;
        // A null uri throws NullPointerException with this message before any request is built.
        Preconditions.checkNotNull(uri, "The uri must be set.");
        return new DataRequest(uri, 1, null, headers, position, -1L, 6);
    }

    public final void load() throws IOException {
        int result = 0;
        String etag = null;
        // Each pass of this loop opens the source once; a read result of 1 leads to another pass,
        // and any other outcome reaches the return below.
        while (true) {
            if (result == 0 && !this.cancelled) {
                // Leaving this block with break skips the read loop and goes to the position save
                // and close that follow the block.
                openCancelled: {
                    try {
                        long position = this.positionHolder.position;
                        // After a result of 1, this resumes at the position the extractor asked
                        // for, sending the previous response's ETag as If-Range.
                        DataRequest request = this.dataSpec = this.buildDataSpec(position, etag);
                        long length = this.dataSource.open(request);
                        // A cancel that arrives during open jumps straight to saving the position
                        // and closing, then returns.
                        if (this.cancelled) {
                            break openCancelled;
                        }
                        List etags = (List) this.dataSource.upstream.getResponseHeaders().get("ETag");
                        // Only the first ETag value is kept, and it is reused on the next reopen.
                        etag = etags != null && !etags.isEmpty() ? (String) etags.get(0) : null;
                        // A known length becomes an absolute end offset: position 1000 plus length
                        // 500 gives 1500, which the extractor receives below.
                        if (length != -1L) {
                            length += position;
                            MediaHost host = this.playerHolder;
                            host.handler.post(new HostLambda(host, (byte) 0));
                        }
                        this.playerHolder.metadataHeaders = MetadataHeaders.parse(this.dataSource.upstream.getResponseHeaders());
                        CountingDataSource source = this.dataSource;
                        MetadataHeaders headers = this.playerHolder.metadataHeaders;
                        UpstreamSource extractorSource;
                        int interval;
                        // A metadataInterval other than -1 makes the extractor read through
                        // MetadataDataSource and creates the metadata track.
                        if (headers != null && (interval = headers.metadataInterval) != -1) {
                            extractorSource = new MetadataDataSource(source, interval, this);
                            (this.pendingTrack = this.playerHolder.createTrack(new TrackId(0, true))).format(MediaHost.METADATA_FORMAT);
                        } else {
                            extractorSource = source;
                        }
                        this.extractorHolder.init(extractorSource, this.uri, this.dataSource.upstream.getResponseHeaders(), position, length, this.fallbackHost);
                        if (this.playerHolder.metadataHeaders != null) {
                            ContainerExtractor extractor = (ContainerExtractor) this.extractorHolder.extractor;
                            // Only StreamExtractor instances are marked; other extractor types are
                            // left as they are.
                            if (extractor != null && extractor instanceof StreamExtractor) {
                                ((StreamExtractor) extractor).metadataPresent = true;
                            }
                        }
                        if (this.needsSeek) {
                            ExtractorHolder holder = this.extractorHolder;
                            long seekPositionUs = this.seekPositionUs;
                            Preconditions.checkNotNull((ContainerExtractor) holder.extractor).seek(position, seekPositionUs);
                            this.needsSeek = false;
                        }
                        while (result == 0 && !this.cancelled) {
                            try {
                                LoadCondition condition = this.loadCondition;
                                // Waiting releases the monitor so another thread can set isOpen.
                                // An interrupt becomes InterruptedIOException, so callers only
                                // need to handle IOException.
                                synchronized (condition) {
                                    while (!condition.isOpen) {
                                        condition.clock.getClass();
                                        condition.wait();
                                    }
                                }
                            } catch (InterruptedException e) {
                                throw new InterruptedIOException();
                            }
                            ExtractorHolder holder = this.extractorHolder;
                            PositionHolder positionHolder = this.positionHolder;
                            // A result of 0 keeps this loop going. Any other value ends it, and 1
                            // signals that positionHolder now holds the position the extractor
                            // wants.
                            result = Preconditions.checkNotNull((ContainerExtractor) holder.extractor).read(Preconditions.checkNotNull((InputReader) holder.input), positionHolder);
                            long currentPosition = this.extractorHolder.getPosition();
                            // With checkIntervalBytes 100 and position 0, an extractor position of
                            // 150 closes the condition and posts continueLoadingRunnable. The next
                            // iteration then blocks until the condition is reopened, and 150
                            // becomes the new checkpoint.
                            if (currentPosition > this.playerHolder.checkIntervalBytes + position) {
                                LoadCondition condition = this.loadCondition;
                                synchronized (condition) {
                                    condition.isOpen = false;
                                }
                                MediaHost host = this.playerHolder;
                                host.handler.post(host.continueLoadingRunnable);
                                position = currentPosition;
                            }
                        }
                    } catch (Throwable e) {
                        // On any failure, the extractor position is saved (unless the read
                        // returned 1) and the source is closed, with close errors ignored. The
                        // original throwable is then rethrown.
                        if (result != 1 && this.extractorHolder.getPosition() != -1L) {
                            this.positionHolder.position = this.extractorHolder.getPosition();
                        }
                        CountingDataSource source = this.dataSource;
                        if (source != null) {
                            try {
                                source.close();
                            } catch (IOException closeError) {
                                // ignored while closing
                            }
                        }
                        throw e;
                    }
                    // A result of 1 keeps the position the extractor asked for.
                    if (result == 1) {
                        // Resetting to 0 lets the outer loop reopen at positionHolder as set by
                        // the extractor.
                        result = 0;
                    } else if (this.extractorHolder.getPosition() != -1L) {
                        this.positionHolder.position = this.extractorHolder.getPosition();
                    }
                    CountingDataSource source = this.dataSource;
                    if (source != null) {
                        try {
                            source.close();
                        } catch (IOException e) {
                            // ignored while closing
                        }
                    }
                    // The outer condition decides next: result 0 reopens, while any other result
                    // or a cancel returns.
                    continue;
                }
                // The cancel path records progress and closes the source the same way the normal
                // path does.
                if (result != 1 && this.extractorHolder.getPosition() != -1L) {
                    this.positionHolder.position = this.extractorHolder.getPosition();
                }
                CountingDataSource source = this.dataSource;
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException e) {
                        // ignored while closing
                    }
                }
            }
            return;
        }
    }
}
