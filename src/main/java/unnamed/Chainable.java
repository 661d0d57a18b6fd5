/*
 * Declares one accessor that returns the next Chainable, so instances can be linked into a
 * sequence.
 */
package unnamed;

public interface Chainable {
    Chainable getNext();
}
