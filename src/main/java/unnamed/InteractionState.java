/*
 * Groups Compose snapshot state into four flag-and-value pairs: each enabled flag starts false
 * beside a value that starts at 1.0f, PackedValue.DEFAULT_VALUE or Color.g. Reading these inside
 * composition lets later writes trigger recomposition.
 */
package unnamed;

public final class InteractionState {

    /**
     * Mask 2 leaves the second parameter, the mutation policy, at its default.
     */
    public final androidx.compose.runtime.MutableState primaryEnabled = androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(false, null, 2, null);
    /**
     * The float state holds a primitive, so reads and writes avoid boxing.
     */
    public final androidx.compose.runtime.MutableFloatState primaryFactor = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
    public final androidx.compose.runtime.MutableState secondaryEnabled = androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(false, null, 2, null);
    public final androidx.compose.runtime.MutableFloatState secondaryFactor = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
    public final androidx.compose.runtime.MutableState packedValueEnabled = androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(false, null, 2, null);
    public final androidx.compose.runtime.MutableState packedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(new PackedValue(PackedValue.DEFAULT_VALUE), null, 2, null);
    public final androidx.compose.runtime.MutableState colorEnabled = androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(false, null, 2, null);
    public final androidx.compose.runtime.MutableState color = androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(new androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.Color.g), null, 2, null);
}
