/*
 * Adds no members of its own; it only extends BaseCallback.
 */
package unnamed;

public abstract interface ExtendedCallback
	extends BaseCallback
{
}
