/*
 * Single InstanceBase subclass instance, created at class load and shared through INSTANCE.
 */
package unnamed;

public final class SharedInstance extends InstanceBase {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
