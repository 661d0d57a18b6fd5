/*
 * Reassembles sections split across packet payloads and hands each complete one to the sink.
 * consume first copies a three-byte header (length and CRC flag), then the body, into a growable
 * buffer. A finished section is CRC-checked when flagged. resync and attach make consume drop
 * input until the next unit-start packet.
 */
package unnamed;

public final class PacketAssembler implements PayloadReader {
    public final SectionSink sink;
    public final ParsableBuffer buffer = new ParsableBuffer(32);
    public boolean hasCrc;
    public boolean resyncNeeded;

    /**
     * fillCount counts the bytes of the current section already in buffer. payloadLength is the
     * full section size including its header.
     */
    public int fillCount;
    public int payloadLength;

    public PacketAssembler(SectionSink sink) {
        this.sink = sink;
    }

    @Override // unnamed.PayloadReader
    public final void resync() {
        this.resyncNeeded = true;
    }

    @Override // unnamed.PayloadReader
    public final void consume(int flags, ParsableBuffer reader) {
        boolean unitStart = (flags & 1) != 0;
        // the pointer byte is read first; the section starts that many bytes after it
        int position = unitStart ? reader.readUnsignedByte() + reader.position : -1;
        // While resyncing, packets without a unit start are dropped. On a unit start, reading
        // jumps to the section the pointer names, and that section starts empty.
        if (this.resyncNeeded) {
            if (!unitStart) {
                return;
            }
            this.resyncNeeded = false;
            reader.setPosition(position);
            this.fillCount = 0;
        }
        while (reader.bytesLeft() > 0) {
            int filled = this.fillCount;
            ParsableBuffer buf = this.buffer;
            if (filled < 3) {
                if (filled == 0) {
                    int tableId = reader.readUnsignedByte();
                    // The table id is only peeked: stepping back leaves it to be copied as header
                    // byte 0. A value of 255 means the rest is filler.
                    reader.setPosition(reader.position - 1);
                    if (tableId == 255) {
                        this.resyncNeeded = true;
                        return;
                    }
                }
                int min = Math.min(reader.bytesLeft(), 3 - this.fillCount);
                reader.readBytes(buf.data, this.fillCount, min);
                this.fillCount += min;
                if (this.fillCount == 3) {
                    // 3-byte header: table id, then CRC flag and 12-bit length
                    buf.setPosition(0);
                    buf.setLimit(3);
                    buf.skipBytes(1);
                    int high = buf.readUnsignedByte();
                    int low = buf.readUnsignedByte();
                    this.hasCrc = (high & 128) != 0;
                    // Example: header bytes 176 and 13 set the CRC flag (176 & 128) and give
                    // length ((0 << 8) | 13) + 3 = 16.
                    this.payloadLength = ((high & 15) << 8 | low) + 3;
                    int payloadLength = this.payloadLength;
                    byte[] data = buf.data;
                    if (data.length < payloadLength) {
                        // Growth at least doubles and is capped at 4098, which a 12-bit length
                        // plus 3 never exceeds.
                        buf.ensureCapacity(Math.min(4098, Math.max(payloadLength, data.length * 2)));
                    }
                }
            } else {
                int remaining = Math.min(reader.bytesLeft(), this.payloadLength - this.fillCount);
                reader.readBytes(buf.data, this.fillCount, remaining);
                this.fillCount += remaining;
                int filledNow = this.fillCount;
                int total = this.payloadLength;
                if (filledNow == total) {
                    if (this.hasCrc) {
                        // A nonzero crc32 over all bytes drops the section and forces a resync.
                        // Otherwise the limit hides the last 4 CRC bytes from the sink.
                        if (PaddingBytes.crc32(0, total, -1, buf.data) != 0) {
                            this.resyncNeeded = true;
                            return;
                        }
                        buf.setLimit(this.payloadLength - 4);
                    } else {
                        buf.setLimit(total);
                    }
                    buf.setPosition(0);
                    // The buffer is reused for the next section, so the sink must read what it
                    // needs before returning.
                    this.sink.consume(buf);
                    this.fillCount = 0;
                }
            }
        }
    }

    @Override // unnamed.PayloadReader
    public final void attach(TimestampShifter timeline, OutputFactory extractorOutput, TrackIdGenerator idGenerator) {
        this.sink.init(timeline, extractorOutput, idGenerator);
        this.resyncNeeded = true;
    }
}
