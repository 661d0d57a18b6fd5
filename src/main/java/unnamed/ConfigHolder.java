/*
 * Builds one shared IndexedFactory, wrapping a new IndexedLambda, when the class is first loaded.
 */
package unnamed;

public abstract class ConfigHolder {

    public static final IndexedFactory defaultFactory;

    static {
        IndexedLambda lambda = new IndexedLambda((byte) 26);
        defaultFactory = new IndexedFactory(lambda, (byte) 0);
    }
}
