/*
 * Seeks in an Ogg stream by granule position through repeated read calls. Each call returns a byte
 * position for the next read, -1 when nothing more is needed, or -(granule + 2) to report where a
 * seek landed. The state byte runs from 0 (first page reached) to 1 (scan to the last page for
 * totalGranules) to 4 (idle). startSeek moves it to 2 (interpolated binary search over the byte
 * range), then to 3 (page-by-page walk), and back to 4. The next read assumes the input is at the
 * returned position.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.EOFException;
import java.io.IOException;

public final class OggBinarySearchSeeker implements OggSeeker {
    public final PacketSink source;
    public final OggPageHeader pageHeader;
    public byte state;
    /**
     * Granules at the lower and upper search bounds, updated as the search narrows; their
     * difference is the divisor of the interpolation.
     */
    public long lowerGranule;
    public long targetGranule;
    public long upperGranule;
    public long firstPageStart;
    public long totalGranules;
    public long lowerBoundPosition;
    public long upperBoundPosition;
    public final long start;
    public final long end;

    public OggBinarySearchSeeker(PacketSink source, long start, long end, long firstPageSize, long totalGranules,
            boolean isLastPage) {
        boolean validRange = false;
        if(start >= 0 && end > start) {
            validRange = true;
        }

        Preconditions.checkArgument(validRange);
        this.source = source;
        this.start = start;
        this.end = end;
        // When the first page spans the whole range or is flagged as last, the given totalGranules
        // is kept and the scan is skipped by starting in state 4.
        if(firstPageSize == end - start || isLastPage) {
            this.totalGranules = totalGranules;
            this.state = 4;
        }
        else {
            this.state = 0;
        }

        this.pageHeader = new OggPageHeader();
    }

    @Override
    public PositionTracker createSeekMap() {
        // No seek map while the total is 0, which includes the case where no scan has set it.
        return this.totalGranules == 0 ? null : new GranuleSeekMap(this);
    }

    @Override
    public long read(InputReader input) throws IOException {
        switch(this.state) {
            case 0: {
                long position = this.firstPageStart = input.getPosition();
                this.state = 1;
                // Jump close to the end so that the last page can be read.
                long lastPageSearchStart = this.end - 65307L;
                // A seek is requested only when that point lies ahead of the current position;
                // otherwise case 1 runs at once by falling through.
                if(lastPageSearchStart > position) {
                    return lastPageSearchStart;
                }
            }
            case 1: {
                this.pageHeader.type = 0;
                this.pageHeader.granulePosition = 0L;
                this.pageHeader.segmentCount = 0;
                this.pageHeader.headerSize = 0;
                this.pageHeader.bodySize = 0;
                if(!this.pageHeader.skipToNextPage(input, -1L)) {
                    throw new EOFException();
                }

                this.pageHeader.populate(input, false);
                input.skipFully(this.pageHeader.headerSize + this.pageHeader.bodySize);
                long lastGranule = this.pageHeader.granulePosition;
                // Reads pages until one carries the Ogg end-of-stream flag (bit 0x04 of the type),
                // no next page is found before end, a header fails to parse, or skipping hits EOF;
                // lastGranule keeps the granule of the last page fully skipped.
                while((this.pageHeader.type & 4) != 4 && this.pageHeader.skipToNextPage(input, -1L)
                        && input.getPosition() < this.end && this.pageHeader.populate(input, true)) {
                    int totalPageSize = this.pageHeader.headerSize + this.pageHeader.bodySize;
                    try {
                        if(false) {
                            throw (EOFException) null;
                        }
                        input.skipFully(totalPageSize);
                    }
                    catch(EOFException e) {
                        break;
                    }

                    lastGranule = this.pageHeader.granulePosition;
                }

                this.totalGranules = lastGranule;
                this.state = 4;
                // Returns the first page start so reading resumes there; later reads stay in state
                // 4 until startSeek.
                return this.firstPageStart;
            }
            case 2: {
                // One step of the binary search over the byte range.
                long nextPosition;
                if(this.lowerBoundPosition == this.upperBoundPosition) {
                    nextPosition = -1L;
                }
                else {
                    long position = input.getPosition();
                    if(!this.pageHeader.skipToNextPage(input, this.upperBoundPosition)) {
                        // No page before upperBoundPosition: go back to the lower bound, unless
                        // already there, which would repeat the same step, so it throws.
                        nextPosition = this.lowerBoundPosition;
                        if(nextPosition == position) {
                            throw new IOException("No ogg page can be found.");
                        }
                    }
                    else {
                        this.pageHeader.populate(input, false);
                        input.resetPeekPosition();
                        long pageGranule = this.pageHeader.granulePosition;
                        long granuleDistance = this.targetGranule - pageGranule;
                        int pageSize = this.pageHeader.headerSize + this.pageHeader.bodySize;
                        // A target at or up to 72000 granules past this page's granule ends the
                        // search and hands over to the walk in case 3.
                        if(0L <= granuleDistance && granuleDistance < 72000L) {
                            nextPosition = -1L;
                        }
                        else {
                            if(granuleDistance < 0L) {
                                this.upperBoundPosition = position;
                                this.upperGranule = pageGranule;
                            }
                            else {
                                this.lowerBoundPosition = input.getPosition() + pageSize;
                                this.lowerGranule = this.pageHeader.granulePosition;
                            }

                            nextPosition = this.lowerBoundPosition;
                            // With under 100000 bytes left, the bounds are collapsed, so the next
                            // read finds them equal and starts the walk from lowerBoundPosition.
                            if(this.upperBoundPosition - nextPosition < 100000L) {
                                this.upperBoundPosition = nextPosition;
                            }
                            else {
                                // Interpolates between the bounds, starting one page back (two
                                // when the page overshot). Example: bounds 204000..1000000,
                                // granules 96000..480000, distance 144000, page at 200000 of 4000
                                // bytes: 796000 * 144000 / 384000 = 298500, plus 196000 gives
                                // 494500, inside the range so kept.
                                long skipBack = pageSize * (granuleDistance <= 0L ? 2L : 1L);
                                long pageStart = input.getPosition() - skipBack;
                                nextPosition = MediaUtil.constrainValue((this.upperBoundPosition - this.lowerBoundPosition)
                                        * granuleDistance / (this.upperGranule - this.lowerGranule) + pageStart,
                                        this.lowerBoundPosition, this.upperBoundPosition - 1L);
                            }
                        }
                    }
                }

                if(nextPosition != -1L) {
                    return nextPosition;
                }

                this.state = 3;
            }
            case 3: {
                // Walk forward page by page until the target granule is passed.
                while(true) {
                    this.pageHeader.skipToNextPage(input, -1L);
                    this.pageHeader.populate(input, false);
                    // The first page past the target ends the walk; the granule of the page before
                    // it is returned encoded, e.g. lowerGranule 1000 gives -1002.
                    if(this.pageHeader.granulePosition > this.targetGranule) {
                        input.resetPeekPosition();
                        this.state = 4;
                        return -(this.lowerGranule + 2L);
                    }

                    input.skipFully(this.pageHeader.headerSize + this.pageHeader.bodySize);
                    this.lowerBoundPosition = input.getPosition();
                    this.lowerGranule = this.pageHeader.granulePosition;
                }
            }
            case 4: {
                return -1L;
            }
            default: {
                MultiHandler.throwIllegalStateEmpty();
                return 0L;
            }
        }
    }

    @Override
    public void startSeek(long timeUs) {
        // The argument is bounded by constrainValue to 0..totalGranules - 1 and used as a granule;
        // the search then restarts over the whole byte range.
        this.targetGranule = MediaUtil.constrainValue(timeUs, 0L, this.totalGranules - 1L);
        this.state = 2;
        this.lowerBoundPosition = this.start;
        this.upperBoundPosition = this.end;
        this.lowerGranule = 0L;
        this.upperGranule = this.totalGranules;
    }
}
