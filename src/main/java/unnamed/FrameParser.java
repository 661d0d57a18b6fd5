/*
 * Keeps per-stream parsing state (a timestamp adjuster, three timestamps, start and end-of-stream
 * flags, a byte reader and a finished flag) and offers static helpers that decode a big-endian int
 * and a timestamp from raw bytes. readTimestamp only peeks at a 9-byte header and leaves the
 * reader where it was. markFinished points the internal reader at fixed padding bytes and marks
 * the parser finished.
 */
package unnamed;

public final class FrameParser {
   public final TimestampAdjuster timestampAdjuster;
   public final ByteReader buffer = new ByteReader();
   public boolean finished;
     public final byte type;
     public boolean isStarted;
     public long firstUs;
     public long lastUs;
     public long pendingUs;
     public boolean isEos;

     /**
      * Whatever the type, the adjuster starts at 0 and all three timestamps start at
      * -9223372036854775807, the same value readTimestamp returns on failure.
      */
     public FrameParser(byte type) {
     this.type = type;
     switch (type) {
     default:
     this.timestampAdjuster = new TimestampAdjuster(0L);
     firstUs = -9223372036854775807L;
     lastUs = -9223372036854775807L;
     pendingUs = -9223372036854775807L;
	 break;
     case 1:
     this.timestampAdjuster = new TimestampAdjuster(0L);
     firstUs = -9223372036854775807L;
     lastUs = -9223372036854775807L;
     pendingUs = -9223372036854775807L;
			    break;
     }
  }

   /**
    * Reads four bytes at offset as a big-endian int: bytes 00 00 01 02 give 258, and FF FF FF FF
    * gives -1. Offset plus 3 must lie within the array or ArrayIndexOutOfBoundsException is
    * thrown.
    */
   public static int readInt(byte[] data, int offset) {
      int first = data[offset];
      int second = (data[offset + 1] & 255) << 16;
      return (data[offset + 2] & 255) << 8 | (first & 255) << 24 | second | data[offset + 3] & 255;
   }

   public static long readTimestamp(ByteReader reader) {
      int position = reader.position;
      // With fewer than 9 bytes left it returns the failure value without reading anything.
      if (reader.bytesLeft() < 9) {
         return -9223372036854775807L;
      } else {
         byte[] header = new byte[9];
         reader.readBytes(header, 0, 9);
         // Rewinds to the saved position so the header is peeked, not consumed, whether or not the
         // checks below pass.
         reader.setPosition(position);
         // Each test requires fixed marker bits in the header; any mismatch yields the failure
         // value.
         if ((header[0] & 196) != 68) {
            return -9223372036854775807L;
         } else if ((header[2] & 4) != 4) {
            return -9223372036854775807L;
         } else if ((header[4] & 4) != 4) {
            return -9223372036854775807L;
         } else if ((header[5] & 1) != 1) {
            return -9223372036854775807L;
         } else {
            // Rebuilds a 33-bit value from the bit fields lying between the marker bits
            return (header[8] & 3) != 3 ? -9223372036854775807L : (header[0] & 0x38L) >> 3 << 30 | (header[0] & 3L) << 28 | (header[1] & 255L) << 20 | (header[2] & 0xf8L) >> 3 << 15 | (header[2] & 3L) << 13 | (header[3] & 255L) << 5 | (header[4] & 0xf8L) >> 3;
         }
      }
   }


    /**
     * For every type, the internal reader is reset over the whole of PaddingBytes.DATA, finished
     * is set, and the input's peek position is reset.
     */
    public final void markFinished(PacketSink input) {
        switch (type) {
            default:
                byte[] defaultBytes = PaddingBytes.DATA;
                buffer.reset(defaultBytes, defaultBytes.length);
                finished = true;
                input.resetPeekPosition();
                break;
            case 0:
                byte[] bytes = PaddingBytes.DATA;
                buffer.reset(bytes, bytes.length);
                finished = true;
                input.resetPeekPosition();
				 break;
        }
    }
}
