/*
 * Pointer input handler whose byte kind picks one of seven gesture routines to run on the pointer
 * input scope, with the target cast to the type that routine needs. Each branch starts a
 * suspending detector or loop, returns COROUTINE_SUSPENDED unchanged when it suspends and
 * Unit.INSTANCE otherwise, so the caller either suspends or sees plain completion.
 */
package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

public final class PointerHandlerAdapter implements PointerInputEventHandler {

    /**
     * Values 0 to 5 select specific routines; any other value runs the default branch with a
     * GestureCallbacks target.
     */
    public final byte kind;
    public final Object target;

    public PointerHandlerAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A target whose type does not match its kind fails with ClassCastException when the branch
     * casts it.
     */
    @Override
    public final Object invoke(PointerInputScope pointerEvent, Continuation continuation) {
        switch (kind) {
            case 0: {
                GestureNode node = (GestureNode) this.target;
                Object result = ForEachGestureKt.awaitEachGesture(pointerEvent,
                        new AwaitGestureBlock(node, null, (byte) 0), continuation);
                // Any completed result, whatever its value, is replaced by Unit.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 1: {
                Function0 onTap = (Function0) this.target;
                // The three nulls with mask 7 leave the first three optional tap callbacks at
                // their defaults; only the TapAction wrapping onTap is supplied.
                Object result = TapGestureDetectorKt.detectTapGestures$default(pointerEvent, null, null, null,
                        new TapAction(onTap, (byte) 3), continuation, 7, null);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 2: {
                PointerEventNode node = (PointerEventNode) this.target;
                Object result = pointerEvent.awaitPointerEventScope(new PointerEventBlock(node, null, (byte) 1),
                        continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 3: {
                GestureLoopState state = (GestureLoopState) this.target;
                Object result = ForEachGestureKt.awaitEachGesture(pointerEvent, new GestureLoopBlock(state, null),
                        continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 4: {
                ContextMenuNode node = (ContextMenuNode) this.target;
                // Binds node's tryShowContextMenu as a one-argument method reference that the
                // gesture block receives in place of a node.
                MethodReference showMenu = new MethodReference(1, node, ContextMenuNode.class, "tryShowContextMenu",
                        "tryShowContextMenu-k-4lQ0M(J)V", 0, (byte) 4);
                Object result = ForEachGestureKt.awaitEachGesture(pointerEvent,
                        new AwaitGestureBlock(showMenu, null, (byte) 1), continuation);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 5: {
                GestureInputNode node = (GestureInputNode) this.target;
                GestureObserver observer = node.observer;
                GestureStateHolder state = node.state;
                ViewConfig viewConfig = pointerEvent.getViewConfiguration();
                // The view configuration is read once per invoke and boxed in a ValueRef shared
                // with the gesture block.
                ValueRef ref = new ValueRef();
                ref.value = viewConfig;
                Object result = ForEachGestureKt.awaitEachGesture(pointerEvent,
                        new GestureLoopBlock(ref, observer, state, null), continuation);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            default: {
                GestureCallbacks target = (GestureCallbacks) this.target;
                // Runs a CancelAwareBlock over the scope and callbacks through
                // kotlinx.coroutines.l.d, mapping completion to Unit like the other branches.
                Object result = kotlinx.coroutines.l.d(new CancelAwareBlock(pointerEvent, target, null), continuation);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
