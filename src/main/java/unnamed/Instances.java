/*
 * Holds a singleton instance and one shared SharedState object.
 */
package unnamed;

public final class Instances
{

    public static final Instances INSTANCE = new Instances();
    public static final SharedState SECONDARY = new SharedState();

}
