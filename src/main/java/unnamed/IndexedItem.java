/*
 * Pairs an item with its index and orders the pairs by index alone.
 */
package unnamed;

public final class IndexedItem implements Comparable
{

    public final int index;
    public final ItemData item;

    public IndexedItem( int index, ItemData item )
    {
        this.index = index;
        this.item = item;
    }

    @Override
    public final int compareTo( Object other )
    {
        // Another type throws ClassCastException, and equal indexes compare equal whatever the
        // items.
        IndexedItem otherItem = (IndexedItem)other;
        return Integer.compare( index, otherItem.index );
    }
}
