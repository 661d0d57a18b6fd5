/*
 * Static design tokens for one component: sizes in Dp, shape, color roles, typography, state
 * opacities and elevations. Many tokens are aliases of others, so changing a base value such as
 * contentColor or pressedElevation also changes every token derived from it in the static block.
 */
package unnamed;

public abstract class ComponentTokens {
    public static final float iconSize = androidx.compose.ui.unit.Dp.b(32.0F);
    public static final ShapeKey shape = ShapeKey.CornerSmall;
    public static final ColorRole contentColor = ColorRole.OnSurface;
    public static final float disabledOpacity;
    public static final float restingElevation;
    public static final float pressedElevation;
    public static final ColorRole disabledIconColor;
    public static final float hoverStateOpacity;
    public static final ColorRole disabledContentColor;
    public static final float pressedStateOpacity;
    public static final ColorRole selectedContainerColor;
    public static final float focusedElevation;
    public static final float hoveredElevation;
    public static final float minElevation;
    public static final float draggedElevation;
    public static final ColorRole outlineColor;
    public static final float borderWidth;
    public static final TypographyKey labelTextStyle;
    public static final ColorRole selectedLabelColor;
    public static final ColorRole unselectedLabelColor;
    public static final ColorRole disabledLabelColor;
    public static final float disabledLabelOpacity;
    public static final ColorRole selectedIconColor;
    public static final ColorRole primaryColor;
    public static final ColorRole disabledSelectedColor;
    public static final float disabledSelectedOpacity;
    public static final ColorRole selectedDisabledColor;
    public static final ColorRole unselectedDisabledColor;

    static {
        // 0.38 is the opacity for every disabled state here: disabledOpacity, disabledLabelOpacity
        // and disabledSelectedOpacity.
        disabledOpacity = 0.38F;
        restingElevation = ElevationTokens.restingLevel;
        pressedElevation = ElevationTokens.pressedLevel;
        // Through this chain, disabledIconColor, disabledContentColor, disabledLabelColor and
        // disabledSelectedColor all resolve to OnSurface.
        disabledIconColor = contentColor;
        // Hover and pressed states share the same 0.12 overlay opacity.
        hoverStateOpacity = 0.12F;
        disabledContentColor = disabledIconColor;
        pressedStateOpacity = 0.12F;
        selectedContainerColor = ColorRole.SecondaryContainer;
        // focusedElevation, and through it draggedElevation, both equal pressedElevation.
        focusedElevation = pressedElevation;
        hoveredElevation = ElevationTokens.hoveredLevel;
        minElevation = androidx.compose.ui.unit.Dp.b(0.0F);
        draggedElevation = focusedElevation;
        outlineColor = ColorRole.OutlineVariant;
        borderWidth = androidx.compose.ui.unit.Dp.b(1.0F);
        labelTextStyle = TypographyKey.LabelLarge;
        selectedLabelColor = ColorRole.OnSecondaryContainer;
        unselectedLabelColor = ColorRole.OnSurfaceVariant;
        androidx.compose.ui.unit.Dp.b(18.0F);
        disabledLabelColor = disabledContentColor;
        disabledLabelOpacity = 0.38F;
        // selectedIconColor and selectedDisabledColor both resolve to OnSecondaryContainer, and
        // unselectedDisabledColor resolves to OnSurfaceVariant.
        selectedIconColor = selectedLabelColor;
        primaryColor = ColorRole.Primary;
        disabledSelectedColor = disabledLabelColor;
        disabledSelectedOpacity = 0.38F;
        selectedDisabledColor = selectedIconColor;
        unselectedDisabledColor = unselectedLabelColor;
    }
}
