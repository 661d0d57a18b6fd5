/*
 * Composable body that forwards five slot lambdas, captured at construction, to
 * androidx.compose.material3.n.b along with the composer and the constant 384. When tracing is
 * active, the call is wrapped in trace start and end events. When pl.i returns false, none of this
 * runs and pl.f is called instead.
 */
package unnamed;

public final class ListItemContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 headlineContent;
    public final kotlin.jvm.functions.Function2 supportingContent;
    public final kotlin.jvm.functions.Function2 leadingContent;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final kotlin.jvm.functions.Function2 overlineContent;

    public ListItemContentLambda(androidx.compose.runtime.internal.ComposableLambda headlineContent, androidx.compose.runtime.internal.ComposableLambda supportingContent, androidx.compose.runtime.internal.ComposableLambda leadingContent, androidx.compose.runtime.internal.ComposableLambda trailingContent, androidx.compose.runtime.internal.ComposableLambda overlineContent) {
        this.headlineContent = headlineContent;
        this.supportingContent = supportingContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.overlineContent = overlineContent;
    }


    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer pl = (androidx.compose.runtime.Composer) composer;
        int i2 = ((Number) changed).intValue();
        // The first argument is true unless the low two bits of changed equal 2. For example,
        // changed = 2 gives (false, 0) and changed = 7 gives (true, 1).
        if (pl.i((i2 & 3) != 2, i2 & 1)) {
            // Trace begin and end run under the same isTraceInProgress() check, so they stay paired.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1192488737,i2,-1, "androidx.compose.material3.ListItem.<anonymous> (ListItem.kt:164)");
            }
            kotlin.jvm.functions.Function2 overlineContent = this.overlineContent;
            // Slots go in headline, supporting, leading, trailing, overline order, the same order
            // the constructor takes them in.
            androidx.compose.material3.n.b(this.headlineContent, this.supportingContent, this.leadingContent, this.trailingContent, overlineContent, pl, 384);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            pl.f();
        }
        return kotlin.Unit.INSTANCE;
    }
}
