/*
 * Scope holder whose cleanUp walks the occupied slots of its ScatterHashSet, reading through the
 * items of any MutableItemList element, and then empties the set.
 */
package unnamed;

public final class DisposableScopeSet implements ScopeHolder {
    public boolean active = true;
    public final ScatterHashSet scopes = new ScatterHashSet();
    public boolean isDirty;
    public boolean hasChanged;

    public final void cleanUp() {
        ScatterHashSet set = this.scopes;
        Object[] elements = set.elements;
        long[] metadata = set.metadata;
        // Metadata packs one byte per slot, eight per long. With fewer than two longs, lastIndex
        // is negative and only clear runs.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // each metadata byte below 0x80 marks an occupied slot
                if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // Every group scans 8 slots except the last, which scans 7. With lastIndex 2,
                    // group 1 gives ~(-1) >>> 31 = 0, while group 2 gives ~0 >>> 31 = 1.
                    int slots = 8 - ((~(group - lastIndex)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((255 & word) < 128) {
                            Object element = elements[(group << 3) + slot];
                            if (element instanceof MutableItemList) {
                                ItemList list = (MutableItemList) element;
                                Object[] content = list.content;
                                int size = list.size;
                                for (int index = 0; index < size; index++) {
                                    Object item = content[index];
                                }
                            }
                        }
                        word >>= 8;
                    }
                    // A count below 8 only occurs on the last group, so it ends the scan.
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastIndex) {
                    break;
                } else {
                    group++;
                }
            }
        }
        set.clear();
    }
}
