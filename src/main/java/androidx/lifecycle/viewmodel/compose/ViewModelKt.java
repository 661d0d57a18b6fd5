/*
 * Resolves a ViewModel inside a composition. It fills omitted arguments from the $default bitmask,
 * chooses a factory, and then asks a ViewModelProvider built on the owner's store for the
 * instance. The owner must be resolved first, because the default extras are derived from it.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.DefaultCreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import unnamed.CoroutineGuard;
import unnamed.FallbackFactory;

public final class ViewModelKt {
    public static final <VM extends ViewModel> VM viewModel(KClass<VM> modelClass, ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer $composer, int $changed, int $default) {
        // Each set bit in $default marks an omitted argument: 2 is the owner, 4 the key, 8 the
        // factory and 16 the extras. For example, 6 takes the owner from the composition and
        // clears the key.
        if (($default & 2) != 0) {
            ViewModelStoreOwner it = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
            // With no owner there is no store, so the method fails through
            // CoroutineGuard.illegalState.
            if (it == null) {
                CoroutineGuard.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            }
            viewModelStoreOwner = it;
        }
        if (($default & 4) != 0) {
            key = null;
        }
        if (($default & 8) != 0) {
            factory = null;
        }
        if (($default & 16) != 0) {
            extras = DefaultCreationExtras.forOwner(viewModelStoreOwner);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1673618944, $changed, -1, "androidx.lifecycle.viewmodel.compose.viewModel (ViewModel.kt:97)");
        }
        // A null factory, whether passed or defaulted, becomes the owner's default factory, or
        // FallbackFactory otherwise.
        if (factory == null) {
            factory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory() : FallbackFactory.INSTANCE;
        }
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStoreOwner.getViewModelStore(), factory, extras);
        // With a key, that store entry is used directly; without one, get uses the provider's
        // default key for the class.
        VM vmT = key != null ? (VM) viewModelProvider.impl.getViewModel(modelClass, key) : (VM) viewModelProvider.get(modelClass);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return vmT;
    }
}
