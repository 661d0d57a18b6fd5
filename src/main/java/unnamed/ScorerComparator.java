/*
 * Orders objects by descending resolver index: indices 2 and 5 give 5 - 2 = 3, so the object at
 * index 5 sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class ScorerComparator implements Comparator {
    public final IndexResolver resolver;

    public ScorerComparator(IndexResolver indexResolver) {
        this.resolver = indexResolver;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return this.resolver.indexOf(second) - this.resolver.indexOf(first);
    }
}
