/*
 * Holds one composition local, built once at class load by CompositionLocalKt.c from a
 * TaggedFactory tagged 8.
 */
package unnamed;

public abstract class CompositionLocalDefaults {
    public static final androidx.compose.runtime.ProvidableCompositionLocal defaultLocal = androidx.compose.runtime.CompositionLocalKt.c(new TaggedFactory((byte) 8));
}
