/*
 * Provides one shared zero-length long array, created once when the class initializes.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final long[] EMPTY_LONG_ARRAY;

    static {
        new PackedLongList(0);
        EMPTY_LONG_ARRAY = new long[0];
    }
}
