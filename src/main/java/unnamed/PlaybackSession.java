/*
 * Wires an ExoPlayer to a session. It creates the media source through the factory with a callback
 * bound to this session, then builds four handlers that each receive this session and one int
 * parameter. Finally it registers the callbacks object with the player.
 */
package unnamed;

public final class PlaybackSession {
  public final androidx.media3.exoplayer.ExoPlayer player;
  public final SourceFactory factory;
  public final SessionCallbacks callbacks;
  public final SessionSource mediaSource;
  public final EventHandler eventHandler;
  public final TimeoutHandler timeoutHandler;
  public final StateHandler stateHandler;
  public final ProgressHandler progressHandler;
  public final TaskQueue queue;
  public final SessionListener listener;

  public PlaybackSession(
      androidx.media3.exoplayer.ExoPlayer player,
      SessionListener listener,
      final SourceFactory factory,
      int eventParam,
      int timeoutParam,
      int stateParam,
      int progressParam
  ) {
    this.player = player;
    this.listener = listener;
    this.factory = factory;
    this.queue = new TaskQueue();
    // The source is created before the handlers and callbacks, and the callbacks are registered
    // last, once every field is set.
    this.mediaSource = factory.create(player.t, new PlayerCallback(this, (byte) 1));
    this.eventHandler = new EventHandler(this, eventParam);
    this.timeoutHandler = new TimeoutHandler(this, timeoutParam);
    this.stateHandler = new StateHandler(this, stateParam);
    this.progressHandler = new ProgressHandler(this, progressParam);
    this.callbacks = new SessionCallbacks(this);
    player.J(callbacks);
  }
}
