/*
 * Open-addressing map from int keys to int values. It keeps one control byte per slot, packed
 * eight to a long, and probes eight slots at a time. A control byte below 128 holds a live key's
 * low 7 hash bits; 128 and 254 mark free slots, and only filling a 128 slot uses up growth. put
 * hashes the key and scans groups for it. On a miss it takes a free slot from findIndex, first
 * rehashing in place or growing the table when growthLeft is exhausted.
 */
package unnamed;

import java.util.Arrays;

public final class IntIntHashMap extends AbstractIntMap {
    /**
     * How many empty slots may still be filled before put must rehash or grow. Reusing a 254 slot
     * does not lower it.
     */
    public int growthLeft;

    public IntIntHashMap() {
        this(6);
    }

    public IntIntHashMap(int capacity) {
        this.controls = TableUtils.EMPTY_CONTROLS;
        this.values = this.keys = Empty.INT_ARRAY;
        // A negative capacity is rejected. Any other request is turned into a table size by
        // requiredCapacity.
        if (capacity < 0) {
            SwitchableHandler.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        int newCapacity = TableUtils.requiredCapacity(capacity);
        allocateCapacity(newCapacity);
    }

    public final void clear() {
        this.size = 0;
        long[] controls = this.controls;
        if (controls != TableUtils.EMPTY_CONTROLS) {
            kotlin.collections.ArraysKt.X(controls, -9187201950435737472L);
            long[] newControls = this.controls;
            int capacity = this.capacity;
            // The sentinel byte sits at index capacity. Example: with capacity 7 it is word 0 at
            // shift 56, the top byte.
            int word = capacity >> 3;
            long wordValue = newControls[word];
            long mask = 255L << ((capacity & 7) << 3);
            // Restore the sentinel byte at the end of the table
            newControls[word] = wordValue & ~mask | mask;
        }
        // Since size is now 0, the growth budget returns to the full load limit.
        this.growthLeft = TableUtils.maxLoad(this.capacity) - this.size;
    }

    /**
     * Returns the first slot, from hash & capacity onward, whose control byte is empty or deleted.
     * After each miss the step grows by 8 (8, 16, 24, ...). The loop only ends on a hit, so the
     * table must always keep a free slot.
     */
    public final int findIndex(int hash) {
        int capacity = this.capacity;
        int index = hash & capacity;
        int probeOffset = 0;
        while (true) {
            long[] controls = this.controls;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = controls[word] >>> shift;
            // The upper bytes of the group come from the next word. When shift is 0, a Java shift
            // by 64 leaves the value unchanged, so the -(shift)>>63 mask zeroes that part instead.
            long group = controls[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Bytes that are empty or deleted
            long available = group & ~group << 7 & 0x8080808080808080L;
            if (available != 0L) {
                // Trailing zeros divided by 8 give the byte offset of the first free slot in the
                // group.
                return index + (Long.numberOfTrailingZeros(available) >> 3) & capacity;
            }
            probeOffset += 8;
            index = index + probeOffset & capacity;
        }
    }

    public final void allocateCapacity(int cap) {
        int newCapacity;
        if (cap > 0) {
            // Any nonzero request gets at least 7 slots.
            newCapacity = Math.max(7, TableUtils.normalizeCapacity(cap));
        } else {
            newCapacity = 0;
        }
        this.capacity = newCapacity;
        long[] controls;
        if (newCapacity == 0) {
            controls = TableUtils.EMPTY_CONTROLS;
        } else {
            // The word count leaves room past the last slot, so an eight-byte group read near the
            // end stays in bounds. Example: capacity 7 gives ((7+15) & ~7) >> 3 = 16 >> 3 = 2
            // words.
            int wordCount = (newCapacity + 15 & ~7) >> 3;
            controls = new long[wordCount];
            Arrays.fill(controls, 0, wordCount, -9187201950435737472L);
        }
        this.controls = controls;
        int word = newCapacity >> 3;
        long wordValue = controls[word];
        long mask = 255L << ((newCapacity & 7) << 3);
        controls[word] = wordValue & ~mask | mask;
        this.growthLeft = TableUtils.maxLoad(this.capacity) - this.size;
        // Keys and values are fresh zeroed arrays, so whoever grows the table must copy the old
        // entries in, as put does.
        this.keys = new int[newCapacity];
        this.values = new int[newCapacity];
    }

    public final void put(int key, int value) {
        // The key is scrambled by a multiply and an xor. h1, the top 25 bits, picks the probe
        // start; h2, the low 7 bits, is what goes into the control byte.
        int hashCode = Integer.hashCode(key) * -862048943;
        int hash = hashCode ^ hashCode << 16;
        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        int capacity = this.capacity;
        int index = h1 & capacity;
        int probeOffset = 0;
        while (true) {
            long[] controls = this.controls;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = controls[word] >>> shift;
            long group = -(long) shift >> 63 & controls[word + 1] << 64 - shift | low;
            long h2Bits = h2;
            // Match the 7-bit hash against every byte of the control group
            long matches = group ^ h2Bits * 72340172838076673L;
            // Bytes of matches are zero where the control byte equals h2, and those get their high
            // bit set here. Extra bytes can be flagged as well, which the key comparison below
            // rules out.
            long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
            while (true) {
                int slot;
                if (candidates != 0L) {
                    slot = (Long.numberOfTrailingZeros(candidates) >> 3) + index & capacity;
                    if (this.keys[slot] != key) {
                        // Clears the lowest candidate bit to try the next matching byte.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // Only an empty byte (128) passes this test; bytes of 254 and 255 fail it. An
                    // empty byte in the group proves the key is absent, while a full group means
                    // probing must go on.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        index = index + probeOffset & capacity;
                        break;
                    }
                    int target = findIndex(h1);
                    int unchanged;
                    // Rehashing or growing is needed only when the budget is spent and the chosen
                    // slot is not a deleted byte, 254, because reusing that slot costs no budget.
                    if (this.growthLeft == 0 && (this.controls[target >> 3] >> ((target & 7) << 3) & 0xffL) != 254L) {
                        // The table is rehashed in place when it has more than 8 slots and is at
                        // most 25/32 full; otherwise it grows. Example: capacity 15, size 11 gives
                        // 352 <= 375, so it rehashes.
                        if (this.capacity > 8 && Long.compareUnsigned(kotlin.ULong.a(kotlin.ULong.a(this.size) * 32L),
                                kotlin.ULong.a(kotlin.ULong.a(this.capacity) * 25L)) <= 0) {
                            // Rehash in place to reclaim deleted slots
                            long[] metadata = this.controls;
                            int tableCapacity = this.capacity;
                            int[] keys = this.keys;
                            int[] values = this.values;
                            int groupCount = tableCapacity + 7 >> 3;
                            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                long full = metadata[groupIndex] & 0x8080808080808080L;
                                // Within each word, live bytes (high bit clear) become 254 and all
                                // other bytes become 128. This marks every live entry for
                                // re-placement.
                                metadata[groupIndex] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                            }
                            int last = kotlin.collections.ArraysKt.Y(metadata);
                            int beforeLast = last - 1;
                            // Puts the sentinel back in the top byte of the second-to-last word,
                            // then copies word 0 into the last word.
                            metadata[beforeLast] = metadata[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            metadata[last] = metadata[0];
                            int slotIndex = 0;
                            while (slotIndex != tableCapacity) {
                                int slotWord = slotIndex >> 3;
                                long slotWordValue = metadata[slotWord];
                                int slotShift = (slotIndex & 7) << 3;
                                long slotControl = slotWordValue >> slotShift & 0xffL;
                                // Only slots still marked 254 need placing. Empty slots, and slots
                                // already given their hash byte, are skipped.
                                if (slotControl == 128L || slotControl != 254L) {
                                    slotIndex++;
                                    continue;
                                }
                                int slotHashCode = Integer.hashCode(keys[slotIndex]) * -862048943;
                                int slotHash = slotHashCode ^ slotHashCode << 16;
                                int slotH1 = slotHash >>> 7;
                                int newSlot = findIndex(slotH1);
                                int probeStart = slotH1 & tableCapacity;
                                // If the new slot falls in the same probe group as the current
                                // one, measured from the probe start, the entry stays put and only
                                // its control byte is rewritten. Example: probe start 3, slot 5,
                                // new slot 4 gives 2/8 == 1/8 == 0.
                                if ((newSlot - probeStart & tableCapacity) / 8 == (slotIndex - probeStart & tableCapacity) / 8) {
                                    metadata[slotWord] = (long) (slotHash & 0x7f) << slotShift | metadata[slotWord] & ~(255L << slotShift);
                                    // After each write the last word copies word 0, with its top
                                    // byte forced to 128.
                                    metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    slotIndex++;
                                    continue;
                                }
                                int newWord = newSlot >> 3;
                                long newWordValue = metadata[newWord];
                                int newShift = (newSlot & 7) << 3;
                                // If the target is empty, the entry moves there and its old slot
                                // becomes empty. Otherwise the target held another 254 entry: the
                                // two swap, and slotIndex is stepped back so the entry swapped in
                                // is handled next.
                                if ((newWordValue >> newShift & 0xffL) == 128L) {
                                    metadata[newWord] = ~(255L << newShift) & newWordValue | (long) (slotHash & 0x7f) << newShift;
                                    metadata[slotWord] = metadata[slotWord] & ~(255L << slotShift) | 128L << slotShift;
                                    keys[newSlot] = keys[slotIndex];
                                    keys[slotIndex] = 0;
                                    values[newSlot] = values[slotIndex];
                                    values[slotIndex] = 0;
                                } else {
                                    metadata[newWord] = (long) (slotHash & 0x7f) << newShift | ~(255L << newShift) & newWordValue;
                                    int tempKey = keys[newSlot];
                                    keys[newSlot] = keys[slotIndex];
                                    keys[slotIndex] = tempKey;
                                    int tempValue = values[newSlot];
                                    values[newSlot] = values[slotIndex];
                                    values[slotIndex] = tempValue;
                                    slotIndex--;
                                }
                                metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                slotIndex++;
                            }
                            unchanged = 0;
                            // Rehashing drops the deleted slots, so the budget is worked out again
                            // from the load limit.
                            this.growthLeft = TableUtils.maxLoad(this.capacity) - this.size;
                        } else {
                            // Grow the table and reinsert every live entry
                            unchanged = 0;
                            // The old arrays are held while allocateCapacity replaces them. Every
                            // live entry (control byte below 128) is then reinserted through
                            // findIndex.
                            int newCapacity = TableUtils.nextCapacity(this.capacity);
                            long[] oldControls = this.controls;
                            int[] oldKeys = this.keys;
                            int[] oldValues = this.values;
                            int oldCapacity = this.capacity;
                            allocateCapacity(newCapacity);
                            long[] newControls = this.controls;
                            int[] newKeys = this.keys;
                            int[] newValues = this.values;
                            int resizedCapacity = this.capacity;
                            for (int oldIndex = 0; oldIndex < oldCapacity; oldIndex++) {
                                if ((oldControls[oldIndex >> 3] >> ((oldIndex & 7) << 3) & 0xffL) < 128L) {
                                    int oldKey = oldKeys[oldIndex];
                                    int oldHashCode = Integer.hashCode(oldKey) * -862048943;
                                    int oldHash = oldHashCode ^ oldHashCode << 16;
                                    int newIndex = findIndex(oldHash >>> 7);
                                    int newWord = newIndex >> 3;
                                    int newShift = (newIndex & 7) << 3;
                                    // The control byte is written at the slot and again at
                                    // ((index-7) & capacity) + (capacity & 7). Example: capacity
                                    // 15, index 2 gives ((-5) & 15) + 7 = 18, which is word 2, the
                                    // copy of word 0. For an index of 7 or more this lands on the
                                    // slot's own word.
                                    newControls[(newIndex - 7 & resizedCapacity) + (resizedCapacity & 7) >> 3] = newControls[newWord] = newControls[newWord] & ~(255L << newShift)
                                            | (long) (oldHash & 0x7f) << newShift;
                                    newKeys[newIndex] = oldKey;
                                    newValues[newIndex] = oldValues[oldIndex];
                                }
                            }
                        }
                        // The slot is looked up again because rehashing or growing moved entries.
                        target = findIndex(h1);
                    } else {
                        unchanged = 0;
                    }
                    this.size++;
                    int currentGrowth = this.growthLeft;
                    long[] targetControls = this.controls;
                    int targetWord = target >> 3;
                    long targetValue = targetControls[targetWord];
                    int targetShift = (target & 7) << 3;
                    // Only filling an empty (128) slot lowers growthLeft. unchanged is always 0,
                    // so reusing a deleted slot leaves the budget as it is.
                    this.growthLeft = currentGrowth - ((targetValue >> targetShift & 0xffL) == 128L ? 1 : unchanged);
                    int currentCapacity = this.capacity;
                    // Write the control byte and its mirrored copy
                    targetControls[(target - 7 & currentCapacity) + (currentCapacity & 7) >> 3] = targetControls[targetWord] = targetValue & ~(255L << targetShift) | h2Bits << targetShift;
                    // A new insertion is marked by the complement of its slot, which is negative;
                    // the check below flips it back. A slot found for an existing key is already
                    // non-negative.
                    slot = ~target;
                }
                if (slot < 0) {
                    slot ^= 0xffffffff;
                }
                // For a key already present, only its value is replaced; size grows only on a real
                // insertion.
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }
}
