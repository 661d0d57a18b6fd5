/*
 * Decodes typed values from a ByteReader. readValue switches on a type code to read a double,
 * boolean, string, date, map or list, and recurses for the entries of maps and lists. Strings are
 * prefixed with a short length, and counted containers are pre-sized through initialCapacity. Any
 * entry whose type code is not handled reads as null and is left out of its container.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueReader extends PayloadReader {
    public long duration;
    public long[] times;
    public long[] positions;

    public ValueReader(Object obj) {
        super(obj);
    }

    public static Serializable readValue(int dt, ByteReader p) {

        switch (dt) {
            case 0:
                // The eight bytes are reinterpreted as a double; in the next case a boolean is
                // true only for the byte 1.
                return Double.longBitsToDouble(p.readLong());
            case 1:
                return p.readByte() == 1;
            case 2:
                return ValueReader.readString(p);
            case 3: {
                // key/value pairs until the end marker 9
                HashMap map = new HashMap();

                while (true) {
                    // The key is read before the type byte, so the end marker is preceded by a
                    // key, which is then dropped.
                    String key = ValueReader.readString(p);

                    int valueType = p.readByte();

                    if (valueType == 9) {
                        return map;
                    }

                    Serializable value = ValueReader.readValue(valueType, p);
                    if (value != null) {
                        map.put(key, value);
                    }
                }
            }
            case 8:
                return ValueReader.readMap(p);
            case 10: {
                int num = p.readInt();
                // A claimed count larger than the bytes left only limits the starting capacity;
                // the loop still runs num times.
                ArrayList list = new ArrayList<Object>(ValueReader.initialCapacity(num, p));

                for (int i = 0; i < num; i++) {
                    Serializable value = ValueReader.readValue(p.readByte(), p);
                    if (value != null) {
                        list.add(value);
                    }
                }
                return list;
            }
            case 11: {
                // The millisecond count is stored as a double and truncated to long, and the two
                // bytes after it are skipped unread.
                Date ret = new Date((long) Double.longBitsToDouble(p.readLong()));
                p.skip(2);
                return ret;
            }
            default:
                return null;
        }
    }

    public static String readString(ByteReader p) {
        // The bytes are decoded with the platform default charset, starting from the position
        // saved before the skip.
        int num = p.readShort();
        int index = p.position;
        p.skip(num);
        return new String(p.data, index, num);
    }

    // Each entry takes at least one byte, so the remaining bytes bound the entry count.
    private static int initialCapacity(int count, ByteReader p) {
        int remaining = Math.max(0, p.data.length - p.position);
        // A count of 1000 with 10 bytes left gives 10, and a negative count gives 0.
        return Math.max(0, Math.min(count, remaining));
    }

    public static HashMap readMap(ByteReader p) {

        // Unlike the type-3 map, this one is prefixed by an entry count and has no end marker.
        int num = p.readInt();

        HashMap map = new HashMap(initialCapacity(num, p));
        for (int i = 0; i < num; i++) {
            String key = readString(p);
            Serializable value = readValue(p.readByte(), p);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }
}
