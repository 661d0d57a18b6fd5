/*
 * ForwardingMap over a source map that treats a null-keyed entry as absent in containsKey, get,
 * size and isEmpty. keySet and entrySet are live Sets.filter views with NonNullKeyFilter
 * predicates, and equals, hashCode and containsValue use Guava's standard helpers. Methods not
 * overridden here, such as put, go to the source unchanged.
 */
package unnamed;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyFilteredMap extends ForwardingMap {
    public final Map source;

    public NullKeyFilteredMap(Map source) {
        this.source = source;
    }

    @Override // com.google.common.collect.ForwardingObject
    public final Map delegate() {
        return this.source;
    }

    @Override
    public final boolean containsKey(Object k) {
        boolean v0 = k != null && super.containsKey(k);
        return v0;
    }

    @Override
    public final boolean containsValue(Object v) {
        return standardContainsValue(v);
    }

    @Override
    public final Set entrySet() {
        return Sets.filter(super.entrySet(),
                new NonNullKeyFilter((byte)0));
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object == null || !standardEquals(object)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final Object get(Object k) {
        Object obj;
        if (k == null) {
            obj = null;
        } else {
            // The value is cast to List, so a non-null key mapped to another type throws
            // ClassCastException.
            obj = (List)super.get((Object)k);
        }
        return (List)obj;
    }

    @Override
    public final int hashCode() {
        return standardHashCode();
    }

    @Override
    public final boolean isEmpty() {
        boolean v0 = true;
        boolean result;
        // Empty also when the only entry is the null key.
        if (super.isEmpty() || super.size() == 1 && super.containsKey(null)) {
        } else {
            result = false;
            return result;
        }
        return (boolean)v0;
    }

    @Override
    public final Set keySet() {
        return Sets.filter(super.keySet(),
                new NonNullKeyFilter((byte)1));
    }

    @Override
    public final int size() {
        // Example: source {null=a, x=b} has size 2, reported as 1.
        return super.size() - (super.containsKey(null) ? 1 : 0);
    }
}
