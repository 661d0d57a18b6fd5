/*
 * A Runnable that applies a new value to an ObservableValue and notifies its listener only when
 * the value differs by equals.
 */
package unnamed;

public final class StateUpdateTask implements Runnable {
  public final ObservableValue owner;
  public final Object newValue;
  public final byte mode;

  public StateUpdateTask(ObservableValue owner, Object newValue, byte mode) {
    this.mode = mode;
    this.owner = owner;
    this.newValue = newValue;
  }

  @Override
  public final void run() {
    byte tmp = mode;
    Object newValue = this.newValue;
    ObservableValue observer = owner;
    // Mode 0 applies only when nothing is pending; other modes first release one pending update.
    switch (tmp) {
      case 0:
        if (observer.pendingUpdates == 0) {
          Object oldValue = observer.value;
          observer.value = newValue;
          // Because oldValue.equals is called here, the stored value must be non-null.
          if (!oldValue.equals(newValue)) {
            ValueChangeListener listener = (ValueChangeListener) observer.listener;
            listener.onValueChanged(oldValue, newValue);
          }
        }
        break;
      default:
        // Each such task decrements the pending counter, so only the task that brings the counter
        // to zero writes its value and notifies.
        observer.pendingUpdates--;
        if (observer.pendingUpdates == 0) {
          Object oldValue = observer.value;
          observer.value = newValue;
          if (!oldValue.equals(newValue)) {
            ValueChangeListener listener = (ValueChangeListener) observer.listener;
            listener.onValueChanged(oldValue, newValue);
          }
        }
        break;
    }
  }
}
