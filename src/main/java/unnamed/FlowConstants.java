/*
 * Reads the default flow concurrency from a system property once, passing 16 as the default and 1
 * and 2147483647 as the bounds.
 */
package unnamed;

public abstract class FlowConstants {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = (int) SystemProps.readLong("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
