/*
 * Captures the arguments of one composable call so the runtime can run it again with a fresh
 * composer and changed mask. Each constructor fills the shared first, second and flag slots in its
 * own order, and invoke casts them back to the types that constructor took. All fields are final,
 * so every invocation replays the same arguments.
 */
package unnamed;

/**
 * One Function2 shape for four composable calls. The constructor used sets kind, and invoke passes
 * flags | 1 through updateChangedFlags to the call. Kinds 0 to 2 have their own case; kind 3 leaves the switch
 * and reaches the input decoration call.
 */
public final class ComposableLambdaWrapper3 implements kotlin.jvm.functions.Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    /**
     * Holds enabled for kinds 0 and 1, the non-zero test of the last int for kind 2, and the
     * leading argument of inputDecoration for kind 3.
     */
    public final boolean flag;
    public final int flags;

    public ComposableLambdaWrapper3(boolean flag, FieldLayout first, InputState second, int flags) {
        this.kind = 3;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    public ComposableLambdaWrapper3(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, boolean enabled, int flags) {
        this.kind = 0;
        this.first = modifier;
        this.second = onClick;
        this.flag = enabled;
        this.flags = flags;
    }

    public ComposableLambdaWrapper3(androidx.compose.material3.z instance, boolean enabled, kotlin.jvm.functions.Function2 content, int flags) {
        this.kind = 1;
        this.first = instance;
        this.flag = enabled;
        this.second = content;
        this.flags = flags;
    }

    public ComposableLambdaWrapper3(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content, int flags, int enabled) {
        this.kind = 2;
        this.first = modifier;
        this.second = content;
        this.flags = flags;
        // The trailing int is folded to a boolean here and turned back into 1 or 0 in invoke, so
        // any non-zero value, for example 4, reaches container as 1.
        this.flag = enabled != 0;
    }

    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer g0 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                ActionComposables.actionButton((androidx.compose.ui.Modifier) first, (kotlin.jvm.functions.Function0) second, flag, g0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {

                androidx.compose.material3.z zVar = (androidx.compose.material3.z) first;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) second;
                androidx.compose.runtime.Composer g1 = (androidx.compose.runtime.Composer) composer;
                int i2 = ((Integer) changed).intValue();
                int i3 = this.flags;
                androidx.compose.material3.z instance = androidx.compose.material3.z.a_3;
                zVar.b(flag, content, g1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer g2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                SurfaceComposables.container((androidx.compose.ui.Modifier) first, (kotlin.jvm.functions.Function2) second, g2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), flag ? 1 : 0);
                return kotlin.Unit.INSTANCE;
            }
            // The constructors set kind only to 0 through 3, so only kind 3 gets here; it leaves
            // the switch and runs the input decoration call below.
            default:
                break;
        }

        androidx.compose.runtime.Composer g3 = (androidx.compose.runtime.Composer) composer;
        int i4 = ((Integer) changed).intValue();
        androidx.compose.runtime.Composer g4 = g3;

        // flag goes first in this call, ahead of the layout and state kept in first and second.
        InputComposables.inputDecoration(flag, (FieldLayout) this.first, (InputState) this.second, g4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
