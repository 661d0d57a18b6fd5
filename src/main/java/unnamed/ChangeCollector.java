/*
 * Reacts to each boolean a flow emits. When the value is true and the state allows input, it
 * starts a text input session with the session's current value, filter and options. Otherwise it
 * ends the session for the state.
 */
package unnamed;

public final class ChangeCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final FieldInputState state;
    public final InputSessionHost textPreparedSelectionState;
    public final InputSessionState textInputSession;
    public final TextFilter filter;

    public ChangeCollector(FieldInputState textState, InputSessionHost scope, InputSessionState textInputSession, TextFilter filter) {
        this.state = textState;
        this.textPreparedSelectionState = scope;
        this.textInputSession = textInputSession;
        this.filter = filter;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // The value must be a Boolean: another type throws ClassCastException, and null fails on
        // unboxing.
        boolean active = (Boolean) value;
        FieldInputState state = this.state;
        if (active && state.canStartInput()) {
            TextInputSessions.startSession(this.textPreparedSelectionState, state, this.textInputSession.currentValue(), this.filter, this.textInputSession.options);
            return kotlin.Unit.INSTANCE;
        }
        // Also reached when the value is true but canStartInput() returns false.
        TextInputSessions.endSession(state);
        return kotlin.Unit.INSTANCE;
    }
}
