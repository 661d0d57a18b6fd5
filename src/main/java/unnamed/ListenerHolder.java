package unnamed;

/**
 * Base for types that keep a single listener fixed at construction.
 */
public abstract class ListenerHolder
{

    public final kotlin.jvm.functions.c listener;

    public ListenerHolder( kotlin.jvm.functions.c listener )
    {
        this.listener = listener;
    }
}
