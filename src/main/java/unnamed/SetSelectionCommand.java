/*
 * Edit command that sets the selection on an EditableBitBuffer from a start and end pair, with
 * value equality and hashing over both fields.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.EditCommand
    public final void apply(EditableBitBuffer editable) {
        // Start and end are each passed through RangesKt.g0 with 0 and the current text length.
        // The two results go to setSelectionRange smaller first, so start 7 and end 3 set the
        // range (3, 7).
        int length = ((TextBuffer) editable.data).length();
        int clampedStart = kotlin.ranges.RangesKt.g0(this.start, 0, length);
        int currentLength = ((TextBuffer) editable.data).length();
        int clampedEnd = kotlin.ranges.RangesKt.g0(this.end, 0, currentLength);
        if (clampedStart < clampedEnd) {
            editable.setSelectionRange(clampedStart, clampedEnd);
        } else {
            editable.setSelectionRange(clampedEnd, clampedStart);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        return this.start == ((SetSelectionCommand) obj).start && this.end == ((SetSelectionCommand) obj).end;
    }

    public final int hashCode() {
        // The hash is start * 31 + end, so (2, 5) hashes to 67.
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        return StringHelper.join("SetSelectionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
