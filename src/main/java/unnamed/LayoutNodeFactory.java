/*
 * A deferred builder of a layout node. Each invoke creates a fresh InteropViewHolder from the
 * stored context, content function, parent, saved-state store and style id, and returns that
 * holder's layout node. composeView is kept as a plain View but must be an OwnerView, or the cast
 * in invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final kotlin.jvm.functions.Function1 content;
    public final androidx.compose.runtime.i parent;
    public final SavedStateStore properties;
    public final int styleId;

    public final View composeView;

    public LayoutNodeFactory(Context context, kotlin.jvm.functions.Function1 content,
                             androidx.compose.runtime.i parent,
                             SavedStateStore properties,
                             int styleId,
                             View composeView) {
        this.context = context;
        this.content = content;
        this.parent = parent;
        this.properties = properties;
        this.styleId = styleId;

        this.composeView = composeView;
    }

    @Override
    public final Object invoke() {
        return (new InteropViewHolder(this.context, this.content, this.parent, this.properties, this.styleId,
                (OwnerView) this.composeView)).getLayoutNode();
    }
}
