/*
 * Mutable builder for a WebVTT-style cue. It uses -Float.MAX_VALUE and Integer.MIN_VALUE as
 * "unset" markers. build() fills an unset position and anchor from textAlignment and maps the
 * alignment to a Layout.Alignment. It then resolves the line value and caps size by the room the
 * anchor leaves at that position.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public long startTime;
    public long endTime;
    public int textAlignment;
    public float line;
    public boolean snapToLines;
    public int lineType;
    public float position;
    public int positionAnchor;
    public float size;
    public int width;

    public CueBuilder() {
        this.startTime = 0;
        this.endTime = 0;
        this.textAlignment = 2;
        // -Float.MAX_VALUE marks an unset line; build() tests for this exact value.
        this.line = -3.4028235E38f;
        this.snapToLines = true;
        this.lineType = 0;
        this.position = -3.4028235E38f;
        // Integer.MIN_VALUE marks an unset anchor, and also an unset width.
        this.positionAnchor = Integer.MIN_VALUE;
        this.size = 1.0f;
        this.width = Integer.MIN_VALUE;
    }

    public final CueSettings build() {
        float horizontalPosition = this.position;
        // An unset position follows the alignment: 4 gives 0.0, 5 gives 1.0, and every other value
        // gives 0.5.
        if (horizontalPosition == -3.4028235E38f) {
            switch (this.textAlignment) {
                case 4: {
                    horizontalPosition = 0.0f;
                    break;
                }
                case 5: {
                    horizontalPosition = 1.0f;
                    break;
                }
                default: {
                    horizontalPosition = 0.5f;
                    break;
                }
            }
        }
        int positionAnchor = this.positionAnchor;
        // An unset anchor follows the alignment: 3 or 5 give 2, 1 or 4 give 0, and anything else
        // gives 1.
        if (positionAnchor == Integer.MIN_VALUE) {
            switch (this.textAlignment) {
                case 3:
                case 5: {
                    positionAnchor = 2;
                    break;
                }
                case 1:
                case 4: {
                    positionAnchor = 0;
                    break;
                }
                default: {
                    positionAnchor = 1;
                    break;
                }
            }
        }
        CueSettings result = new CueSettings();
        int alignmentValue = this.textAlignment;
        Layout.Alignment alignment;
        switch (alignmentValue) {
            case 2: {
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            }
            case 3: {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            case 4: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
            case 5: {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            case 1: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
            default: {
                // An unknown alignment does not stop the build; it logs a warning and leaves
                // textAlignment null.
                StringSupport.warnWithValue(alignmentValue, "Unknown textAlignment: ", "WebvttCueParser");
                alignment = null;
            }
        }
        result.textAlignment = alignment;
        float verticalPosition = this.line;
        int anchorFlag = this.snapToLines ? 1 : 0;
        float lineValue = -3.4028235E38f;
        // The cases, traced: an unset line stays unset when snapping and becomes 1.0 when not. A
        // set line is kept when snapping, or when not snapping and inside [0, 1]. A non-snapping
        // line outside that range, such as 1.5 or -0.2, becomes 1.0.
        if (verticalPosition == -3.4028235E38f || anchorFlag != 0 || !(verticalPosition < 0.0f) && !(verticalPosition > 1.0f)) {
            if (verticalPosition != -3.4028235E38f) {
                lineValue = verticalPosition;
            } else if (anchorFlag == 0) {
                lineValue = 1.0f;
            }
        } else {
            lineValue = 1.0f;
        }
        result.line = lineValue;
        result.snapToLines = anchorFlag;
        result.lineType = this.lineType;
        result.position = horizontalPosition;
        result.positionAnchor = positionAnchor;
        // Here horizontalPosition is reused as the room left from the anchor; result.position was
        // already stored above. Anchor 0 leaves 1 - position. Anchor 1 leaves twice the distance
        // to the nearer edge, so position 0.3 gives 0.6 and size 1.0 is capped to 0.6. Anchor 2
        // leaves the position itself.
        switch (positionAnchor) {
            case 0: {
                horizontalPosition = 1.0f - horizontalPosition;
                break;
            }
            case 1: {
                horizontalPosition = horizontalPosition <= 0.5f ? horizontalPosition * 2.0f : ((1.0f - horizontalPosition) * 2.0f);
                break;
            }
            case 2: {
                break;
            }
            default: {
                // An anchor set to any value other than 0, 1 or 2 is reported, and build() returns
                // null instead of a result.
                CoroutineGuard.reportInvalid(String.valueOf(positionAnchor));
                return null;
            }
        }
        result.size = Math.min(this.size, horizontalPosition);
        result.width = this.width;
        CharSequence text = this.text;
        // With no text, the result's text and image keep whatever CueSettings starts with.
        if (text != null) {
            result.text = text;
            result.image = null;
        }
        return result;
    }
}
