/*
 * ThreadLocal whose per-thread initial value depends on kind. Kind 0 yields a coroutine context
 * built around a UiDispatcher for the calling thread; any other kind yields a fresh Random.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class ThreadLocalProvider extends ThreadLocal {
    public final byte kind;

    public ThreadLocalProvider(byte kind) {
        super();
        this.kind = kind;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (kind) {
            case 0:
                Object mainDispatcher = UiDispatcher.MAIN;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                kotlin.coroutines.CoroutineContext context;
                // The dispatcher pairs this thread's Choreographer with an asynchronous Handler on
                // its Looper. The value returned is kotlin.coroutines.f.d applied to the
                // dispatcher and its frameClock; with no Looper, Errors.illegalState is called
                // instead.
                if (looper != null) {
                    Handler handler = Handler.createAsync(looper);
                    UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
                    context = kotlin.coroutines.f.d(dispatcher, dispatcher.frameClock);
                } else {
                    Errors.illegalState("no Looper on this thread");
                    context = null;
                }
                return context;
            default:
                return new Random();
        }
    }
}
