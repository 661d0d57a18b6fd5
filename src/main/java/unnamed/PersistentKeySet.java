/*
 * Exposes the keys of a PersistentHashMap as a set: membership and size defer to the map, and
 * iteration walks keys from root through KeyIterator. EMPTY uses policySix as both root and
 * sentinel, together with the empty map.
 */
package unnamed;

import java.util.Iterator;

public final class PersistentKeySet extends AbstractPersistentSet {
	public static final PersistentKeySet EMPTY;
	public final PersistentHashMap map;
	public final Object root;
	public final Object sentinel;
	
	static {
		ObjectPolicy marker;
		EMPTY = new PersistentKeySet(marker = ObjectPolicy.policySix, marker, PersistentHashMap.EMPTY);
	}
	
	public PersistentKeySet(Object root, Object sentinel, PersistentHashMap map) {
		this.root = root;
		this.sentinel = sentinel;
		this.map = map;
	}
	
	@Override
	public final boolean contains(Object key) {
		return this.map.containsKey(key);
	}
	
	@Override
	public final int getSize() {
		return this.map.size;
	}
	
	@Override
	public final Iterator iterator() {
		return new KeyIterator(this.root, this.map);
	}
}
