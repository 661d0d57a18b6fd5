/*
 * Single-method callback that receives the source of a call and its result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(CallSource source, CallResult result);
}
