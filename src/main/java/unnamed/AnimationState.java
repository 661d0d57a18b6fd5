/*
 * A node subclass that only carries a snapshot reference plus two flags, dirty and recording.
 */
package unnamed;

public final class AnimationState extends BaseNode {
    public AnimationSnapshot snapshot;

    public boolean dirty;

    public boolean recording;
}
