package unnamed;

/**
 * One two-argument function whose behaviour depends on $arity; each case decides which roles
 * target, first and second play and the type each is cast to.
 */
public final class ComposableThunk
        implements kotlin.jvm.functions.c {
    public final byte $arity;

    public final Object target;

    public final int changedFlags;

    public final Object first;
    public final Object second;

    /**
     * The caller picks the arity, so the field types must match that case's casts or invoke throws
     * ClassCastException.
     */
    public ComposableThunk(Object target, Object first, Object second, int changedFlags, byte arity) {
        this.$arity = arity;
        this.target = target;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes arity 8: item becomes first, resolver second and action target, as case 8 reads them.
     */
    public ComposableThunk(ItemModel item, LayoutResolver resolver, kotlin.jvm.functions.a action, int changedFlags) {
        this.$arity = 8;
        this.first = item;
        this.second = resolver;
        this.target = action;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes arity 13: case 13 passes the fields in the order second, target, first, matching this
     * parameter order.
     */
    public ComposableThunk(kotlin.jvm.functions.c second, kotlin.jvm.functions.c target, androidx.compose.foundation.layout.f0 first, int changedFlags) {
        this.$arity = 13;
        this.second = second;
        this.target = target;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the composer and the second argument is never read; any arity outside 0 to 15
        // falls through to KeyedEffects.withKeys with first cast to Object[].
        switch (this.$arity) {
            case 0:
                // Every case except 3 ORs 0x1 into changedFlags before passing it through e0.a.
                DialogHost.dialog((kotlin.jvm.functions.a) this.target, (androidx.compose.ui.window.a) this.first, (kotlin.jvm.functions.c) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 1:
                AlignedContent.content((ContentState) this.target, (androidx.compose.ui.b) this.first, (kotlin.jvm.functions.c) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 2:
                androidx.compose.ui.viewinterop.a.a((kotlin.jvm.functions.b) this.target, (androidx.compose.ui.f) this.first, (kotlin.jvm.functions.b) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 3:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.target;
                androidx.compose.runtime.g composer = (androidx.compose.runtime.g) obj;
                // Unlike the other cases, 0x1 is ORed into the result of e0.a rather than into its
                // argument.
                composableLambdaImpl.invokeWithTwoValues(this.first, this.second, composer, androidx.compose.runtime.e0.a(this.changedFlags) | 0x1);
                return kotlin.a0.a;

            case 4:
                ((ScopedContent) this.target).content((ContentScope) this.first, (kotlin.jvm.functions.c) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 5:
                LocalsProvider.provide((OwnerView) this.target, (OwnerEnvironment) this.first, (kotlin.jvm.functions.c) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 6:
                ScopedLayout.layout((LayoutState) this.target, (androidx.compose.ui.f) this.first, (kotlin.jvm.functions.d) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 7:
                TextInputHost.host((androidx.compose.ui.f) this.target, (TextInputSession) this.first, (kotlin.jvm.functions.c) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 8:
                ItemContent.show((ItemModel) this.first, (LayoutResolver) this.second, (kotlin.jvm.functions.a) this.target, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 9:
                ((KeyedContentHolder) this.target).provide(this.first, (kotlin.jvm.functions.c) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 10:
                androidx.lifecycle.compose.b.b((androidx.lifecycle.j) this.target, (androidx.lifecycle.compose.e) this.first, (kotlin.jvm.functions.b) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 11:
                androidx.lifecycle.compose.b.d((androidx.lifecycle.j) this.target, (androidx.lifecycle.compose.g) this.first, (kotlin.jvm.functions.b) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 12:
                ((KeyedContentProvider) this.target).provide(this.first, (kotlin.jvm.functions.c) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 13:
                float spacing = androidx.compose.material3.a0.a_3;
                androidx.compose.material3.a0.b((kotlin.jvm.functions.c) this.second, (kotlin.jvm.functions.c) this.target, (androidx.compose.foundation.layout.f0) this.first, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 14:
                androidx.compose.material3.i0.a((androidx.compose.material3.g0) this.target, (androidx.compose.ui.f) this.first, (kotlin.jvm.functions.d) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;

            case 15:
                StyledContainer.container((ContainerStyle) this.target, (androidx.compose.ui.f) this.first, (kotlin.jvm.functions.c) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));
                return kotlin.a0.a;
        }

        ((KeyedEffects) this.target).withKeys((Object[]) this.first, (kotlin.jvm.functions.b) this.second, (androidx.compose.runtime.g) obj, androidx.compose.runtime.e0.a(this.changedFlags | 0x1));

        return kotlin.a0.a;
    }
}
