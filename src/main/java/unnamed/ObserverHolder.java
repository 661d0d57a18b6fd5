/*
 * Pairs a Lifecycle with a new, initially empty, mutable list of observers.
 */
package unnamed;

import java.util.ArrayList;

public final class ObserverHolder {
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final ArrayList observers;

    public ObserverHolder(androidx.lifecycle.Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.observers = new ArrayList();
    }
}
