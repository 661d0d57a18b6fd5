/*
 * Thread factory that gives every new thread the same fixed name. Kind 0 sets the highest
 * priority, and any other kind keeps the default priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;
    public final String threadName;

    public NamedThreadFactory(String threadName, byte kind) {
        this.kind = kind;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte kind = this.kind;
        String threadName = this.threadName;
        switch (kind) {
            case 0: {
                Thread thread = new Thread(runnable, threadName);
                // 10 equals Thread.MAX_PRIORITY.
                thread.setPriority(10);
                return thread;
            }
            default: {
                return new Thread(runnable, threadName);
            }
        }
    }
}
