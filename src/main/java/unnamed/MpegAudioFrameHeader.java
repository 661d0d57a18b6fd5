/*
 * Decodes a 32-bit MPEG audio frame header into version, format, sample rate, samples per frame,
 * bitrate, frame size and channel count. parseHeader returns false before writing any field when
 * the sync bits or an index are invalid, so a rejected header leaves the previous values in place.
 */
package unnamed;

public final class MpegAudioFrameHeader {

  public int version;

  public int bitrate;

  public int sampleRate;

  public int channelCount;

  public int samplesPerFrame;

  public int frameSize;

  public String mimeType;

  public final boolean parseHeader(int header) {
    // The top 11 bits must all be set.
    if ((header & -2097152) != -2097152) {
      return false;
    }
    int versionBits = (header >>> 19) & 3;
    if (versionBits == 1) {
      return false;
    }
    int layer = (header >>> 17) & 3;
    if (layer == 0) {
      return false;
    }
    int bitrateIndex = (header >>> 12) & 15;
    if (bitrateIndex == 0 || bitrateIndex == 15) {
      return false;
    }
    int sampleRateIndex = (header >>> 10) & 3;
    if (sampleRateIndex == 3) {
      return false;
    }
    this.version = versionBits;
    this.mimeType = MpegAudioTables.mimeTypes[3 - layer];
    int[] sampleRates = MpegAudioTables.sampleRates;
    this.sampleRate = sampleRates[sampleRateIndex];
    // Version bits 2 halve the table rate, and 0 quarter it; 3 uses the rate as is.
    if (versionBits == 2) {
      this.sampleRate = sampleRates[sampleRateIndex] / 2;
    } else if (versionBits == 0) {
      this.sampleRate = sampleRates[sampleRateIndex] / 4;
    }
    int padding = (header >>> 9) & 1;
    if (layer == 1) {
      this.samplesPerFrame = versionBits != 3 ? 576 : 1152;
    } else if (layer != 2) {
      if (layer != 3) {
        throw new IllegalArgumentException();
      }
      this.samplesPerFrame = 384;
    } else {
      this.samplesPerFrame = 1152;
    }
    if (layer == 3) {
      this.bitrate = versionBits == 3
          ? MpegAudioTables.bitratesV1L1[bitrateIndex - 1]
          : MpegAudioTables.bitratesV2L1[bitrateIndex - 1];
      // Layer code 3 counts in 4-byte slots. For example, bitrate 32000, rate 32000 and no padding
      // give (12 + 0) * 4 = 48 bytes.
      this.frameSize = (((this.bitrate * 12) / this.sampleRate) + padding) * 4;
    } else {
      if (versionBits == 3) {
        this.bitrate = layer == 2
            ? MpegAudioTables.bitratesV1L2[bitrateIndex - 1]
            : MpegAudioTables.bitratesV1L3[bitrateIndex - 1];
        this.frameSize = ((this.bitrate * 144) / this.sampleRate) + padding;
      } else {
        int multiplier = layer == 1 ? 72 : 144;
        this.bitrate = MpegAudioTables.bitratesV2L2L3[bitrateIndex - 1];
        this.frameSize = ((multiplier * this.bitrate) / this.sampleRate) + padding;
      }
    }
    // Channel mode 3 is mono, and every other mode gives two channels.
    this.channelCount = ((header >> 6) & 3) == 3 ? 1 : 2;
    return true;
  }
}
