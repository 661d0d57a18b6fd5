/*
 * Provides two shared pointer handlers, FIRST with kind 0 and SECOND with kind 1.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler
{

    public static final PointerHandler FIRST = new PointerHandler((byte) 0);
    public static final PointerHandler SECOND = new PointerHandler((byte) 1);
    public final byte kind;

    public PointerHandler( byte kind )
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke( androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation )
    {
        // Both branches return Unit at once, without reading scope or suspending.
        switch( kind )
        {
        case 0:
            return kotlin.Unit.INSTANCE;
        default:
            return kotlin.Unit.INSTANCE;
        }
    }
}
