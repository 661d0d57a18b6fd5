package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * An [java.util.concurrent.Executor] which runs tasks on an Android [Handler].
 */
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    /**
     * @param handler the Handler to run tasks on.
     */
    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override public final void execute(Runnable command) {
        // A null command throws here, before anything is posted.
        command.getClass();
        // Handler.post returns false when its looper is exiting; that is reported as
        // RejectedExecutionException, as Executor allows.
        boolean posted = handler.post(command);
        if (!posted) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
