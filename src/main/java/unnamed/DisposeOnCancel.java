/*
 * Completion node that disposes the wrapped Disposable when onCancelled is invoked, ignoring the
 * cause, and reports isSticky as false.
 */
package unnamed;

public final class DisposeOnCancel extends CompletionNode {
    public final Disposable handle;

    public DisposeOnCancel(Disposable handle) {
        this.handle = handle;
    }

    @Override // unnamed.CompletionNode
    public final void onCancelled(Throwable cause) {
        this.handle.dispose();
    }

    @Override // unnamed.CompletionNode
    public final boolean isSticky() {
        return false;
    }
}
