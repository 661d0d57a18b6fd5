/*
 * ValueHolder subtype carrying a single immutable long value.
 */
package unnamed;

public final class LongWrapper extends ValueHolder {
    public final long value;

    public LongWrapper(long value) {
        this.value = value;
    }
}
