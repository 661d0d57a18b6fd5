/*
 * Adapts a SubcomposeScope to Compose's MeasureScope: each method overridden here forwards its
 * arguments unchanged to the wrapped scope and returns that result, so density, unit conversion,
 * layout direction and measure results all come from it. The constructor also resolves the item
 * provider from the ItemContentFactory once and starts an empty IntObjectCache, both kept for this
 * scope's lifetime.
 */
package unnamed;

import java.util.Map;

public final class DelegatingMeasureScope implements androidx.compose.ui.layout.MeasureScope {
    /**
     * Receives every call this class overrides; the wrapper keeps no density or direction of its
     * own.
     */
    public final SubcomposeScope measureScope;
    public final LayoutItemProvider measurePolicy;
    public final ItemContentFactory scope;
    public final IntObjectCache cache;

    public DelegatingMeasureScope(ItemContentFactory scope, SubcomposeScope measureScope) {
        super();
        this.scope = scope;
        this.measureScope = measureScope;
        // The itemProvider function is invoked only here, so a different provider it might return
        // later is not seen by this instance; a result of another type fails the cast.
        this.measurePolicy = (LayoutItemProvider)scope.itemProvider.invoke();
        IntMaps.prepare();
        this.cache = new IntObjectCache();
    }

    @Override
    public final boolean C() {
        return this.measureScope.C();
    }

    @Override
    public final long C0(long arg1) {
        return this.measureScope.C0(arg1);
    }

    @Override
    public final long G(float arg1) {
        return this.measureScope.G(arg1);
    }

    @Override
    public final long H(long arg1) {
        return this.measureScope.H(arg1);
    }

    @Override
    public final float J0(long arg1) {
        return this.measureScope.J0(arg1);
    }

    @Override
    public final float L(float arg1) {
        return this.measureScope.L(arg1);
    }

    @Override
    public final long R0(float arg1) {
        return this.measureScope.R0(arg1);
    }

    @Override
    public final androidx.compose.ui.layout.MeasureResult U(int width, int height, Map arg4, kotlin.jvm.functions.Function1 arg5) {
        return this.measureScope.U(width, height, arg4, arg5);
    }

    @Override
    public final int a0(long arg1) {
        return this.measureScope.a0(arg1);
    }

    @Override
    public final float a1(int arg1) {
        return this.measureScope.a1(arg1);
    }

    @Override
    public final float b() {
        return this.measureScope.b();
    }

    @Override
    public final float c0(long arg1) {
        return this.measureScope.c0(arg1);
    }

    @Override
    public final float d1(float arg1) {
        return this.measureScope.d1(arg1);
    }

    @Override
    public final androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    /**
     * Same pass-through as U, with both function arguments forwarded in their given order.
     */
    @Override
    public final androidx.compose.ui.layout.MeasureResult i0(int width, int height, Map arg4, kotlin.jvm.functions.Function1 rulers2,
            kotlin.jvm.functions.Function1 rulers) {
        return this.measureScope.i0(width, height, arg4, rulers2, rulers);
    }

    @Override
    public final int k0(float arg1) {
        return this.measureScope.k0(arg1);
    }

    @Override
    public final float q() {
        return this.measureScope.q();
    }
}
