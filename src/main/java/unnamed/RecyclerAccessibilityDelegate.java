/*
 * Routes accessibility calls for RecyclerView item views through per-view delegates stored in a
 * weak map keyed by view. Node info and actions are only customized when the host RecyclerView has
 * a layout manager and recyclerView.I() is false; otherwise they fall back to the base behavior.
 * Each remaining callback looks up the view's delegate and forwards to it, falling back to
 * viewDelegate or the superclass when none is registered. No method of this class puts into the
 * map; it is public and only read here.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * Accessibility delegate for RecyclerView items. Items that have their own delegate in the map
 * get their calls forwarded to it.
 */
public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {

    // Use a weak map so we don't retain views.
    public final WeakHashMap delegates = new WeakHashMap();

    /**
     * Gives access to the RecyclerView whose state decides whether item handling applies.
     */
    public final RecyclerHost host;

    public RecyclerAccessibilityDelegate(final RecyclerHost host) {
        this.host = host;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View host, final NodeInfoCompat nodeInfo) {
        final AccessibilityNodeInfo info = nodeInfo.info;

        final RecyclerHost recyclerHost = this.host;
        // Without a layout manager, or when I() is true, only viewDelegate fills the node, using
        // the raw AccessibilityNodeInfo.
        if (recyclerHost.recyclerView.I() || recyclerHost.recyclerView.getLayoutManager() == null) {
            viewDelegate.onInitializeAccessibilityNodeInfo(host, info);
            return;
        }
        final RecyclerView recyclerView = recyclerHost.recyclerView;
        // The layout manager fills nodeInfo first, so a registered delegate or viewDelegate works
        // on top of that.
        recyclerView.getLayoutManager().Q(host, nodeInfo);

        final AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) delegates.get(host);
        if (delegate != null) {
            delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        } else {
            viewDelegate.onInitializeAccessibilityNodeInfo(host, info);
        }
    }

    @Override
    public final boolean performAccessibilityAction(
            final View host, final int action, final Bundle args) {
        final RecyclerHost recyclerHost = this.host;
        // Same guard as node info: the item path is skipped entirely.
        if (recyclerHost.recyclerView.I() || recyclerHost.recyclerView.getLayoutManager() == null) {
            return super.performAccessibilityAction(host, action, args);
        }
        // Check if the item's delegate wants to override implementation.
        final AccessibilityDelegateBase itemDelegate = (AccessibilityDelegateBase) delegates.get(host);
        // A registered delegate replaces the superclass call rather than running alongside it;
        // either returning true stops here.
        if (itemDelegate != null) {
            if (itemDelegate.performAccessibilityAction(host, action, args)) {
                return true;
            }
        } else {
            if (super.performAccessibilityAction(host, action, args)) {
                return true;
            }
        }
        final RecyclerView recyclerView = recyclerHost.recyclerView;
        final LayoutStateHolder layoutStateHolder = recyclerView.getLayoutManager().b.m;

        // Returns false when neither the item delegate nor the superclass handled the action.
        return false;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) delegates.get(host);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(host, event);
        } else {
            // This fallback and the one in onRequestSendAccessibilityEvent use viewDelegate; the
            // other callbacks fall back to the superclass.
            return viewDelegate.dispatchPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(
            ViewGroup host, View child, AccessibilityEvent event) {
        // Looks up by the ViewGroup host, not by the child that sent the event.
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) delegates.get(host);
        if (delegate != null) {
            return delegate.onRequestSendAccessibilityEvent(host, child, event);
        } else {
            return viewDelegate.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) delegates.get(host);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(host, event);
        } else {
            super.onPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) delegates.get(host);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(host, event);
        } else {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) delegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) delegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }

    @Override
    public final TaggedDelegate getAccessibilityNodeProvider(View host) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) delegates.get(host);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(host);
        } else {
            return super.getAccessibilityNodeProvider(host);
        }
    }
}
