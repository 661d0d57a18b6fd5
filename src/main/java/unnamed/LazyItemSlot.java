/*
 * Looks up an item by key in a LayoutNodeData, going from key to id via keyToId and from id to
 * item via idToItem, and reports readiness. Mode 0 is always ready; other modes are ready unless a
 * found item has a placement that is not complete.
 */
package unnamed;

public final class LazyItemSlot {
    public final byte mode;
    public final Object key;
    public final LayoutNodeData owner;

    public LazyItemSlot(LayoutNodeData owner, Object key, byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.key = key;

    }

    private final void clear() {
    }

    public LazyItem findItem() {
        LayoutNodeData owner = this.owner;
        // Null when the key maps to no id; the second lookup can also return null.
        ItemId itemKey = (ItemId) owner.keyToId.lookup(this.key);
        if (itemKey != null) {
            return (LazyItem) owner.idToItem.lookup(itemKey);
        } else {
            return null;
        }
    }

    public final boolean isReady() {
        boolean result;
        switch (mode) {
            case 0:
                result = true;
                break;
            default:
                LazyItem item = this.findItem();
                if (item != null) {
                    Placement placement = item.placement;
                    if (placement != null) {
                        result = placement.isComplete();
                        break;
                    }
                }
                // A missing item or placement counts as ready, not pending.
                result = true;
        }
        return result;
    }
}
