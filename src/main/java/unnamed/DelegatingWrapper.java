/*
 * BaseWrapper subclass that adds no behaviour; it hands its WrappedSource to the base constructor.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {

    public DelegatingWrapper(WrappedSource source) {
        super(source);
    }
}
