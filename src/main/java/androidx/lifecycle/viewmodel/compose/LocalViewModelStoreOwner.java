/*
 * Provides the ViewModelStoreOwner in scope during composition through one shared composition
 * local, created once when the class loads. getCurrent reads the nearest value for it, and the
 * viewModel helper relies on that value when no owner is passed.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.ViewModelStoreOwner;

import unnamed.ActionDispatcher;
import unnamed.DynamicCompositionLocal;

public final class LocalViewModelStoreOwner {
    public static final LocalViewModelStoreOwner INSTANCE = new LocalViewModelStoreOwner();
    public static final DynamicCompositionLocal LocalStoreOwner;

    static {
        ActionDispatcher defaultFactory = new ActionDispatcher((byte) 5);
        LocalStoreOwner = new DynamicCompositionLocal(defaultFactory);
    }

    /**
     * Trace calls wrap the read only while a composition trace is running; otherwise the method
     * does a single consume.
     */
    public final ViewModelStoreOwner getCurrent(Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-584162872, $changed, -1, "androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.<get-current> (LocalViewModelStoreOwner.kt:37)");
        }
        // The cast allows null, so callers must handle a missing owner, as viewModel does.
        ViewModelStoreOwner current = (ViewModelStoreOwner) composer.consume(LocalStoreOwner);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return current;
    }
}
