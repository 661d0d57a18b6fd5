/*
 * Callbacks for load start, error, byte progress, cancellation and completion, each tagged with a
 * window index and a PeriodId.
 */
package unnamed;

public interface SampleEventListener {
    void onLoadStarted(int windowIndex, PeriodId periodId);

    void onLoadError(int windowIndex, PeriodId periodId, Exception error);

    void onBytesLoaded(int windowIndex, PeriodId periodId, int count);

    void onLoadCanceled(int windowIndex, PeriodId periodId);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo mediaLoadData);
}
