/*
 * A no-argument reader of one MutableState whose arity picks how the value comes back. Arities 0,
 * 1 and 3 require a non-null PositionedLayout, and 2 returns the value as a List. Any other arity
 * returns the PositionedLayout cast as it is, with null allowed.
 */
package unnamed;

import java.util.List;

public final class ValueProvider implements
        kotlin.jvm.functions.Function0 {


    public final byte arity;

    public final androidx.compose.runtime.MutableState state;


    public ValueProvider(androidx.compose.runtime.MutableState state, byte i) {
        arity = i;

        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object o = null;
        switch (arity) {
            case 0: {
                PositionedLayout value = (PositionedLayout) state.getValue();
                if (value != null) {
                    o = value;
                } else {
                    // A null value goes to NullChecks.fail, and o is returned null only if both
                    // that call and Failures.unreachable return.
                    NullChecks.fail("Required value was null.");
                    Failures.unreachable();
                }
                return o;
            }
            case 1: {
                PositionedLayout value = (PositionedLayout) state.getValue();
                if (value != null) {
                    o = value;
                } else {
                    NullChecks.fail("Required value was null.");
                    Failures.unreachable();
                }
                return o;
            }

            case 2: {
                // Only this case checks the state reference itself, returning null when state is
                // null instead of reading it.
                return state != null ? (List) state.getValue() : o;
            }

            case 3: {
                PositionedLayout value = (PositionedLayout) state.getValue();
                if (value != null) {
                    o = value;
                } else {
                    NullChecks.fail("Required value was null.");
                    Failures.unreachable();
                }
                return o;
            }
            default: {
                return (PositionedLayout) state.getValue();
            }
        }
    }

}
