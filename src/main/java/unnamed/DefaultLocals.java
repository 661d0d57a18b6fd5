/*
 * Holds one shared ProvidableCompositionLocal, built by CompositionLocalKt.c from a
 * LocalDefaultFactory with tag 2.
 */
package unnamed;

public abstract class DefaultLocals {
    public static final androidx.compose.runtime.ProvidableCompositionLocal DEFAULT_LOCAL = androidx.compose.runtime.CompositionLocalKt.c(new LocalDefaultFactory((byte) 2));
}
