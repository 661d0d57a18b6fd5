/*
 * Immutable value holding a resolved direction, an int offset and a long selectable id, with
 * equality, hashing and a string form built from all three fields.
 */
package unnamed;

public final class AnchorInfo {
    
    public final ResolvedDirection direction;
    public final int offset;
    public final long selectableId;
    
    public AnchorInfo(ResolvedDirection direction, int offset, long selectableId) {
        super();
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }
    
    /**
     * Two anchors are equal only when direction is the same reference and offset and selectableId
     * both match; any object that is not an AnchorInfo, null included, gives false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }         
      
        boolean equal = false;
        
        if (!(other instanceof AnchorInfo)) {
            return equal;
        } 
            
        AnchorInfo anchor = (AnchorInfo) other;
        if (direction != anchor.direction) {           
            return equal;           
        }
        
        if (offset != anchor.offset) {
            return equal;          
        }
                    
        if (selectableId == anchor.selectableId) {
            equal = true;          
        } 
            
        return equal;         
    }
    
    /**
     * Mixes offset with the direction hash times 31 through HashCodes.combineHash, then adds the
     * selectableId hash, so anchors that equals treats as equal get the same hash.
     */
    @Override
    public final int hashCode() {
        int result = HashCodes.combineHash(offset, direction.hashCode() * 31, 31);
        return Long.hashCode(selectableId) + result;
    }
    
    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + direction + ", offset=" + offset + ", selectableId=" + selectableId + ')';
    }
}
