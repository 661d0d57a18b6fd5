/*
 * VersionedParcel over an Android Parcel that stores each field as a block: a length int, an id
 * int, then the value. m records where a block starts and writes a placeholder length; the next m
 * or writeLengthPrefix call back-patches it. h walks blocks forward between start and end to find
 * an id, leaving the parcel right after that block's header. a() opens a nested reader at the
 * current data position that shares the three caches.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

public final class ParcelReaderWriter extends androidx.versionedparcelable.VersionedParcel {
    public final Parcel parcel;
    /**
     * Maps a field id to the offset of its block's length int, for back-patching.
     */
    public final SparseIntArray offsets;
    public final int end;
    public final int start;
    public final String prefix;
    /**
     * Id of the block being written; -1 until m is first called.
     */
    public int currentField;
    /**
     * Id of the last block header read by h; starts at -1.
     */
    public int nextField;
    /**
     * Read cursor: offset of the next block header h will read, starting at start.
     */
    public int position;

    public ParcelReaderWriter(Parcel parcel) {
        // Covers the parcel from its current data position to its data size, with an empty prefix
        // and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    public ParcelReaderWriter(Parcel parcel, int start, int end, String prefix, CacheMap firstCache, CacheMap secondCache, CacheMap thirdCache) {
        super(firstCache, secondCache, thirdCache);
        this.offsets = new SparseIntArray();
        this.currentField = -1;
        this.nextField = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }

    @Override
    public final ParcelReaderWriter a() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.position;
        // When h has not yet moved the cursor, the nested reader runs to this reader's end;
        // otherwise it stops at the current cursor.
        if (i == this.start) {
            i = this.end;
        }
        // Each nesting level adds two spaces to the prefix; the caches a, b and c are shared, not
        // copied.
        return new ParcelReaderWriter(parcel, dataPosition, i, StringSupport.appendAll(new StringBuilder(), prefix, "  "), this.a, this.b, this.c);
    }

    @Override
    public final boolean e() {
        int i = this.parcel.readInt();
        return i != 0;
    }

    @Override
    public final byte[] f() {
        Parcel parcel = this.parcel;
        int createByteArray = parcel.readInt();
        // A negative length, such as the -1 that o writes for null, reads back as null.
        if (createByteArray < 0) {
            return null;
        }
        byte[] bytes = new byte[createByteArray];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final boolean h(int i) {
        // Walks the length-prefixed fields until the requested id or the end is reached
        while (true) {
            // Each pass reads the block at the cursor, records its id and moves the cursor on by
            // its length, so the parcel ends up positioned at that block's value.
            int position = this.position;
            int fieldId = this.nextField;
            if (position >= this.end) {
                return fieldId == i;
            }
            if (fieldId == i) {
                return true;
            }
            // Ids are compared as decimal strings, so the scan can stop or continue against
            // numeric order. For example, with 10 recorded and 9 requested, "10" sorts before "9"
            // and the scan goes on. The starting -1 also sorts before any non-negative id.
            if (String.valueOf(fieldId).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            int fieldStart = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(fieldStart);
            int readInt = parcel.readInt();
            this.nextField = parcel.readInt();
            this.position += readInt;
        }
    }

    @Override
    public final int i() {
        int i = this.parcel.readInt();
        return i;
    }

    @Override
    public final Parcelable j() {
        ClassLoader classLoader = ParcelReaderWriter.class.getClassLoader();
        return this.parcel.readParcelable(classLoader);
    }

    @Override
    public final String k() {
        String readString = this.parcel.readString();
        return readString;
    }

    @Override
    public final void m(int i) {
        // The previous block's length is closed before a new block is opened.
        writeLengthPrefix();
        this.currentField = i;
        int dataPosition = this.parcel.dataPosition();
        offsets.put(i, dataPosition);
        // Writes a 0 placeholder for the length, then the id; the placeholder sits at the offset
        // just recorded.
        q(0);
        q(i);
    }

    public final void writeLengthPrefix() {
        int i = this.currentField;
        if (i >= 0) {
            int i2 = this.offsets.get(i);
            int dataPosition = this.parcel.dataPosition();
            Parcel parcel = this.parcel;
            parcel.setDataPosition(i2);
            // The stored length counts from the block's length int, so it includes the 8-byte
            // header. A 4-byte int field gives 12; the position is then restored so writing
            // continues at the end.
            parcel.writeInt(dataPosition - i2);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final void n(boolean z) {
        // Stored as 1 or 0; e reads any non-zero int as true.
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public final void o(byte[] bArr) {
        Parcel parcel = this.parcel;
        if (bArr == null) {
            // -1 marks a null array so that f can return null.
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(bArr.length);
        parcel.writeByteArray(bArr);
    }

    @Override
    public final void p(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void q(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public final void r(Parcelable parcelable) {
        // Written with flags 0; j reads it back with this class's class loader.
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void s(String str) {
        this.parcel.writeString(str);
    }
}
