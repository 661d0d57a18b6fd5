package app.beltario.random;

import androidx.compose.foundation.layout.j0;
import androidx.compose.material3.g0;
import androidx.compose.material3.t0;
import androidx.compose.runtime.g;
import androidx.compose.runtime.h;
import androidx.compose.runtime.internal.b;

import app.beltario.R;

import kotlin.a0;
import kotlin.jvm.functions.c;
import kotlin.jvm.functions.d;

// Cached composable lambdas used by RandomScreen.
public final class ComposableSingletons$RandomScreenKt {
    public static final ComposableSingletons$RandomScreenKt INSTANCE = new ComposableSingletons$RandomScreenKt();
    /**
     * Each lambda is wrapped once under a fixed key and the same instance is reused across
     * compositions.
     */
    private static d<g0, g, Integer, a0> lambda$216742490 = (d) b.b(216742490, false,
            (d<g0, g, Integer, a0>) ComposableSingletons$RandomScreenKt::lambda_216742490$lambda$0);
    private static d<j0, g, Integer, a0> lambda$400719349 = (d) b.b(400719349, false,
            (d<j0, g, Integer, a0>) ComposableSingletons$RandomScreenKt::lambda_400719349$lambda$0);
    private static c<g, Integer, a0> lambda$1226573025 = (c) b.b(1226573025, false,
            (c<g, Integer, a0>) ComposableSingletons$RandomScreenKt::lambda_1226573025$lambda$0);
    private static d<j0, g, Integer, a0> _lambda$_724898999 = (d) b.b(-724898999, false,
            (d<j0, g, Integer, a0>) ComposableSingletons$RandomScreenKt::lambda__724898999$lambda$0);

    /**
     * Snackbar host content: each snackbar data item is shown through SwipeableSnackbar.
     */
    static final a0 lambda_216742490$lambda$0(g0 it, g composer, int changed) {
        h.d(composer, "CN(it):RandomScreen.kt#p5xl3y");
        // If the caller has not already supplied change bits for the parameter, they are computed
        // here: 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.R(it) ? 4 : 2;
        }
        // 0x13 covers the parameter bits together with the force bit. The body is skipped only
        // when it equals 18, meaning the parameter is unchanged and no recomposition was forced.
        if (composer.i((changed & 0x13) != 18, 1 & changed)) {
            if (h.c()) {
                h.h(216742490, changed, -1,
                        "app.beltario.random.ComposableSingletons$RandomScreenKt.lambda$216742490.<anonymous> (RandomScreen.kt:121)");
            }
            // The group is keyed by the snackbar data, so a new snackbar gets a fresh group and
            // its state does not carry over from the old one.
            composer.B(2131102779, it);
            h.d(composer, "121@5427L21");
            // Only the parameter's own change bits (0xe) are passed down.
            RandomScreenKt.SwipeableSnackbar(it, composer, changed & 0xe);
            // Closes the group opened with the snackbar data as its key; these two calls must stay
            // paired.
            composer.K();
            if (h.c()) {
                h.g();
            }
        } else {
            composer.f();
        }
        return a0.a;
    }

    // Empty content.
    static final a0 lambda_400719349$lambda$0(j0 $this$SwipeToDismissBox, g composer, int changed) {
        h.d(composer, "C:RandomScreen.kt#p5xl3y");
        if (composer.i((changed & 0x11) != 16, 1 & changed)) {
            if (h.c()) {
                h.h(400719349, changed, -1,
                        "app.beltario.random.ComposableSingletons$RandomScreenKt.lambda$400719349.<anonymous> (RandomScreen.kt:132)");
            }
            if (h.c()) {
                h.g();
            }
        } else {
            composer.f();
        }
        return a0.a;
    }

    // Empty content.
    static final a0 lambda_1226573025$lambda$0(g composer, int changed) {
        h.d(composer, "C:RandomScreen.kt#p5xl3y");
        if (composer.i((changed & 3) != 2, 1 & changed)) {
            if (h.c()) {
                h.h(1226573025, changed, -1,
                        "app.beltario.random.ComposableSingletons$RandomScreenKt.lambda$1226573025.<anonymous> (RandomScreen.kt:286)");
            }
            if (h.c()) {
                h.g();
            }
        } else {
            composer.f();
        }
        return a0.a;
    }

    /**
     * Label for the reshuffle button.
     */
    static final a0 lambda__724898999$lambda$0(j0 $this$Button, g composer, int changed) {
        h.d(composer, "C315@13919L34,315@13914L40:RandomScreen.kt#p5xl3y");
        if (composer.i((changed & 0x11) != 16, 1 & changed)) {
            if (h.c()) {
                h.h(-724898999, changed, -1,
                        "app.beltario.random.ComposableSingletons$RandomScreenKt.lambda$-724898999.<anonymous> (RandomScreen.kt:315)");
            }
            t0.b(androidx.compose.ui.res.b.a(R.string.reshuffle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (h.c()) {
                h.g();
            }
        } else {
            composer.f();
        }
        return a0.a;
    }

    public final d<j0, g, Integer, a0> getLambda$_724898999$app() {
        return _lambda$_724898999;
    }

    public final c<g, Integer, a0> getLambda$1226573025$app() {
        return lambda$1226573025;
    }

    public final d<g0, g, Integer, a0> getLambda$216742490$app() {
        return lambda$216742490;
    }

    public final d<j0, g, Integer, a0> getLambda$400719349$app() {
        return lambda$400719349;
    }
}
