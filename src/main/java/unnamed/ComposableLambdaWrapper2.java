/*
 * Adapts a stored receiver, argument and int of changed bits into a two-argument function that
 * Compose calls with a composer and a boxed flags value. The byte kind picks one of fifteen
 * branches, and each casts receiver and argument to the types that branch expects before
 * forwarding them to one composable call. Most branches ignore the incoming flags beyond their
 * cast and pass updateChangedFlags(changed | 1), so the callee always receives the lowest changed
 * bit set. Kind 10 instead reads the incoming flags and may skip its whole group.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper2 implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 13 falls to the default branch, which
     * casts receiver to ValueContent.
     */
    public final byte kind;
    public final Object receiver;
    public final Object argument;
    /**
     * Changed bits forwarded to the wrapped call; in kind 10 the same int goes to Item as its
     * first argument instead.
     */
    public final int changed;
    
    /**
     * Always builds a kind-10 wrapper, the only branch that reads the incoming flags to decide
     * whether to run.
     */
    public ComposableLambdaWrapper2(int changed, LazyItemProvider receiver, Object argument) {
        kind = (byte) 10;
      
        this.receiver = receiver;
        this.changed = changed;
        this.argument = argument;
    }

    /**
     * General constructor; kind must be paired with a receiver and argument of the types its
     * branch casts to, or invoke fails with ClassCastException.
     */
    public ComposableLambdaWrapper2(byte kind, int changed, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.changed = changed;
    }
    
    /**
     * The flags argument is cast to Integer in every branch, so a non-Integer value fails even in
     * branches that never use its value; every branch ends by returning Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                AnnotatedTextLayout.InlineChildren((androidx.compose.ui.text.AnnotatedString) receiver, (List) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                CanvasLayout.Canvas((Modifier) receiver, (Function1) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                ((ValueContentLambda) receiver).invokeWithValue(argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed) | 1);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                // Kinds 3 and 4 differ only in passing a single ProvidedValue or an array of them
                // to CompositionLocalProvider.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) receiver, (Function2) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) receiver, (Function2) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                ((ContentHost) receiver).Content((ContentSpec) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                ((SlotHost) receiver).Content((SlotSpec) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                ((ListRenderer) receiver).Content((ListSpec) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                ((ScreenRenderer) receiver).Content((ScreenState) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                ItemRow.Content((ItemModel) receiver, (ItemSettings) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Kind 10 hands shouldExecute two values: (flags & 3) != 2 says whether parameters
            // changed, and flags & 1 carries the force bit. For flags 2 the first is false and the
            // composer may skip; for flags 3 it is true and the item runs.
            case 10: {
                LazyItemProvider provider = (LazyItemProvider) receiver;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) flagsObj;
                
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Trace start and end are each guarded by isTraceInProgress, so an end event
                    // is written only when a start event was.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(980_966_366, flags, -1, "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:126)");
                    }
                  
                    // Item receives the stored int as its first argument and 0 as its own changed
                    // bits.
                    provider.Item(changed, argument, composer, 0);
                  
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the composer must still be moved past this group so later
                    // groups line up with what it recorded.
                    composer.skipToGroupEnd();
                }
             
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                LayoutContainer.Content((androidx.compose.foundation.layout.v) receiver, (Function2) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).getClass();
                ((DrawableImage) receiver).Content((Drawable) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ProvidableLocal local = androidx.compose.material3.TextKt.a;
                androidx.compose.material3.TextKt.ProvideTextStyle((androidx.compose.ui.text.TextStyle) receiver, (Function2) argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ((ValueContent) receiver).Content(argument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
