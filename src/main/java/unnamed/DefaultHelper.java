/*
 * Concrete BaseHelper, built empty or around a WindowInsetsCompat.
 */
package unnamed;

public final class DefaultHelper extends BaseHelper {
    public DefaultHelper() {
    }

    public DefaultHelper(androidx.core.view.WindowInsetsCompat delegate) {
        super(delegate);
    }
}
