/*
 * Contract for session providers tied to a Looper; createSession defaults to SessionReference.NONE
 * and the attach and detach hooks default to doing nothing. defaultInstance is one shared static
 * instance.
 */
package unnamed;

import android.os.Looper;

public interface LooperSession {
    DefaultLooperSession defaultInstance = new DefaultLooperSession();

    default SessionReference createSession(FrameTimes frameTimes, SessionFormat format) {
        return SessionReference.NONE;
    }

    default void onAttach() {}

    default void onDetach() {}

    int priority(SessionFormat format);

    OpenSession open(FrameTimes frameTimes, SessionFormat format);

    void prepare(Looper looper, OwnerId ownerId);
}
