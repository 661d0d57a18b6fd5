/*
 * Semantics block that writes its stored label into a semantics receiver in a way chosen by an
 * operation code. Each call casts its argument to SemanticsPropertyReceiver and returns Unit.
 * Codes 0 to 6 have their own cases; any other code stores the label as the text value.
 */
package unnamed;

public final class SemanticsActionSetter implements kotlin.jvm.functions.Function1 {
    public final byte operation;
    public final String label;

    public SemanticsActionSetter(String label, byte operation) {
        this.operation = operation;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        byte operation = this.operation;
        String label = this.label;
        androidx.compose.ui.semantics.SemanticsPropertyReceiver node = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
        switch (operation) {
            case 0:
                {
                    kotlin.reflect.KProperty[] properties = androidx.compose.ui.semantics.SemanticsPropertiesKt.a;
                    SemanticsKey key = SemanticsKeys.CALLBACK;
                    kotlin.reflect.KProperty property = androidx.compose.ui.semantics.SemanticsPropertiesKt.a[3];
                    // For code 0, a fresh IndexedCallback goes under the CALLBACK key, and the
                    // label then goes through the same setter that code 2 uses.
                    IndexedCallback callback = new IndexedCallback(1);
                    node.b(key, callback);
                    androidx.compose.ui.semantics.SemanticsPropertiesKt.d(node, label);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                // Codes 1 and 6 match: they only pass the label to SemanticsPropertiesKt.b.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.b(node, label);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.ui.semantics.SemanticsPropertiesKt.d(node, label);
                return kotlin.Unit.INSTANCE;
            case 3:
                {
                    androidx.compose.ui.Modifier modifier = androidx.compose.material3.l.a;
                    // Codes 3 and 4 write the same two properties to the receiver: the label
                    // through b, then a value through e.
                    androidx.compose.ui.semantics.SemanticsPropertiesKt.b(node, label);
                    androidx.compose.ui.semantics.SemanticsPropertiesKt.e(node, androidx.compose.ui.semantics.a.b.a());
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                androidx.compose.ui.semantics.SemanticsPropertiesKt.b(node, label);
                androidx.compose.ui.semantics.SemanticsPropertiesKt.e(node, androidx.compose.ui.semantics.a.b.a());
                return kotlin.Unit.INSTANCE;
            case 5:
                {
                    float materialValue = androidx.compose.material3.q.a_3;
                    androidx.compose.ui.semantics.SemanticsPropertiesKt.d(node, label);
                    SemanticsKey key = SemanticsKeys.FLOAT_VALUE;
                    kotlin.reflect.KProperty property = androidx.compose.ui.semantics.SemanticsPropertiesKt.a[11];
                    // For code 5, the label goes through the code 2 setter, and 0.0 is then stored
                    // under FLOAT_VALUE as a boxed Float.
                    Float zero = 0.0F;
                    node.b(key, zero);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                androidx.compose.ui.semantics.SemanticsPropertiesKt.b(node, label);
                return kotlin.Unit.INSTANCE;
            default:
                {
                    kotlin.reflect.KProperty[] properties = androidx.compose.ui.semantics.SemanticsPropertiesKt.a;
                    // Every code outside 0 to 6, including negative bytes, stores the raw label
                    // string under TEXT_VALUE.
                    node.b(SemanticsKeys.TEXT_VALUE, label);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
