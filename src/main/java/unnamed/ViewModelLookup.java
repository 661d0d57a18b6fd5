/*
 * Returns the ViewModel stored under a key, holding the lock for the whole lookup. When
 * modelClass.b accepts the stored value, that value is reused. With a RequeryFactory whose
 * lifecycle is set, the reused value is also passed to androidx.lifecycle.d.a with the factory's
 * registry. Otherwise a model is created from a copy of the creation extras that also maps u.b to
 * the key, and it is put under the key; b() is called on any model it replaced.
 */
package unnamed;

public final class ViewModelLookup {
    public final androidx.lifecycle.ViewModelStore store;
    public final androidx.lifecycle.ViewModelProvider.Factory factory;
    public final androidx.lifecycle.viewmodel.CreationExtras creationExtras;
    public final SerialLock lock;

    public ViewModelLookup(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory,
            androidx.lifecycle.viewmodel.CreationExtras creationExtras) {
        // Fields are assigned before the null checks, but a null argument still aborts
        // construction with NullPointerException.
        this.store = store;
        this.factory = factory;
        this.creationExtras = creationExtras;
        // Serves only as the monitor for getOrCreate, so lookups and creations on one instance
        // never interleave.
        this.lock = new SerialLock((byte) 20);
        if (store == null) {
            throw null;
        }
        if (factory == null) {
            throw null;
        }
        if (creationExtras == null) {
            throw null;
        }
    }

    public final androidx.lifecycle.ViewModel getOrCreate(kotlin.reflect.a modelClass, String key) {
        if (modelClass == null) {
            throw null;
        }
        SerialLock serialLock = lock;
        synchronized(serialLock) {
            androidx.lifecycle.ViewModel viewModel = (androidx.lifecycle.ViewModel) store.a_3.get(key);
            if (modelClass.b(viewModel)) {
                androidx.lifecycle.ViewModelProvider.Factory factory = this.factory;
                if (factory instanceof RequeryFactory) {
                    // getClass() on a null stored value throws NullPointerException before any
                    // further work.
                    viewModel.getClass();
                    androidx.lifecycle.q savedStateFactory = (androidx.lifecycle.q) factory;
                    if (savedStateFactory == null) {
                        throw null;
                    }
                    androidx.lifecycle.Lifecycle lifecycle = savedStateFactory.d;
                    if (lifecycle != null) {
                        SavedStateRegistry registry = savedStateFactory.e;
                        if (registry == null) {
                            throw null;
                        }
                        androidx.lifecycle.d.a(viewModel, registry, lifecycle);
                    }
                }
                viewModel.getClass();
            } else {
                MutableExtras extras = new MutableExtras(this.creationExtras);
                SerialLock tag = androidx.lifecycle.u.b;
                extras.map.put(tag, key);
                androidx.lifecycle.ViewModelProvider.Factory factory1 = this.factory;
                if (factory1 == null) {
                    throw null;
                }
                // Fall back to the older factory signatures when the newer one is not implemented.
                try {
                    // b takes the class and extras, c the Java Class and extras, and a only the
                    // Java Class; each AbstractMethodError tries the next.
                    viewModel = factory1.b(modelClass, extras);
                } catch (AbstractMethodError e) {
                    try {
                        viewModel = factory1.c(CachedPainter.toJavaClass(modelClass), extras);
                    } catch (AbstractMethodError e2) {
                        viewModel = factory1.a(CachedPainter.toJavaClass(modelClass));
                    }
                }
                androidx.lifecycle.ViewModelStore storeRef = store;
                if (storeRef == null) {
                    throw null;
                }
                // A factory returning null leads to NullPointerException, and nothing is stored.
                if (viewModel == null) {
                    throw null;
                }
                androidx.lifecycle.ViewModel previous = (androidx.lifecycle.ViewModel) storeRef.a_3.put(key, viewModel);
                // put returns the model displaced from the key, and only that model gets b()
                // called.
                if (previous != null) {
                    previous.b();
                }
            }
            return viewModel;
        }
    }
}
