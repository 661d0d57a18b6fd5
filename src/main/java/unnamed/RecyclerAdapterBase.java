/*
 * Abstract adapter base: subclasses supply the item count, create holders for a parent ViewGroup
 * and bind a holder to a position. Each instance owns its own observer set.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class RecyclerAdapterBase {
    public final AdapterObservable observers = new AdapterObservable();

    public abstract int getItemCount();

    public abstract void bindViewHolder(ItemViewHolder holder, int position);

    public abstract ItemViewHolder createViewHolder(ViewGroup parent);
}
