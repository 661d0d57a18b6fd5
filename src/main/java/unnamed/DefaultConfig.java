/*
 * Builds one shared ListMeasureResult at class load, with no items, vertical orientation, default
 * density, zero counts and offsets, false flags, and SwitchLambda instances of kinds 26 and 27.
 */
package unnamed;

import java.util.List;

public abstract class DefaultConfig
{

    public static final ListMeasureResult DEFAULT;

    static
    {
        EmptyMeasureResult measureResult = new EmptyMeasureResult();
        List items = kotlin.collections.CollectionsKt.f();
        ScrollOrientation orientation = ScrollOrientation.Vertical;
        LayoutDensity density = DensityDefaults.defaultDensity();
        kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.l.a(kotlin.coroutines.h.k);
        DEFAULT = new ListMeasureResult(null, 0, false, 0.0F, measureResult, 0.0F, false, coroutineScope, density, 0,
                new SwitchLambda((byte) 26), new SwitchLambda((byte) 27), 0, items, 0, 0, 0, false, orientation, 0, 0);
    }
}
