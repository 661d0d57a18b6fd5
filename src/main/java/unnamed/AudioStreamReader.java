/*
 * Abstract base for a packet-based audio stream reader: it holds the parse state that a subclass
 * fills in through readHeaders, and it offers a block-size helper for frame headers and a reset. A
 * full reset (headerOnly true) drops the header setup and the elapsed duration. A partial reset
 * keeps them and only moves headerState to 1. Both kinds clear the first-sample position and the
 * granule.
 */
package unnamed;

public abstract class AudioStreamReader {
    public final ScratchBuffer scratch;
    public long elapsedDuration;
    public TrackOutput trackOutput;
    public SeekMap seekMap;
    public HeaderSetup headerBuffer;
    public byte headerState;
    public long firstSamplePosition;
    public long timeUs;
    public long granule;
    public boolean hasOutputFormat;
    public boolean seenFirstPacket;
    public TrackReader trackReader;
    public int packetIndex;

    public AudioStreamReader() {
        this.scratch = new ScratchBuffer();
        this.headerBuffer = new HeaderSetup((byte) 14, false);
    }

    public abstract boolean readHeaders(ByteReader reader, long position,  HeaderSetup headerBuffer) throws ParseException;

    /**
     * Only a packet whose first byte is -1 yields a value. For block-size keys 6 and 7 it first
     * skips 4 bytes and one encoded long. The packet is rewound to position 0 afterwards so later
     * reads see it whole; any other packet gives -1.
     */
    public long readTimeUs(ByteReader packet) {
        byte[] data = packet.data;
        if (data[0] == -1) {
            int blockSizeKey = (data[2] & 0xff) >> 4;
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                packet.skipBytes(4);
                packet.readEncodedLong();
            }
            int blockSize = BlockSizeReader.readBlockSize(blockSizeKey, packet);
            packet.setPosition(0);
            return blockSize;
        }
        return -1L;
    }

    public void reset(boolean headerOnly) {
        if (headerOnly) {
            this.headerBuffer = new HeaderSetup((byte) 14, false);
            this.elapsedDuration = 0L;
            this.headerState = 0;
        } else {
            this.headerState = 1;
        }

        this.firstSamplePosition = -1L;
        this.granule = 0L;
    }

    public void setGranule(long granule) {
        this.granule = granule;
    }
}
