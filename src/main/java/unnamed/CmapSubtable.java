/*
 * Reads one subtable of a flat binary table buffer: getView finds the subtable through an offset
 * vector in the root table, and getCodepoint and toString read its fields through that view. Each
 * thread keeps one reusable view in threadCache, so each getView call on a thread moves that same
 * object, and a view obtained earlier moves with it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CmapSubtable {
	public static final ThreadLocal threadCache = new ThreadLocal<>();
	public volatile int cachedOffset = 0;
	public final int index;
	public final TableSource table;
	
	public CmapSubtable(TableSource table, int index) {
		this.table = table;
		this.index = index;
	}
	
	public final int getCodepoint(int position) {
		FlatTable view = this.getView();
		// Slot 16 holds a relative offset to an int vector whose first int is its length, so
		// elements start 4 bytes later; callers such as toString keep position below that length.
		int offset = view.offsetOf(16);
		if (offset != 0) {
			ByteBuffer buffer = (ByteBuffer) view.buffer;
			int vectorPosition = offset + view.position;
			return buffer.getInt(position * 4 + (buffer.getInt(vectorPosition) + vectorPosition + 4));
		} else {
			return 0;
		}
	}
	
	public final ByteTable getView() {
		ThreadLocal cache = threadCache;
		ByteTable view = (ByteTable) cache.get();
		if (view == null) {
			view = new ByteTable();
			cache.set(view);
		}
		
		FlatTable root = this.table.root;
		int offset = root.offsetOf(6);
		if (offset != 0) {
			int vectorPosition = offset + root.position;
			// Worked trace: offset 8 and root position 100 give vectorPosition 108; a stored 20
			// there makes vectorStart 132, so index 2 reads its entry at 140.
			int vectorStart = ((ByteBuffer) root.buffer).getInt(vectorPosition) + vectorPosition + 4;
			int entryPosition = this.index * 4 + vectorStart;
			int tablePosition = ((ByteBuffer) root.buffer).getInt(entryPosition) + entryPosition;
			ByteBuffer buffer = (ByteBuffer) root.buffer;
			view.buffer = buffer;
			if (buffer != null) {
				view.position = tablePosition;
				// The table's first int is a signed distance back to its vtable, and the vtable's
				// first short is its size.
				int vtableStart = view.vtableStart = tablePosition - buffer.getInt(tablePosition);
				view.vtableSize = ((ByteBuffer) view.buffer).getShort(vtableStart);
				return view;
			}
			view.position = 0;
			view.vtableStart = 0;
			view.vtableSize = 0;
		}
		
		return view;
	}
	
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append(", id:");
		FlatTable view = this.getView();
		int idOffset = view.offsetOf(4);
		int i = 0;
		int id;
		if (idOffset != 0) {
			id = ((ByteBuffer) view.buffer).getInt(idOffset + view.position);
		} else {
			id = 0;
		}
		
		builder.append(Integer.toHexString(id));
		builder.append(", codepoints:");
		FlatTable codepointsView = this.getView();
		int codepointsOffset = codepointsView.offsetOf(16);
		int count;
		if (codepointsOffset != 0) {
			int vectorPosition = codepointsOffset + codepointsView.position;
			int lengthPosition = ((ByteBuffer) codepointsView.buffer).getInt(vectorPosition) + vectorPosition;
			// Reads the vector's length prefix; when the field is absent the count is 0 and no
			// codepoints are appended.
			count = ((ByteBuffer) codepointsView.buffer).getInt(lengthPosition);
		} else {
			count = 0;
		}
		
		while (i < count) {
			builder.append(Integer.toHexString(this.getCodepoint(i)));
			builder.append(" ");
			++i;
		}
		
		return builder.toString();
	}
}
