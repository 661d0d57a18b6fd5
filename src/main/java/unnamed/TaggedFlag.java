/*
 * Immutable pair of a byte tag and a boolean, compared by value. DEFAULT is tag 0 with the flag
 * off.
 */
package unnamed;

public final class TaggedFlag {
    public static final TaggedFlag DEFAULT = new TaggedFlag(0, false);
    public final byte tag;
    public final boolean enabled;


    public TaggedFlag(int tag, boolean enabled) {
        // The int is truncated to a byte, so tag 256 stores 0 and equals a TaggedFlag built with
        // tag 0.
        this.tag = (byte) tag;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        // Requires the exact class; any subclass instance is unequal.
        if (TaggedFlag.class != cls) {
            return false;
        }
        TaggedFlag taggedFlag = (TaggedFlag) obj;
        if (this.tag != taggedFlag.tag) {
            return false;
        }
        return this.enabled == taggedFlag.enabled;
    }

    @Override
    public final int hashCode() {
        // Hash is tag * 2 + flag, which is distinct for every pair; for example, tag 3 enabled
        // gives 7.
        return (((int) this.tag << 1) + (this.enabled ? 1 : 0));
    }
}
