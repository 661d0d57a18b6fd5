/*
 * Base class that stores a two-argument Kotlin function for its subclasses.
 */
package unnamed;

public abstract class ListenerHolder
{

    public final kotlin.jvm.functions.Function2 listener;

    public ListenerHolder( kotlin.jvm.functions.Function2 listener )
    {
        this.listener = listener;
    }
}
