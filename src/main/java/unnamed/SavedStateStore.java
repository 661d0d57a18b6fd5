/*
 * Keyed state store contract: value membership, a map of all entries, lookup by key, and
 * get-or-create from a provider.
 */
package unnamed;

import java.util.Map;

public interface SavedStateStore {
    public boolean contains(Object value);

    public Map getAll();

    public Object get(String key);

    public StateEntry getOrPut(String key, kotlin.jvm.functions.Function0 valueProvider);
}
