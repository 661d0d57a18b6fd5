/*
 * Stores one long, fixed at construction, behind the LongProvider interface.
 */
package unnamed;

public final class LongValueHolder implements LongProvider {
	public final long value;
	
	public LongValueHolder(long value) {
		this.value = value;
	}
}
