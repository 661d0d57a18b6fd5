/*
 * Function1 that ignores its argument's value and always returns the stored value.
 */
package unnamed;

public final class ConstantFunction implements kotlin.jvm.functions.Function1 {
    public final Object value;
    public final byte kind;

    public ConstantFunction(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        byte kind = this.kind;
        ((Integer) object).getClass();
        return this.value;
    }
}
