/*
 * Returns the offset reduced by one of two amounts; which one is picked depends on how far the
 * velocity carries, compared with the bound.
 */
package unnamed;

public final class ClampedDecay implements OffsetCalculator {
    @Override
    public final float dampOffset(float offset, float bound, float velocity) {
        float travelDistance = Math.abs((velocity + offset) - offset);
        float unclampedTravelDistance = 0.3f * bound - 0f * travelDistance;
        return offset - (travelDistance <= bound && (bound - unclampedTravelDistance) < travelDistance ? bound - travelDistance : unclampedTravelDistance);
    }
}
