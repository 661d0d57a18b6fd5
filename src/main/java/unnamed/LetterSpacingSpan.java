/*
 * Applies a fixed letter spacing, given in the same units as the text size, both when drawing and
 * when measuring, so measured and drawn widths agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan
{

    public final float letterSpacing;

    public LetterSpacingSpan( float letterSpacing )
    {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState( TextPaint tp )
    {
        float textSize = tp.getTextSize();
        float scaledTextSize = tp.getTextScaleX() * textSize;
        // Nothing to scale against when the effective text size is zero
        if( scaledTextSize == 0.0F )
        {
            return;
        }
        // Paint letter spacing is in ems, so the absolute value is divided by the scaled size: 2
        // at size 20 and scale 1 gives 0.1.
        tp.setLetterSpacing( letterSpacing / scaledTextSize );
    }

    @Override
    public final void updateMeasureState( TextPaint ds )
    {
        float textSize = ds.getTextSize();
        float scaledTextSize = ds.getTextScaleX() * textSize;
        if( scaledTextSize == 0.0F )
        {
            return;
        }
        ds.setLetterSpacing( letterSpacing / scaledTextSize );
    }
}
