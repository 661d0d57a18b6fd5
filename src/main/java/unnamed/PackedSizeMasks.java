/*
 * Packed-long constants: the masks are built from the complements of a 10-bit field at bit 50 and
 * a 25-bit field at bit 25; PACKED_DEFAULT sets only the low 50 bits.
 */
package unnamed;

public abstract class PackedSizeMasks {
    public static final long PACKED_DEFAULT = (((long)Math.min((int)0, (int)1023)) << 50) | 0x3FFFFFFFFFFFFL;
    public static final long MASK_WITHOUT_FIELD_HIGH = kotlin.ULong.a(~kotlin.ULong.a(kotlin.ULong.a((long)1023) << 50));
    public static final long MASK_WITHOUT_FIELD_MID = kotlin.ULong.a(~kotlin.ULong.a(kotlin.ULong.a((long)33554431) << 25));
}
