/*
 * Keeps a default message, an info string and an object table, and decodes an int flags value from
 * the leading chars of info. getKind turns the flag bits into 1, 2 or 3. info must be non-empty,
 * since its first char is always read.
 */
package unnamed;

public final class RawMessageInfo {
    public final String info;
    public final ProtoMessage defaultInstance;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(final GeneratedProtoMessage defaultInstance, final String info, final Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        final char first = info.charAt(0);
        // A first char below 0xD800 is the whole flags value on its own.
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        // Flags are spread over several chars, 13 bits per char, until a char below 0xD800.
        int value = first & 0x1FFF;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int nextIndex = index + 1;
            next = info.charAt(index);
            if (next < '\ud800') {
                break;
            }
            value |= (next & 0x1FFF) << shift;
            shift += 13;
            index = nextIndex;
        }
        // The closing char supplies the top bits unmasked. For example, 0xE005 then 0x0003 gives 5
        // | 3 << 13 = 24581.
        this.flags = value | next << shift;
    }

    /**
     * Bit 0 takes precedence. Flags 5 give 1, flags 4 give 3, and flags 2 give 2.
     */
    public final int getKind() {
        int flags = this.flags;
        if ((flags & 0x1) != 0x0) {
            return 1;
        }
        if ((flags & 0x4) == 0x4) {
            return 3;
        }
        return 2;
    }
}
