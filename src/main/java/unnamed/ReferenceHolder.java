/*
 * Wraps a single ReferenceTarget in a final field.
 */
package unnamed;

public final class ReferenceHolder
{

    public final ReferenceTarget target;

    public ReferenceHolder( ReferenceTarget target )
    {
        this.target = target;
    }
}
