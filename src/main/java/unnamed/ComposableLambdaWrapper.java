/*
 * Packs one of five composable calls and its arguments into a Function2 so it can be invoked again
 * later with a Composer. The kind byte picks the target: 0 Dialogs.showDialog, 1
 * InviteDialog.display, 2 ScopedContent, 3 ContentSlot.Content, and any other value LazyLayout.
 * The four Object fields hold each target's arguments, and invoke casts them back to the types
 * that target expects, so each constructor must store them in the slots its branch reads.
 */
package unnamed;

public final class ComposableLambdaWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; kinds outside 0 to 3 fall to the LazyLayout branch.
     */
    public final byte kind;
    public final Object state;
    public final Object modifier;
    public final Object content;
    public final Object block;
    /**
     * Caller's changed flags, saved so they can be passed back unchanged apart from bit 0.
     */
    public final int changedFlags;

    /**
     * Kind 2: the MutableState goes into content and the ScopeOwner into state, matching the casts
     * in branch 2.
     */
    public ComposableLambdaWrapper(ScopeOwner scopeOwner, androidx.compose.runtime.MutableState stateHolder, androidx.compose.ui.Modifier layoutModifier, kotlin.jvm.functions.Function2 contentBlock, int flags) {
        this.kind = 2;
        this.state = scopeOwner;
        this.content = stateHolder;
        this.modifier = layoutModifier;
        this.block = contentBlock;
        this.changedFlags = flags;
    }

    /**
     * Kind 1: the composition local goes into state and the ContentState into content, matching
     * branch 1.
     */
    public ComposableLambdaWrapper(androidx.compose.ui.Modifier layoutModifier, androidx.compose.runtime.ProvidableCompositionLocal stateValue, ContentState contentState, kotlin.jvm.functions.Function2 contentBlock, int flags) {
        this.kind = 1;
        this.modifier = layoutModifier;
        this.state = stateValue;
        this.content = contentState;
        this.block = contentBlock;
        this.changedFlags = flags;
    }

    /**
     * General form taking an explicit kind; LazyLayout builds its wrapper through this with kind
     * 4.
     */
    public ComposableLambdaWrapper(kotlin.f state, Object modifier, Object content, Object block, int changedFlags, byte kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.block = block;
        this.changedFlags = changedFlags;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p0 is always the Composer; p1 is only null-checked, and getClass throws
        // NullPointerException when it is null.
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) state;
                androidx.compose.ui.Modifier layoutModifier = (androidx.compose.ui.Modifier) modifier;
                androidx.compose.ui.window.DialogProperties properties = (androidx.compose.ui.window.DialogProperties) content;
                kotlin.jvm.functions.Function2 contentBlock = (kotlin.jvm.functions.Function2) block;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                p1.getClass();
                // Sets bit 0 of the saved flags before passing them through updateChangedFlags.
                Dialogs.showDialog(onDismiss, layoutModifier, properties, contentBlock, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Flags are computed first here, but the result matches the other branches'
                // ordering of changedFlags | 1 before updateChangedFlags.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
                androidx.compose.ui.Modifier layoutModifier = (androidx.compose.ui.Modifier) modifier;
                androidx.compose.runtime.ProvidableCompositionLocal stateValue = (androidx.compose.runtime.ProvidableCompositionLocal) state;
                ContentState inviteState = (ContentState) content;
                kotlin.jvm.functions.Function2 contentBlock = (kotlin.jvm.functions.Function2) block;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                p1.getClass();
                InviteDialog.display(layoutModifier, stateValue, inviteState, contentBlock, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ScopeOwner scopeOwner = (ScopeOwner) state;
                androidx.compose.runtime.MutableState stateHolder = (androidx.compose.runtime.MutableState) content;
                androidx.compose.ui.Modifier layoutModifier = (androidx.compose.ui.Modifier) modifier;
                kotlin.jvm.functions.Function2 contentBlock = (kotlin.jvm.functions.Function2) block;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                p1.getClass();
                ScopedContentKt.ScopedContent(scopeOwner, stateHolder, layoutModifier, contentBlock, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                ContentSlot slot = (ContentSlot) state;
                SlotScope scope = (SlotScope) modifier;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                p1.getClass();
                // Here bit 0 is set on the result of updateChangedFlags, not on its input.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
                // content and block are passed on without casts, unlike the other branches.
                slot.Content(scope, this.content, this.block, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached for kind 4 from LazyLayout, which restores the exact argument order of
            // LazyLayoutKt.LazyLayout.
            default: {
                kotlin.jvm.functions.Function0 itemContentFactory = (kotlin.jvm.functions.Function0) state;
                androidx.compose.ui.Modifier layoutModifier = (androidx.compose.ui.Modifier) modifier;
                LazyLayoutItems measurePolicy = (LazyLayoutItems) content;
                LazyLayoutMeasure layoutContent = (LazyLayoutMeasure) block;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                p1.getClass();
                LazyLayoutKt.LazyLayout(itemContentFactory, layoutModifier, measurePolicy, layoutContent, composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
