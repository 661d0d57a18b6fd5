/*
 * Wraps a value with cancelled and completed flags and a listener list. Equality and hashing use
 * only the value, so boxes holding equal values are equal whatever their flags. The value must be
 * non-null for either to work.
 */
package unnamed;

public final class ValueBox {
    public boolean cancelled;

    public boolean completed;

    public final Object value;

    public ListenerList listeners;

    public ValueBox(Object value) {
        this.value = value;
        this.listeners = new ListenerList();
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || ValueBox.class != obj.getClass()) return false;

        ValueBox other = (ValueBox) obj;
        return value.equals(other.value);
    }
}
