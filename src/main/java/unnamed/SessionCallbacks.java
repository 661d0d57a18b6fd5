/*
 * Session observer that starts the holder's controller when a session starts and a device state is
 * present, and stops the controller on release.
 */
package unnamed;

public final class SessionCallbacks implements SessionObserver {

    public final SessionHolder sessionHolder;

    public SessionCallbacks(SessionHolder sessionHolder) {
        this.sessionHolder = sessionHolder;
    }

    public final void onSessionStarted() {
        SessionHolder holderField = this.sessionHolder;
        Object deviceState = holderField.deviceState.get();
        DeviceState device = (DeviceState) deviceState;

        // A null device state leaves the controller untouched; release, by contrast, stops it
        // whatever the device state.
        if (device != null) {
            holderField.controller.start();
        }
    }

    public final void release() {
        this.sessionHolder.controller.stop();
    }
}
