/*
 * Wraps a removed TrackedItem; toString renders it as Removed[item], with a null item shown as
 * null.
 */
package unnamed;

public final class RemovedEvent
{

    public final TrackedItem item;

    public RemovedEvent( TrackedItem item )
    {
        this.item = item;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("Removed[")).append(item).append(']').toString();
    }
}
