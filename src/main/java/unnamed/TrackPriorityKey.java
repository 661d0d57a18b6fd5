/*
 * Sort key for a track. compareTo uses compareFalseFirst, so false sorts before true; matchesRole
 * decides first and isDefault only breaks ties, which makes a key with both true the greatest.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

public final class TrackPriorityKey implements Comparable {
    public final boolean isDefault;
    public final boolean matchesRole;

    public TrackPriorityKey(MediaFormat format, int systemRole) {
        // Takes the lowest bit of selectionFlags: flags 5 give true, flags 4 give false.
        this.isDefault = (format.selectionFlags & 1) != 0;
        this.matchesRole = FormatSupport.isSupported(systemRole, false);
    }


    public final int compareTo(Object other) {
        TrackPriorityKey key2 = (TrackPriorityKey) other;
        return ComparisonChain.start().compareFalseFirst(this.matchesRole, key2.matchesRole).compareFalseFirst(this.isDefault, key2.isDefault).result();
    }
}
