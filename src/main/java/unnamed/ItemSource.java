/*
 * Read access to SourceItem values by integer index.
 */
package unnamed;

public interface ItemSource {
    SourceItem get(int index);
}
