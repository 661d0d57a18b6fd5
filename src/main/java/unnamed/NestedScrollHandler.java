/*
 * Nested scroll callbacks with defaults that do nothing. Both scroll hooks return the same offset
 * constant. Both fling hooks return a zero fling velocity at once and never use the continuation.
 */
package unnamed;

public interface NestedScrollHandler {
    default long onPostScroll(int source, long consumed, long available) {
        return androidx.compose.ui.geometry.Offset.b.a();
    }

    default long onPreScroll(long available, int source) {
        return androidx.compose.ui.geometry.Offset.b.a();
    }

    default Object onPostFling(long consumed, long available, kotlin.coroutines.Continuation completion) {
        return new FlingVelocity(0L);
    }

    default Object onPreFling(long available, kotlin.coroutines.Continuation completion) {
        return new FlingVelocity(0L);
    }
}
