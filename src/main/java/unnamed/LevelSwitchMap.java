/*
 * Lookup table from each kotlin.l constant's ordinal to a switch case number: SYNCHRONIZED is 1,
 * PUBLICATION is 2 and NONE is 3. Any ordinal not listed stays 0.
 */
package unnamed;

public abstract class LevelSwitchMap {
    public static final int[] $SwitchMap$kotlin$l;

    static {
        int[] is = new int[kotlin.l.values().length];
        // Each entry has its own guard, so a constant absent at run time leaves only its slot at 0
        // and class loading still completes.
        try {
            kotlin.l mode = kotlin.l.SYNCHRONIZED;
            is[mode.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            kotlin.l mode = kotlin.l.PUBLICATION;
            is[mode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[kotlin.l.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kotlin$l = is;
    }
}
