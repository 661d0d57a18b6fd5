/*
 * Exposes Instances.INSTANCE to implementing types as the constant PROVIDER.
 */
package unnamed;

public interface ProviderHolder {
    Instances PROVIDER = Instances.INSTANCE;
}
