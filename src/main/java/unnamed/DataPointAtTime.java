/*
 * Value object pairing a timestamp with a float sample, with field-wise equality and hashing.
 */
package unnamed;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime other = (DataPointAtTime) obj;
        if (this.time != other.time) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This matches
        // Float.hashCode, so equal objects hash alike.
        return Float.compare(this.dataPoint, other.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.time) * 31;
        result += Float.hashCode(this.dataPoint);
        return result;
    }

    @Override
    public final String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
    }
}
