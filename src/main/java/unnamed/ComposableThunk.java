/*
 * Captures the arguments of one of several composable calls plus the caller's changed bitmask, and
 * replays that call when invoked with a Composer as its first argument. $arity picks the call. The
 * constructors store target, first and second, and invoke casts each back to the types that call
 * expects before passing it on. The bitmask is passed through updateChangedFlags with bit 0x1 set,
 * the bit Compose uses to force the replayed call to run. Any $arity outside 0 to 15 runs
 * KeyedEffects.withKeys.
 */
package unnamed;

public final class ComposableThunk
        implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the case in invoke, and so fixes which types target, first and second must hold,
     * since each case casts them differently.
     */
    public final byte $arity;

    /**
     * Usually the receiver or first parameter of the replayed call; in case 8 it is the trailing
     * action, and in case 13 the second function.
     */
    public final Object target;

    /**
     * The changed bitmask as the original call received it; invoke derives the adjusted flags on
     * every replay and never stores them back.
     */
    public final int changedFlags;

    public final Object first;
    public final Object second;

    /**
     * General form where the caller supplies the case number, so the three objects must already
     * match that case's casts or invoke throws ClassCastException.
     */
    public ComposableThunk(Object target, Object first, Object second, int changedFlags, byte arity) {
        this.$arity = arity;
        this.target = target;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds case 8, storing each argument in the field that ItemContent.show reads it back from,
     * with the action kept in target.
     */
    public ComposableThunk(ItemModel item, LayoutResolver resolver, kotlin.jvm.functions.Function0 action, int changedFlags) {
        this.$arity = 8;
        this.first = item;
        this.second = resolver;
        this.target = action;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds case 13, which passes second, then target, then first, so the parameters come back
     * out in the order they went in.
     */
    public ComposableThunk(kotlin.jvm.functions.Function2 second, kotlin.jvm.functions.Function2 target, androidx.compose.foundation.layout.f0 first, int changedFlags) {
        this.$arity = 13;
        this.second = second;
        this.target = target;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Values outside 0 to 15 match no case and fall through to the KeyedEffects.withKeys call
        // after the switch.
        switch (this.$arity) {
            case 0:
                // Every case except 3 ORs 0x1 into changedFlags before passing it through updateChangedFlags.
                DialogHost.dialog((kotlin.jvm.functions.Function0) this.target, (androidx.compose.ui.window.DialogProperties) this.first, (kotlin.jvm.functions.Function2) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 1:
                AlignedContent.content((ContentState) this.target, (androidx.compose.ui.Alignment) this.first, (kotlin.jvm.functions.Function2) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 2:
                androidx.compose.ui.viewinterop.a.a((kotlin.jvm.functions.Function1) this.target, (androidx.compose.ui.Modifier) this.first, (kotlin.jvm.functions.Function1) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 3:
                // Here the stored lambda itself is invoked with both captured values rather than
                // being passed to a static function.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Unlike the other cases, 0x1 is ORed into the result of updateChangedFlags rather
                // than into its argument.
                composableLambdaImpl.invokeWithTwoValues(this.first, this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 0x1);
                return kotlin.Unit.INSTANCE;

            case 4:
                ((ScopedContent) this.target).content((ContentScope) this.first, (kotlin.jvm.functions.Function2) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 5:
                LocalsProvider.provide((OwnerView) this.target, (OwnerEnvironment) this.first, (kotlin.jvm.functions.Function2) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 6:
                ScopedLayout.layout((LayoutState) this.target, (androidx.compose.ui.Modifier) this.first, (kotlin.jvm.functions.Function3) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 7:
                TextInputHost.host((androidx.compose.ui.Modifier) this.target, (TextInputSession) this.first, (kotlin.jvm.functions.Function2) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 8:
                ItemContent.show((ItemModel) this.first, (LayoutResolver) this.second, (kotlin.jvm.functions.Function0) this.target, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 9:
                ((KeyedContentHolder) this.target).provide(this.first, (kotlin.jvm.functions.Function2) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 10:
                // Cases 10 and 11 call different functions of the same class and differ only in
                // the type cast for first.
                androidx.lifecycle.compose.b.b((androidx.lifecycle.j) this.target, (androidx.lifecycle.compose.e) this.first, (kotlin.jvm.functions.Function1) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 11:
                androidx.lifecycle.compose.b.d((androidx.lifecycle.j) this.target, (androidx.lifecycle.compose.g) this.first, (kotlin.jvm.functions.Function1) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 12:
                ((KeyedContentProvider) this.target).provide(this.first, (kotlin.jvm.functions.Function2) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 13:
                float spacing = androidx.compose.material3.a0.a_3;
                androidx.compose.material3.a0.b((kotlin.jvm.functions.Function2) this.second, (kotlin.jvm.functions.Function2) this.target, (androidx.compose.foundation.layout.f0) this.first, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 14:
                androidx.compose.material3.i0.a((androidx.compose.material3.SnackbarData) this.target, (androidx.compose.ui.Modifier) this.first, (kotlin.jvm.functions.Function3) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;

            case 15:
                StyledContainer.container((ContainerStyle) this.target, (androidx.compose.ui.Modifier) this.first, (kotlin.jvm.functions.Function2) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
        }

        ((KeyedEffects) this.target).withKeys((Object[]) this.first, (kotlin.jvm.functions.Function1) this.second, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));

        return kotlin.Unit.INSTANCE;
    }
}
