/*
 * Composable content lambda that, unless the composer lets it skip, provides the stored view
 * configuration as localViewConfiguration and composes a remembered SelectionHandleBody inside
 * that scope. The body captures the offset, the direction flag, the modifier and the handle
 * content, and tracing brackets the whole call when it is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleContent implements Function2 {
    
    public final boolean isLtr;
    public final Modifier modifier;
    public final HandleContent handleContent;
    public final long offset;
    public final ViewConfig owner;
    
    public SelectionHandleContent(ViewConfig owner, long offset, boolean isLtr, Modifier modifier, HandleContent handleContent) {
        super();
        
        this.owner = owner;
        this.isLtr = isLtr;
        this.modifier = modifier;
        this.offset = offset;
        this.handleContent = handleContent;
    }
    
    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer comp = (Composer) composer;
        int changed = (Integer) flags;
        // (changed & 3) != 2 tells shouldExecute whether parameters changed and changed & 1
        // carries the force bit; when it returns false the group is skipped and nothing is
        // provided.
        if (!comp.shouldExecute((changed & 3) != 2, changed & 1)) {
            comp.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1_365_123_137, changed, -1, "androidx.compose.foundation.text.selection.SelectionHandle.<anonymous> (AndroidSelectionHandles.android.kt:85)");
        }
         
        // The inner lambda is remembered under a fixed key with tracking on, so recompositions
        // reuse one lambda instance while the SelectionHandleBody it wraps carries the current
        // captured values.
        CompositionLocalKt.CompositionLocalProvider(PlatformLocals.localViewConfiguration.provides(owner),
                (Function2) ComposableLambdaKt.rememberComposableLambda(1_260_045_569, true,
                        new SelectionHandleBody(offset, isLtr, modifier, handleContent), comp, 54),
                comp, ProvidedValue.$stable | 48);
        
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        
        return Unit.INSTANCE;
    }
}
