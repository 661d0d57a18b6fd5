/*
 * An exception type that only passes its message on to BaseNamedException.
 */
package unnamed;

public final class NamedException extends BaseNamedException {
	public NamedException(String message) {
		super(message);
	}
}
