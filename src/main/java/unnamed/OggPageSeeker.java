/*
 * Abstract seeker holding a seek flag and position, with start and finish hooks.
 */
package unnamed;

public abstract class OggPageSeeker extends SeekerBase {
    public boolean hasSeekTarget;
    public long seekPosition;

    public abstract void startSeek();

    public abstract void finishSeek();
}
