/*
 * Picks one end of a word for a selection handle. It takes the word around startOffset, clamps
 * both word ends to the line given by lazyLine, and returns layout.boundaryAt for the end chosen
 * from the handle's cross state and offsets. Each invoke recomputes from the current layoutResult.
 */
package unnamed;

public final class SelectionRangeProvider implements kotlin.jvm.functions.Function0 {
    public final SelectableLayout layout;
    public final int startOffset;
    public final int endOffset;
    public final SelectionState handleState;
    public final kotlin.Lazy lazyLine;

    public SelectionRangeProvider(SelectableLayout layout, int startOffset, int endOffset, SelectionState handleState, kotlin.Lazy lazyLine) {
        this.layout = layout;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.handleState = handleState;
        this.lazyLine = lazyLine;
    }

    public Object invoke() {
        int startOffset;
        int endOffset;
        TextLayoutInfo textLayout = (TextLayoutInfo) this.layout.layoutResult;
        int intValue = ((Number) this.lazyLine.getValue()).intValue();
        // True when exactly one of reversed and a crossed status holds; this flips which side of
        // the word is kept.
        boolean crossStateProjection = (this.handleState.reversed ^ (this.handleState.crossStatus() == CrossStatus.CROSSED));

        long longValue = textLayout.wordBoundary(this.startOffset);
        MultiParagraphInfo paragraph = textLayout.paragraphs;
        int rangeDefault = TextRanges.DEFAULT;
        // wordBoundary packs the word start in the high 32 bits and the word end in the low 32
        // bits.
        int hi = (int) (longValue >> 32);
        int paragraphCount = paragraph.lineCount;
        if (paragraph.lineForOffset(hi) != intValue) {
            // A line index at or past lineCount is clamped to the last line, so a word end that
            // falls off the line is cut at that line's start or end.
            if (intValue >= paragraphCount) {
                startOffset = textLayout.lineStart(paragraphCount - 1);
            } else {
                startOffset = textLayout.lineStart(intValue);
            }
        } else {
            startOffset = hi;
        }

        int lo = (int) (longValue & 0xffffffffL);
        if (paragraph.lineForOffset(lo) != intValue) {
            if (intValue >= paragraphCount) {
                endOffset = paragraph.lineEnd(paragraphCount - 1, false);
            } else {
                endOffset = paragraph.lineEnd(intValue, false);
            }
        } else {
            endOffset = lo;
        }

        if (startOffset == this.endOffset) {
            return layout.boundaryAt(endOffset);
        } else if (endOffset == this.endOffset) {
            return layout.boundaryAt(startOffset);
        } else {
            // Example: the word runs from 5 to 10, startOffset is 7 and endOffset is 12. Neither
            // end equals 12; uncrossed, 7 >= 5 picks 10, while crossed, 7 > 10 fails and keeps 5.
            if (crossStateProjection ? this.startOffset > endOffset: this.startOffset >= startOffset) {
                startOffset = endOffset;
            }

            return layout.boundaryAt(startOffset);
        }
    }
}
