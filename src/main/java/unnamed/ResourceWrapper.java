/*
 * Holds one ResourceProvider reference, set once at construction.
 */
package unnamed;

public final class ResourceWrapper {
	public final ResourceProvider resource;
	
	public ResourceWrapper(ResourceProvider resource) {
		this.resource = resource;
	}
}
