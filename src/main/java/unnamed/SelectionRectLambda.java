/*
 * A Function1 whose byte kind chooses the behavior. Kind 0 returns a new SessionLambda of kind 6
 * for the owner. Kind 1 forwards an offset event to the owner. Any other kind computes the
 * selection's bounding box in window space from the two handle positions and their line tops, then
 * maps that box into the argument's local coordinates. The result is null when the owner has no
 * state or its state has no layout coordinates.
 */
package unnamed;

public final class SelectionRectLambda implements kotlin.jvm.functions.Function1 {
    public final byte kind;
    public final TextInputSession owner;

    public SelectionRectLambda(TextInputSession owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        TextInputSession owner = this.owner;
        switch (kind) {
            case 0:
                // The composer argument does not affect the result; each call builds a fresh
                // SessionLambda.
                final androidx.compose.runtime.o composer = (androidx.compose.runtime.o) arg;
                return new SessionLambda(owner, (byte) 6);
            case 1:
                final androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) arg;
                // The offset value itself is not read; only the owner's handler runs.
                owner.onOffsetEvent();
                return kotlin.Unit.INSTANCE;
            default:
                final NodeCoordinates layoutCoordinates = (NodeCoordinates) arg;
                TextFieldState textFieldState = owner.state;
                final BoundsRect rect;
                // A disposed state is treated like a missing one, which produces BoundsRect.ZERO.
                if (textFieldState != null) {
                    if (textFieldState.isDisposed) {
                        textFieldState = null;
                    }
                    if (textFieldState != null) {
                        OffsetMapper mapper = owner.offsetMapping;
                        // The selection packs its start in the high 32 bits and its end in the low
                        // 32 bits. For example, 0x0000000300000007 gives start 3 and end 7, and
                        // both are mapped through offsetMapping to transformed offsets.
                        long packedValue = owner.currentValue().selection;
                        final int stable = SelectionRange.stable;
                        int startOffset = mapper.originalToTransformed((int) (packedValue >> 32));
                        int endOffset = owner.offsetMapping.originalToTransformed((int) (owner.currentValue().selection & 4294967295L));
                        TextFieldState startState = owner.state;
                        final long startPosition;
                        if (startState != null) {
                            final NodeCoordinates startCoordinates = startState.layoutCoordinates();
                            if (startCoordinates != null) {
                                startPosition = startCoordinates.localToWindow(owner.handlePosition(true));
                            }
                            else {
                                // Without layout coordinates, the handle position falls back to
                                // androidx.compose.ui.geometry.Offset.b.a().
                                startPosition = androidx.compose.ui.geometry.Offset.b.a();
                            }
                        }
                        else {
                            startPosition = androidx.compose.ui.geometry.Offset.b.a();
                        }
                        final TextFieldState endState = owner.state;
                        final long endPosition;
                        if (endState != null) {
                            final NodeCoordinates endCoordinates = endState.layoutCoordinates();
                            if (endCoordinates != null) {
                                endPosition = endCoordinates.localToWindow(owner.handlePosition(false));
                            }
                            else {
                                endPosition = androidx.compose.ui.geometry.Offset.b.a();
                            }
                        }
                        else {
                            endPosition = androidx.compose.ui.geometry.Offset.b.a();
                        }
                        TextFieldState startTopState = owner.state;
                        // Stays 0 when the state or its coordinates are missing for the end
                        // handle.
                        float endTop = 0.0f;
                        float startTop;
                        if (startTopState != null) {
                            final NodeCoordinates startTopCoordinates = startTopState.layoutCoordinates();
                            if (startTopCoordinates != null) {
                                // Takes the top of the cursor rect at the start offset, or 0
                                // without a layout. It converts that top to window space by
                                // mapping the point (0, top) and keeping only the low 32 bits,
                                // which hold y.
                                final TextLayoutInfo startLayout = textFieldState.layoutResult();
                                float startLineTop;
                                if (startLayout != null) {
                                    startLineTop = startLayout.layout.cursorRect(startOffset).top;
                                }
                                else {
                                    startLineTop = 0.0f;
                                }
                                final int zeroBits = Float.floatToRawIntBits(0.0f);
                                // Offset packs x in the high 32 bits and y in the low 32 bits.
                                startTop = Float.intBitsToFloat((int)(startTopCoordinates.localToWindow(androidx.compose.ui.geometry.Offset.b(Float.floatToRawIntBits(startLineTop) & 4294967295L | (long)zeroBits << 32)) & 4294967295L));
                            }
                            else {
                                startTop = 0.0f;
                            }
                        }
                        else {
                            startTop = 0.0f;
                        }
                        final TextFieldState endTopState = owner.state;
                        if (endTopState != null) {
                            final NodeCoordinates endTopCoordinates = endTopState.layoutCoordinates();
                            if (endTopCoordinates != null) {
                                final TextLayoutInfo endLayout = textFieldState.layoutResult();
                                float endLineTop;
                                if (endLayout != null) {
                                    endLineTop = endLayout.layout.cursorRect(endOffset).top;
                                }
                                else {
                                    endLineTop = 0.0f;
                                }
                                // The same conversion for the end offset; the low 32 bits of the
                                // mapped Offset give the window y.
                                endTop = Float.intBitsToFloat((int)(endTopCoordinates.localToWindow(androidx.compose.ui.geometry.Offset.b((long)Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(endLineTop) & 4294967295L)) & 4294967295L));
                            }
                        }
                        // Handles at x 40 and 10, y 100 and 120, with line tops 80 and 90, give
                        // left 10, right 40, top 80 and bottom 120 plus the margin added below.
                        final float min = Math.min(Float.intBitsToFloat((int)(startPosition >> 32)), Float.intBitsToFloat((int)(endPosition >> 32)));
                        final float max = Math.max(Float.intBitsToFloat((int)(startPosition >> 32)), Float.intBitsToFloat((int)(endPosition >> 32)));
                        final float minTop = Math.min(startTop, endTop);
                        final float maxBottom = Math.max(Float.intBitsToFloat((int)(startPosition & 4294967295L)), Float.intBitsToFloat((int)(endPosition & 4294967295L)));
                        // The bottom is extended by the density times Dp.b(25.0f), so the margin
                        // grows in pixels on denser screens.
                        rect = new BoundsRect(min, minTop, max, maxBottom + textFieldState.textDelegate.density.getDensity() * androidx.compose.ui.unit.Dp.b(25.0f));
                    }
                    else {
                        rect = BoundsRect.ZERO;
                    }
                }
                else {
                    rect = BoundsRect.ZERO;
                }
                final TextFieldState attachedState = owner.state;
                if (attachedState != null) {
                    final NodeCoordinates rootCoordinates = attachedState.layoutCoordinates();
                    if (rootCoordinates != null) {
                        // The top-left goes through the root of the state's coordinates and then
                        // into the argument's local space via windowToLocal, while the size is
                        // kept. If either side is detached, the result is ZERO instead.
                        if (rootCoordinates.isAttached() && layoutCoordinates.isAttached()) {
                            final long topLeft = rect.topLeft();
                            return MeasureUtils.rectOf(layoutCoordinates.windowToLocal(LayoutCoordinateUtils.findRootCoordinates(rootCoordinates).mapToRoot(topLeft)), rect.size());
                        }
                        return BoundsRect.ZERO;
                    }
                }
                return null;
        }
    }
}
