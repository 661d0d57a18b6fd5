/*
 * Maps edge, padding and space queries onto one axis of a LayoutHost, so the same calls serve
 * horizontal and vertical layouts.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewOrientation
{

    // 0 for horizontal, any other value for vertical
    public final byte orientation;
    public final LayoutHost layoutState;

    public ViewOrientation( LayoutHost layoutHost, byte orientation )
    {
        this.orientation = orientation;
        layoutState = layoutHost;
    }

    /**
     * Adds the decoration inset and the margin to the end edge: right 100, inset 4 and margin 8
     * give 112. Layout params must be DecoratedLayoutParams, or a ClassCastException follows.
     */
    public final int getDecoratedEnd( View view )
    {
        switch( orientation )
        {
        case 0:
            ViewGroup.MarginLayoutParams horizontalParams = (DecoratedLayoutParams)view.getLayoutParams();
            return view.getRight() + ((DecoratedLayoutParams)view.getLayoutParams()).decorInsets.right + horizontalParams.rightMargin;

        case 1:
        default:
            ViewGroup.MarginLayoutParams verticalParams = (DecoratedLayoutParams)view.getLayoutParams();
            return view.getBottom() + ((DecoratedLayoutParams)view.getLayoutParams()).decorInsets.bottom + verticalParams.bottomMargin;
        }
    }

    /**
     * Mirrors getDecoratedEnd by subtracting the inset and the margin: left 20, inset 4 and margin
     * 8 give 8.
     */
    public final int getDecoratedStart( View view )
    {
        switch( orientation )
        {
        case 0:
            ViewGroup.MarginLayoutParams horizontalParams = (DecoratedLayoutParams)view.getLayoutParams();
            return view.getLeft() - ((DecoratedLayoutParams)view.getLayoutParams()).decorInsets.left - horizontalParams.leftMargin;

        case 1:
        default:
            ViewGroup.MarginLayoutParams verticalParams = (DecoratedLayoutParams)view.getLayoutParams();
            return view.getTop() - ((DecoratedLayoutParams)view.getLayoutParams()).decorInsets.top - verticalParams.topMargin;
        }
    }

    /**
     * Returns the right padding when horizontal and the bottom padding otherwise.
     */
    public final int getEndPadding()
    {
        switch( orientation )
        {
        case 0:
            return layoutState.getPaddingRight();

        case 1:
        default:
            return layoutState.getPaddingBottom();
        }
    }

    /**
     * Gives the space for children along the axis: a width of 1080 with 32 of horizontal padding
     * gives 1048.
     */
    public final int getTotalSpace()
    {
        switch( orientation )
        {
        case 0:
            return layoutState.width - layoutState.getHorizontalPadding();

        case 1:
        default:
            return layoutState.height - layoutState.getVerticalPadding();
        }
    }
}
