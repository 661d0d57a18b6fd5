package unnamed;

public abstract class FlowConstants {
    public static final int defaultConcurrency;

    static {
        // defaultConcurrency stays 0, whatever the property read below returns.
        defaultConcurrency = 0;
        SystemProps.readLong("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
