/*
 * Extends BaseListener with one callback, refreshInsets, which takes no arguments and returns
 * nothing.
 */
package unnamed;

public interface InsetsListener extends BaseListener {
	void refreshInsets();
}
