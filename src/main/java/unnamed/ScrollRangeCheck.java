/*
 * No-argument function over a ScrollState returning a Boolean: mode 0 tests a_3.b() below f.b(),
 * and any other mode tests a_3.b() above zero.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollRangeCheck implements Function0 {
    public final ScrollState state;
    public final byte mode;

    public ScrollRangeCheck(ScrollState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (mode) {
            case 0:
                // Both comparisons are strict, so equal values, or a value of exactly zero in the
                // other mode, give false.
                result = state.a_3.b() < state.f.b();
                break;
            default:
                result = state.a_3.b() > 0;
                break;
        }
        return result;
    }
}
