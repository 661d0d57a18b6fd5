/*
 * Plain WeakReference subclass; its referent can be collected once nothing else holds it strongly.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference {
    public WeakValueRef(Object referent) {
        super(referent);
    }
}
