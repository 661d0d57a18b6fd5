/*
 * Contract that supplies a measurer, a preferred size and resolved bounds for a layout context.
 */
package unnamed;

public interface LayoutResolver {
    Measurer getMeasurer();
    long getPreferredSize(LayoutContext context);
    BoundsResult resolveBounds(LayoutContext context);
}
