/*
 * Mutable int box starting at zero; toString shows its value and the identity hash in hexadecimal.
 */
package unnamed;

public final class MutableIntHolder {
    public int element = 0;

    @Override
    public final String toString() {
        int i = this.element;
        String numberString = Integer.toString(hashCode(), kotlin.text.CharsKt.checkRadix(16));
        numberString.getClass();
        return "IntRef(element = " + i + ")@" + numberString;
    }
}
