/*
 * One mutable class serves four roles chosen by kind, reusing the same five fields in each. As a
 * text buffer, data is a GapTextBuffer, selectionStart and selectionEnd hold the selection, and
 * position and bitOffset hold a second range that is -1 when absent. As a bit reader, data is a
 * byte array, selectionEnd is the first byte, selectionStart is the limit, and position and
 * bitOffset form the read cursor, with each step over a byte boundary skipping emulation
 * prevention bytes. As a ring buffer, position is the count and selectionStart the head; as an AV1
 * config, parseAv1Config fills the fields with bit depth, codec string and color values.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Locale;

public final class EditableBitBuffer {
  public int selectionStart;
  public Object data;
  public int selectionEnd;
  public int position;
  public int bitOffset;
  // Role of this instance: 0 AV1 config, 1 text editing buffer, 2 ring buffer of longs, 3 NAL unit bit reader.
  public byte kind;

  /**
   * Packs the second range, position to bitOffset, into a Pair; it does not read selectionStart or
   * selectionEnd. A position of -1 means there is no such range, so null is returned.
   */
  public final Pair getSelection() {
    int start = this.position;
    if (start != -1) {
      return new Pair(CachedPainter.packRange(start, this.bitOffset));
    }
    return null;
  }

  /**
   * Removes the text from start to end, then shifts both the selection and the second range by the
   * same deleted span through TextRanges.adjustForDeletion. If the second range ends up collapsed,
   * it is cleared to -1 and -1 rather than kept as an empty range.
   */
  public final void delete(int start, int end) {
    long deleted = CachedPainter.packRange(start, end);
    ((GapTextBuffer) this.data).replace(start, end, "");
    long selection =
        TextRanges.adjustForDeletion(
            CachedPainter.packRange(this.selectionStart, this.selectionEnd), deleted);
    setSelectionStart(Pair.start(selection));
    setSelectionEnd(Pair.end(selection));
    int compositionStart = this.position;
    if (compositionStart != -1) {
      long composition =
          TextRanges.adjustForDeletion(
              CachedPainter.packRange(compositionStart, this.bitOffset), deleted);
      if (Pair.isCollapsed(composition)) {
        this.position = -1;
        this.bitOffset = -1;
        return;
      }
      this.position = Pair.start(composition);
      this.bitOffset = Pair.end(composition);
    }
  }

  /**
   * Checks 0 <= start <= end <= length before touching the buffer, and each failed check reports
   * through its error helper and returns before any change. On success the selection collapses to
   * just after the inserted text and the second range is cleared; for example start 2, end 5 and
   * str "ab" leave the cursor at 4.
   */
  public final void replace(int start, int end, String str) {
    GapTextBuffer buffer = (GapTextBuffer) this.data;
    if (start < 0 || start > buffer.length()) {
      MultiHandler.throwIndexOutOfBoundsMessage(
          Assertions.buildRangeMessage(start, buffer.length(), "start (", ") offset is outside of text region "));
      return;
    }
    if (end < 0 || end > buffer.length()) {
      MultiHandler.throwIndexOutOfBoundsMessage(
          Assertions.buildRangeMessage(end, buffer.length(), "end (", ") offset is outside of text region "));
      return;
    }
    if (start > end) {
      SwitchableHandler.throwIllegalArgument(
          Assertions.buildRangeMessage(start, end, "Do not set reversed range: ", " > "));
      return;
    }
    buffer.replace(start, end, str);
    setSelectionStart(str.length() + start);
    setSelectionEnd(str.length() + start);
    this.position = -1;
    this.bitOffset = -1;
  }

  /**
   * Sets the second range (position, bitOffset) after the same bounds checks as replace. Here
   * start must be strictly below end, so an empty range such as 3,3 is rejected, while
   * setSelectionRange accepts it.
   */
  public final void setSelection(int start, int end) {
    GapTextBuffer buffer = (GapTextBuffer) this.data;
    if (start < 0 || start > buffer.length()) {
      MultiHandler.throwIndexOutOfBoundsMessage(
          Assertions.buildRangeMessage(start, buffer.length(), "start (", ") offset is outside of text region "));
      return;
    }
    if (end < 0 || end > buffer.length()) {
      MultiHandler.throwIndexOutOfBoundsMessage(
          Assertions.buildRangeMessage(end, buffer.length(), "end (", ") offset is outside of text region "));
    } else if (start < end) {
      this.position = start;
      this.bitOffset = end;
    } else {
      SwitchableHandler.throwIllegalArgument(
          Assertions.buildRangeMessage(start, end, "Do not set reversed or empty range: ", " > "));
    }
  }

  /**
   * Sets the selection after the bounds checks. Start equal to end is allowed and gives a
   * collapsed cursor, while start above end is reported as a reversed range.
   */
  public final void setSelectionRange(int start, int end) {
    GapTextBuffer buffer = (GapTextBuffer) this.data;
    if (start < 0 || start > buffer.length()) {
      MultiHandler.throwIndexOutOfBoundsMessage(
          Assertions.buildRangeMessage(start, buffer.length(), "start (", ") offset is outside of text region "));
      return;
    }
    if (end < 0 || end > buffer.length()) {
      MultiHandler.throwIndexOutOfBoundsMessage(
          Assertions.buildRangeMessage(end, buffer.length(), "end (", ") offset is outside of text region "));
      return;
    }
    if (start <= end) {
      setSelectionStart(start);
      setSelectionEnd(end);
      return;
    }
    SwitchableHandler.throwIllegalArgument(
        Assertions.buildRangeMessage(start, end, "Do not set reversed range: ", " > "));
  }

  /**
   * Maps a logical index to a char across three regions: the text before bufferStart, the live
   * chars of the gap buffer, and the text after bufferEnd, shifted by how much the buffered span
   * grew or shrank. Without a gap buffer, the index reads the text directly.
   */
  public final char charAt(int index) {
    char gapChar;
    GapTextBuffer buffer = (GapTextBuffer) this.data;
    GapBuffer gapBuffer = buffer.gapBuffer;
    if (gapBuffer == null) {
      return buffer.text.charAt(index);
    }
    int bufferStart = buffer.bufferStart;
    if (index < bufferStart) {
      return buffer.text.charAt(index);
    }
    // The live chars in the gap buffer are its capacity minus the gap, and they cover the logical
    // indices from bufferStart up to bufferStart + used.
    int used = gapBuffer.capacity - gapBuffer.gapLength();
    int bufferEnd = bufferStart + used;
    if (index < bufferEnd) {
      int offset = index - bufferStart;
      int gapStart = gapBuffer.gapStart;
      char[] chars = (char[]) gapBuffer.buffer;
      // Chars before gapStart sit at their own offset, and later ones sit after the gap. For
      // example, with gapStart 3 and gapEnd 6, offset 3 reads chars[6].
      if (offset < gapStart) {
        gapChar = chars[offset];
      } else {
        gapChar = chars[(gapBuffer.gapEnd + offset) - gapStart];
      }
      return gapChar;
    }
    // Past the buffer, subtract the length change, since used buffered chars replaced bufferEnd -
    // bufferStart chars of text. Example: bufferStart 2, bufferEnd 4 and used 5 make index 7 read
    // text[7 - (5 - 2)], which is text[4].
    return buffer.text.charAt(index - (used - buffer.bufferEnd + bufferStart));
  }

  /**
   * True only for a 0x03 byte at index that is preceded by two zero bytes, with index - 2 at or
   * after the start byte (selectionEnd) and index below the limit (selectionStart). Example: bytes
   * 00 00 03 at indices 4, 5 and 6 with start 0 make index 6 an escape.
   */
  public final boolean isEmulationPreventionByte(int index) {
    int start = this.selectionEnd;
    if (start > index - 2 || index >= this.selectionStart) {
      return false;
    }
    byte[] bytes = (byte[]) this.data;
    return bytes[index] == 3 && bytes[index - 2] == 0 && bytes[index - 1] == 0;
  }

  /**
   * delete, replace and setSelectionRange route every selection change through these two setters,
   * so negative values are reported.
   */
  public final void setSelectionStart(int start) {
    if (start < 0) {
      ArgumentErrors.reportInvalidArgument("Cannot set selectionStart to a negative value: " + start);
    }
    this.selectionStart = start;
  }

  public final void setSelectionEnd(int end) {
    if (end < 0) {
      ArgumentErrors.reportInvalidArgument("Cannot set selectionEnd to a negative value: " + end);
    }
    this.selectionEnd = end;
  }

  /**
   * The read cursor must sit at or after byte 0 and before the limit, or exactly on the limit with
   * bitOffset 0 once every bit is consumed. Otherwise Preconditions.checkState throws
   * IllegalStateException. advanceBit, skipBits, readBits and the byte-array constructor all end
   * with this check.
   */
  public final void checkInvariants() {
    int pos = this.position;
    Preconditions.checkState(pos >= 0 && (pos < this.selectionStart || (pos == this.selectionStart && this.bitOffset == 0)));
  }

  /**
   * Moves forward one bit. After the eighth bit the offset wraps to 0, and the byte index advances
   * by 2 instead of 1 when the next byte is an emulation prevention byte, so the reader skips it.
   */
  public final void advanceBit() {
    int offset = this.bitOffset + 1;
    this.bitOffset = offset;
    if (offset == 8) {
      this.bitOffset = 0;
      int pos = this.position;
      this.position = pos + (isEmulationPreventionByte(pos + 1) ? 2 : 1);
    }
    checkInvariants();
  }

  /**
   * Adds whole bytes and leftover bits separately, carrying into the next byte when the offset
   * passes 7. For example, 13 bits from byte 0 at offset 6 give 1 byte and 5 bits, so the offset
   * becomes 11 and the cursor ends at byte 2, offset 3. Escape bytes within the span are then
   * counted.
   */
  public final void skipBits(int numBits) {
    int oldPosition = this.position;
    int bytes = numBits / 8;
    int newPosition = oldPosition + bytes;
    this.position = newPosition;
    int bits = numBits - (bytes * 8);
    int newOffset = this.bitOffset + bits;
    this.bitOffset = newOffset;
    if (newOffset > 7) {
      newPosition++;
      this.position = newPosition;
      this.bitOffset = newOffset - 8;
    }
    // Each skipped escape byte moves the end position one byte further.
    int index = oldPosition + 1;
    while (true) {
      if (index <= this.position) {
        if (isEmulationPreventionByte(index)) {
          this.position++;
          // An escape needs two zero bytes before it, so the next possible escape is three bytes
          // further on. Adding 2 here plus the 1 below jumps straight there.
          index += 2;
        }
        index++;
      } else {
        checkInvariants();
        return;
      }
    }
  }

  /**
   * Ring-buffer role. This constructor sets no array, count or mask, so readLong sees a count of 0
   * until those fields are filled.
   */
  public EditableBitBuffer() {
    this.kind = 2;
  }

  /**
   * Bit reader over bytes[offset, limit). Reading starts at offset, bit 0; selectionEnd keeps
   * offset as the lower bound for escape detection, and selectionStart holds the limit.
   */
  public EditableBitBuffer(
      byte[] bytes,
      int offset,
      int limit) {
    this.kind = 3;
    this.data = bytes;
    this.selectionEnd = offset;
    this.position = offset;
    this.selectionStart = limit;
    this.bitOffset = 0;
    checkInvariants();
  }

  /**
   * AV1 config with no color information, so all three color fields are -1.
   */
  public EditableBitBuffer(
      int bitDepth,
      String codecs) {
    this(bitDepth, codecs, -1, -1, -1);
    this.kind = 0;
  }

  /**
   * Stores the AV1 values in the shared fields: bitDepth in selectionStart, codecs in data, color
   * space in selectionEnd, color range in position and color transfer in bitOffset.
   */
  public EditableBitBuffer(int bitDepth, String codecs, int colorSpace, int colorRange, int colorTransfer) {
    this.kind = 0;
    this.selectionStart = bitDepth;
    this.data = codecs;
    this.selectionEnd = colorSpace;
    this.position = colorRange;
    this.bitOffset = colorTransfer;
  }

  /**
   * Builds an av01 codec string with the level and bit depth zero-padded to two digits and H or M
   * for the tier. For example, profile 0, level 8, main tier and 10-bit give av01.0.08M.10.
   * Locale.US keeps the digits ASCII whatever the device locale is.
   */
  public static String buildCodecString(int profile, int level, int bitDepth, boolean highTier) {
    Object[] levelArgs = {Integer.valueOf(level)};
    String str = PaddingBytes.value;
    return "av01."
        + profile
        + "."
        + String.format(Locale.US, "%02d", levelArgs)
        + (highTier ? "H" : "M")
        + "."
        + String.format(Locale.US, "%02d", new Object[] {Integer.valueOf(bitDepth)});
  }

  /**
   * Only the text role has a textual form, which is the buffer's text; the other roles fall back
   * to Object.toString.
   */
  public final String toString() {
    switch (this.kind) {
      case 1:
        break;
      default:
        return super.toString();
    }
    return ((GapTextBuffer) this.data).toString();
  }

  /**
   * Looks ahead without consuming: it counts zero bits up to the first 1 bit or the limit, then
   * restores position and bitOffset. It returns false when only zeros remain up to the limit.
   * Otherwise it checks that an Exp-Golomb code of 2 * zeros + 1 bits fits from the saved
   * position; for example, bits 001 need 5 bits.
   */
  public final boolean hasMoreRbspData() {
    int savedPosition = this.position;
    int savedOffset = this.bitOffset;
    int zeros = 0;
    while (this.position < this.selectionStart && !readBit()) {
      zeros++;
    }
    boolean atEnd = this.position == this.selectionStart;
    this.position = savedPosition;
    this.bitOffset = savedOffset;
    return !atEnd && canAdvanceBits((zeros * 2) + 1);
  }

  /**
   * Uses the same byte and bit arithmetic as skipBits but on locals, so the reader does not move.
   * Each escape byte within the span extends the end by one, and the scan stops once the end
   * passes the limit. Returns true if the end lies before the limit, or exactly on it at bit 0.
   */
  public final boolean canAdvanceBits(int numBits) {
    int pos = this.position;
    int bytes = numBits / 8;
    int newPosition = pos + bytes;
    int newOffset = (numBits - (bytes * 8)) + this.bitOffset;
    if (newOffset > 7) {
      newPosition++;
      newOffset -= 8;
    }
    int index = pos;
    while (++index <= newPosition && newPosition <= this.selectionStart) {
      if (isEmulationPreventionByte(index)) {
        newPosition++;
        index += 2;
      }
    }
    int limit = this.selectionStart;
    return newPosition < limit || (newPosition == limit && newOffset == 0);
  }

  /**
   * Bits are taken most significant first; for example, bitOffset 2 uses the mask 128 >> 2, which
   * is 0x20.
   */
  public final boolean readBit() {
    boolean bit = ((((byte[]) this.data)[this.position]) & (128 >> this.bitOffset)) != 0;
    advanceBit();
    return bit;
  }

  /**
   * Collects numBits across bytes. Each full byte the span crosses is ORed in, shifted left by the
   * bits still owed; the last byte is shifted right so its needed top bits land at the bottom, and
   * the mask keeps the low numBits. Example: bitOffset 6 and numBits 5 give offset 11, so the
   * result is byte 0 << 3 plus byte 1 >> 5, masked to 0x1F.
   */
  public final int readBits(int numBits) {
    int byteBits;
    int offset = this.bitOffset + numBits;
    this.bitOffset = offset;
    int value = 0;
    while (true) {
      byteBits = 8;
      if (offset <= 8) {
        break;
      }
      int remaining = offset - 8;
      this.bitOffset = remaining;
      byte[] bytes = (byte[]) this.data;
      int pos = this.position;
      value |= (bytes[pos] & 255) << remaining;
      // Moving to the next byte steps over an escape byte, in the same way as advanceBit.
      boolean escaped = isEmulationPreventionByte(pos + 1);
      int step = 1;
      if (escaped) {
        step = 2;
      }
      this.position = pos + step;
      offset = remaining;
      byteBits = 8;
    }
    byte[] lastBytes = (byte[]) this.data;
    int pos = this.position;
    int result = ((value | ((lastBytes[pos]) & 255) >> (byteBits - offset)) & (-1 >>> (32 - numBits)));
    // Ending exactly on a byte boundary moves the reader to the next byte at bit 0, again skipping
    // an escape byte.
    if (offset == byteBits) {
      this.bitOffset = 0;
      this.position = pos + (isEmulationPreventionByte(pos + 1) ? 2 : 1);
    }
    checkInvariants();
    return result;
  }

  // Removes the value at the head of the ring buffer; bitOffset holds the index mask.
  public final long readLong() {
    int count = this.position;
    if (count != 0) {
      long[] values = (long[]) this.data;
      int head = this.selectionStart;
      long value = values[head];
      // The head advances by one and is ANDed with the mask, so with mask 7 a head of 7 wraps to
      // 0. The count then drops by one.
      this.selectionStart = this.bitOffset & (head + 1);
      this.position = count - 1;
      return value;
    }
    // A count of 0 is reported through MultiHandler.throwNoSuchElementEmpty.
    MultiHandler.throwNoSuchElementEmpty();
    return 0L;
  }

  /**
   * Maps code numbers to alternating signs: odd k gives (k + 1) / 2, and even k gives -(k + 1) / 2
   * truncated toward zero. So 0, 1, 2, 3 and 4 become 0, 1, -1, 2 and -2.
   */
  public final int readSignedExpGolomb() {
    int codeNum = readUnsignedExpGolomb();
    return ((codeNum % 2 == 0 ? -1 : 1) * (codeNum + 1)) / 2;
  }

  /**
   * Counts zero bits until a 1 bit, which readBit also consumes, then reads that many bits as a
   * suffix. The value is 2^n - 1 + suffix; for example, 00101 has n = 2 and suffix 01, giving 3 +
   * 1 = 4. A lone 1 bit gives 0 without calling readBits.
   */
  public final int readUnsignedExpGolomb() {
    int leadingZeros = 0;
    while (!readBit()) {
      leadingZeros++;
    }
    return ((1 << leadingZeros) - 1) + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
  }

  /**
   * Text role. It wraps the annotated string's plain text in a GapTextBuffer with no gap buffer
   * yet (bufferStart and bufferEnd are -1), unpacks the selection from the packed long and starts
   * with no second range. The bounds checks match those of replace.
   */
  public EditableBitBuffer(androidx.compose.ui.text.AnnotatedString annotatedText, long selection) {
    this.kind = 1;
    String str = annotatedText.l;
    GapTextBuffer buffer = new GapTextBuffer();
    buffer.text = str;
    buffer.bufferStart = -1;
    buffer.bufferEnd = -1;
    this.data = buffer;
    this.selectionStart = Pair.start(selection);
    this.selectionEnd = Pair.end(selection);
    this.position = -1;
    this.bitOffset = -1;
    int start = Pair.start(selection);
    int end = Pair.end(selection);
    if (start < 0 || start > str.length()) {
      MultiHandler.throwIndexOutOfBoundsMessage(
          Assertions.buildRangeMessage(start, str.length(), "start (", ") offset is outside of text region "));
      return;
    }
    if (end < 0 || end > str.length()) {
      MultiHandler.throwIndexOutOfBoundsMessage(
          Assertions.buildRangeMessage(end, str.length(), "end (", ") offset is outside of text region "));
    } else if (start <= end) {
    } else {
      SwitchableHandler.throwIllegalArgument(
          Assertions.buildRangeMessage(start, end, "Do not set reversed range: ", " > "));
    }
  }

  /**
   * Reads an AV1 codec configuration record most significant bit first: a marker bit, then a 7-bit
   * version that must be 1 (otherwise null is returned), then profile, level, tier and two depth
   * flags. These alone yield the codec string. Color data comes only from a following sequence
   * header OBU, and any unsupported feature there returns the config without color instead of
   * failing.
   */
  public static EditableBitBuffer parseAv1Config(byte[] data) throws MediaParseException {
    int bitDepth;
    try {
      BitReader parsableBitArray = new BitReader(data, data.length);
      parsableBitArray.skipBit();
      int version = parsableBitArray.readBits(7);
      if (version != 1) {
        BundleFactory.warn("Av1Config", "Unsupported av1C version: " + version);
        return null;
      }
      int profile = parsableBitArray.readBits(3);
      int level = parsableBitArray.readBits(5);
      boolean highTier = parsableBitArray.readBit();
      boolean highBitDepth = parsableBitArray.readBit();
      boolean twelveBit = parsableBitArray.readBit();
      // When the high-depth flag is set, the twelve-bit flag picks 12 and its absence picks 10;
      // when the flag is clear, the depth is 8.
      int depth = 12;
      if (highBitDepth) {
        if (!twelveBit) {
          depth = 10;
        }
        bitDepth = depth;
      } else {
        bitDepth = 8;
      }
      parsableBitArray.skipBits(13);
      String codecs = buildCodecString(profile, level, bitDepth, highTier);
      // If no bits remain after the fixed header, there is no OBU to inspect.
      if (parsableBitArray.bitsLeft() <= 0) {
        return new EditableBitBuffer(bitDepth, codecs);
      }
      parsableBitArray.skipBit();
      int obuType = parsableBitArray.readBits(4);
      if (obuType != 1) {
        BundleFactory.log("Av1Config", "Unsupported obu_type: " + obuType);
        return new EditableBitBuffer(bitDepth, codecs);
      }
      if (parsableBitArray.readBit()) {
        BundleFactory.log("Av1Config", "Unsupported obu_extension_flag");
        return new EditableBitBuffer(bitDepth, codecs);
      }
      boolean hasSizeField = parsableBitArray.readBit();
      parsableBitArray.skipBit();
      // Only a single size byte is accepted; a value above 127 ends parsing and returns the config
      // without color.
      if (hasSizeField && parsableBitArray.readBits(8) > 127) {
        BundleFactory.log("Av1Config", "Excessive obu_size");
        return new EditableBitBuffer(bitDepth, codecs);
      }
      int seqProfile = parsableBitArray.readBits(3);
      parsableBitArray.skipBit();
      // Starts nonzero and becomes 0 below when the stream is not monochrome; seqProfile 1 always
      // takes the 0 branch.
      int monochrome = 4;
      if (parsableBitArray.readBit()) {
        BundleFactory.log("Av1Config", "Unsupported reduced_still_picture_header");
        return new EditableBitBuffer(bitDepth, codecs);
      }
      if (parsableBitArray.readBit()) {
        BundleFactory.log("Av1Config", "Unsupported timing_info_present_flag");
        return new EditableBitBuffer(bitDepth, codecs);
      }
      if (parsableBitArray.readBit()) {
        BundleFactory.log("Av1Config", "Unsupported initial_display_delay_present_flag");
        return new EditableBitBuffer(bitDepth, codecs);
      }
      int operatingPoints = parsableBitArray.readBits(5);
      // The 5-bit count is one less than the number of entries, so the loop runs count + 1 times.
      // Each entry has 12 skipped bits and a 5-bit value, plus one more bit when that value
      // exceeds 7.
      for (int i = 0; i <= operatingPoints; i++) {
        parsableBitArray.skipBits(12);
        if (parsableBitArray.readBits(5) > 7) {
          parsableBitArray.skipBit();
        }
      }
      int widthBits = parsableBitArray.readBits(4);
      int heightBits = parsableBitArray.readBits(4);
      // The stored widths are one less than the bit counts of the size fields that follow.
      parsableBitArray.skipBits(widthBits + 1);
      parsableBitArray.skipBits(heightBits + 1);
      boolean frameIdPresent = parsableBitArray.readBit();
      if (frameIdPresent) {
        parsableBitArray.skipBits(7);
      }
      parsableBitArray.skipBits(7);
      boolean enableOrderHint = parsableBitArray.readBit();
      if (enableOrderHint) {
        parsableBitArray.skipBits(2);
      }
      // If the first flag is set, the value is 2 without any read; otherwise one bit is read. A
      // nonzero value followed by a clear bit means one more bit to skip.
      if ((parsableBitArray.readBit() ? 2 : parsableBitArray.readBits(1)) > 0 && !parsableBitArray.readBit()) {
        parsableBitArray.skipBits(1);
      }
      if (enableOrderHint) {
        parsableBitArray.skipBits(3);
      }
      parsableBitArray.skipBits(3);
      boolean highBitdepth = parsableBitArray.readBit();
      // seqProfile 2 with the high-depth bit set carries one extra depth bit. It is skipped
      // because the depth already came from the record header.
      if (seqProfile == 2 && highBitdepth) {
        parsableBitArray.skipBit();
      }
      if (seqProfile == 1 || !parsableBitArray.readBit()) {
        monochrome = 0;
      }
      // Without the color description flag, the config carries no color values.
      if (!parsableBitArray.readBit()) {
        return new EditableBitBuffer(bitDepth, codecs);
      }
      int colorPrimaries = parsableBitArray.readBits(8);
      int transferCharacteristics = parsableBitArray.readBits(8);
      int matrixCoefficients = parsableBitArray.readBits(8);
      int colorRange = 1;
      // For a non-monochrome stream with primaries 1, transfer 13 and matrix 0, the range bit is
      // absent and counts as 1; otherwise it is read. A bit of 1 maps to color range 1, and a bit
      // of 0 maps to 2.
      int colorRangeBit = (monochrome == 0 && colorPrimaries == 1 && transferCharacteristics == 13 && matrixCoefficients == 0) ? 1 : parsableBitArray.readBits(1);
      int colorSpace = ColorMapping.colorSpaceFromPrimaries(colorPrimaries);
      if (colorRangeBit != 1) {
        colorRange = 2;
      }
      return new EditableBitBuffer(bitDepth, codecs, colorSpace, colorRange, ColorMapping.colorTransferFromCharacteristics(transferCharacteristics));
    } catch (RuntimeException e) {
      throw MediaParseException.create(e, "Error parsing AV1 config");
    }
  }
}
