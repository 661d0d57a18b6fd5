/*
 * Line-height span that resizes each line so descent minus ascent equals the given height rounded
 * up, scaling the descent by the same factor.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {

        this.lineHeight = lineHeight;
    }

    @Override  // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v,
            Paint.FontMetricsInt fm) {
        int descentDiff = fm.descent - fm.ascent;
        // Returning early avoids dividing by a zero or negative font height below.
        if(descentDiff <= 0) {
            return;
        }

        // Example: lineHeight 30.2 gives 31; ascent -16 and descent 4 give height 20, scale 1.55,
        // descent ceil(6.2) = 7, ascent 7 - 31 = -24.
        float scale = ((float)(((int)Math.ceil(lineHeight))))
                * 1f / ((float)descentDiff);
        fm.descent = ((int)Math.ceil((double)fm.descent * scale));
        fm.ascent = fm.descent - ((int)Math.ceil(lineHeight));
    }
}
