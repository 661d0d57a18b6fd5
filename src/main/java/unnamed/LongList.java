/*
 * A growable list of primitive longs whose add behaviour depends on the constructor. The capacity
 * constructor sets $arity 0, and addElement then appends every value. The no-argument constructor
 * sets $arity 1, and addElement then skips values already present. Lookup, removal and
 * addAllElements work the same in both modes, and addAllElements never checks for duplicates.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {

    /**
     * The count of live entries; slots from size up to elements.length are spare capacity.
     */
    public int size;

    public final byte $arity;

    public long[] elements;

    public LongList(int capacity) {
        this.elements = new long[capacity];

        this.$arity = 0;
    }

    public LongList() {
        this.elements = new long[0];
        this.$arity = 1;
    }

    public boolean containsElement(long elem) {
        int size = this.size;

        int i = 0;

        while (i < size) {
            if (this.elements[i] == elem) {
                return true;
            }
            ++i;
        }
        return false;
    }

    public final void addElement(long elem) {
        switch (this.$arity) {
            default:  {
                // The duplicate check is a linear scan, so each add in this mode costs time
                // proportional to size.
                if (this.containsElement(elem)) return;
                long[] elements2;
                int n2 = this.size;
                if (n2 >= (elements2 = this.elements).length) {
                    // Grows by at least one slot and otherwise doubles: an empty array becomes
                    // length 1, and length 4 becomes 8.
                    elements2 = Arrays.copyOf(elements2, Math.max(n2 + 1, elements2.length * 2));

                    this.elements = elements2;
                }
                elements2[n2] = elem;
                if (n2 >= this.size) {

                    int size = n2 + 1;

                    this.size = size;
                }
                return;
            }

            case 0: {
                int n3;

                {
                    n3 = this.size;

                    long[] elements3 = this.elements;
                    long[] elements4 = elements3;
                    long[] elements5;
                    if (n3 == elements3.length) {
                        // A full array doubles, for example 4 to 8, and an empty one grows to 1.
                        elements4 = (elements5 = Arrays.copyOf(elements3, Math.max(n3 + 1, n3 * 2)));

                        this.elements = (elements5);
                    }

                    elements4[this.size++] = elem;


                    return;
                }
            }


        }
    }

    public long getElement(int i) {
        if (i >= 0 && i < this.size) {
            return this.elements[i];
        }
        // The 0L below is returned only if indexOutOfBounds returns instead of throwing.
        Failures.indexOutOfBounds(i, this.size, ", size is ", "Invalid index ");
        return 0L;
    }

    public void removeElement(long elem) {
        int size = this.size;

        int i = 0;

        while (i < size) {
            long l = elem;

            // Only the first match is removed, and later entries shift left one place; removing 5
            // from [5, 7, 5] gives [7, 5]. A value that is not present leaves the list unchanged.
            if (l == this.elements[i]) {
                int end = this.size - 1;
                int j = i;

                while (j < end) {

                    this.elements[j] = this.elements[j + 1];
                    ++j;

                }


                --this.size;

                return;
            }

            ++i;
        }
    }


    public void addAllElements(long[] arr) {


        int n = this.size;
        int n2 = arr.length;

        long[] elements2;
        if (((n + n2))
                > (elements2 = this.elements).length) {
            // Grows to double the current length or to the exact total, whichever is larger. With
            // length 4 holding 3 entries and 6 more added, the total of 9 beats 8.
            elements2 = Arrays.copyOf(elements2, Math.max(elements2.length * 2, (n + n2)));

            this.elements = elements2;
        }
        System.arraycopy(arr, 0, elements2, n, n2);

        this.size = n + n2;


    }


}
