/*
 * Declares a single getter that returns a value of type a from kotlinx.coroutines.flow.
 */
package unnamed;

public interface FlowProvider {
   kotlinx.coroutines.flow.a getFlow();
}
