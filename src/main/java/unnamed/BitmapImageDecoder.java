/*
 * Decodes one compressed image from an input buffer into a bitmap on the output buffer. The
 * decoded size is capped by a maximum dimension taken from the display when a context exists. The
 * base decoder gets one input and one output buffer slot, and createOutputBuffer supplies bitmap
 * outputs tied to this decoder. Failures are returned as an error value rather than thrown, and
 * null means success.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapImageDecoder extends ImageDecoderBase {
    public final Context context;
    public final int maxDimension;

    public BitmapImageDecoder(Context context) {
        super(new InputBuffer[1], new BitmapOutputBuffer[1]);
        this.context = context;
        this.maxDimension = -1;
    }

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new BitmapOutputBuffer(this);
    }

    @Override
    public final DecoderError decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset) {
        BitmapOutputBuffer bitmapOutputBuffer = (BitmapOutputBuffer) outputBuffer;
        ByteBuffer inputData = Preconditions.checkNotNull(inputBuffer.data);
        // The input must be backed by an array that starts at offset 0, because the whole backing
        // array is passed on with remaining() as its length.
        Preconditions.checkState(inputData.hasArray());
        Preconditions.checkArgument(inputData.arrayOffset() == 0);

        try {
            int maximumOutputDimension = this.maxDimension;
            // maxDimension is only ever set to -1, so this branch always computes the cap. It
            // comes from the display when a context exists and is 4096 otherwise.
            if (maximumOutputDimension == -1) {
                Context contextLocal = this.context;
                if (contextLocal != null) {
                    Point screenSize = DisplayUtils.getDisplaySize(contextLocal);
                    int screenWidth = screenSize.x;
                    int screenHeight = screenSize.y;
                    TrackFormat inputFormat = inputBuffer.format;
                    if (inputFormat != null) {
                        // For grid images the display size is scaled by the column and row counts.
                        // Example: a 1080x2400 display with 2 columns gives a width of 2160, so
                        // the cap is max(2160, 2400)*2-1 = 4799.
                        if (inputFormat.columnCount != -1) {
                            screenWidth *= inputFormat.columnCount;
                        }

                        if (inputFormat.rowCount != -1) {
                            screenHeight *= inputFormat.rowCount;
                        }
                    }

                    maximumOutputDimension = Math.max(screenWidth, screenHeight) * 2 - 1;
                } else {
                    maximumOutputDimension = 4096;
                }
            }

            bitmapOutputBuffer.bitmap = BitmapDecoding.decode(inputData.array(), inputData.remaining(), maximumOutputDimension);
        } catch (ParseException e) {
             return new ImageDecoderException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e) {
             return new ImageDecoderException(e);
        }

        // The timestamp is copied only after decoding succeeds.
        bitmapOutputBuffer.timeUs = inputBuffer.timeUs;
        return null;
    }
}
