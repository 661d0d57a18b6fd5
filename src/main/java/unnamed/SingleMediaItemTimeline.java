/*
 * A timeline that answers every getWindow request with a window built from its one media item,
 * whatever index is requested.
 */
package unnamed;

public final class SingleMediaItemTimeline extends MediaTimeline {

  public final androidx.media3.common.MediaItem mediaItem;

  public SingleMediaItemTimeline(androidx.media3.common.MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override
  public final TimelineWindow getWindow(
      int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    Object uid = TimelineWindow.defaultUid;
    window.set(mediaItem, false, true, null, 0L, -9223372036854775807L);
    // Set after window.set, so the returned window is always marked as a placeholder.
    window.placeholder = true;
    return window;
  }
}
