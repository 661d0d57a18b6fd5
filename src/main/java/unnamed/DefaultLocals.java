package unnamed;

public abstract class DefaultLocals {
    /**
     * Created once when the class loads and shared by every reader.
     */
    public static final androidx.compose.runtime.ProvidableCompositionLocal DEFAULT_LOCAL = androidx.compose.runtime.k.c(new LocalDefaultFactory((byte) 2));
}
