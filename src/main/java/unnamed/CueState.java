/*
 * Mutable record of a character range from start to end, with italic and bold flags.
 */
package unnamed;

public final class CueState {
    public int start;
    public int end;
    public boolean isItalic;
    public boolean isBold;
}
