/*
 * Emits a lazy layout into a composition by checking which of its four inputs changed, then
 * wrapping the measure policy, modifier, content and an updated item factory in a
 * LazyLayoutContent lambda handed to Closeables.provide. The changed bits follow the Compose
 * convention of a 3-bit slot per parameter. At the end it registers a kind-4
 * ComposableLambdaWrapper built from the original arguments, whose default branch calls back into
 * this method.
 */
package unnamed;

public abstract class LazyLayoutKt {

    /**
     * Adds nodes to the composition which measure and place the items of a lazy layout.
     *
     * @param itemContentFactory the factory providing the content of the LazyLayout
     * @param measurePolicy the measure policy used for this lazy layout
     * @param modifier a [Modifier] associated to this layout
     */
    public static final void LazyLayout(kotlin.jvm.functions.Function0 itemContentFactory, androidx.compose.ui.Modifier modifier, LazyLayoutItems measurePolicy, LazyLayoutMeasure content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer startedComposer = composer.startRestartGroup(1055276397);
        int dirty;
        // A zero slot means the caller did not know; the slot is filled with 4 if the value
        // changed, otherwise 2. Slots sit at bits 1–2, 4–5, 7–8 and 10–11.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.changedInstance(itemContentFactory) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.changed(measurePolicy) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // Bit 0x1000 chooses changedInstance over changed for the content argument.
            dirty |= ((changed & 0x1000) == 0 ? startedComposer.changed(content) : startedComposer.changedInstance(content)) ? 2048 : 1024;
        }
        // The first argument is false only when all four slots read 2, 16, 128 and 1024, which sum
        // to 1170, and bit 0 is clear.
        if (startedComposer.i((dirty & 0x493) != 1170, dirty & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1055276397, dirty, -1, "androidx.compose.foundation.lazy.layout.LazyLayout (LazyLayout.kt:111)");
            }
            // dirty & 14 passes just the first parameter's slot bits along.
            androidx.compose.runtime.State updatedItemContentFactory = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(itemContentFactory, startedComposer, dirty & 14);
            Closeables.provide(androidx.compose.runtime.internal.ComposableLambdaKt.c(-933153643, true,
                    new LazyLayoutContent(measurePolicy, modifier, content, updatedItemContentFactory, (byte) 0), startedComposer, 0x36),
                    startedComposer, 0x6);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.f();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // Uses the original changed value, not dirty, so the replayed call recomputes its own
            // checks.
            scope.a(new ComposableLambdaWrapper(itemContentFactory, modifier, measurePolicy, content, changed, (byte) 4));
        }
    }
}
