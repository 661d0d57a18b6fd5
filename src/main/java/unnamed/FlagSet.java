/*
 * Base class whose defaults report inactive and no support for any capability array; subclasses
 * override either method.
 */
package unnamed;

public abstract class FlagSet {
    public boolean isActive() {
        return false;
    }

    public boolean supports(int[] capability) {
        return false;
    }
}
