/*
 * A mutable holder that pairs a value with its index and its ValueOwner; only the owner is fixed
 * once constructed.
 */
package unnamed;

public final class IndexedValue {
    public int index;
    public final ValueOwner owner;
    public Object value;

    public IndexedValue(ValueOwner owner, int index, Object value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }
}
