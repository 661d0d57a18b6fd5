/*
 * Builds a ProgressiveSource for each media item. It combines the cache factory, an
 * extractor-backed dispatcher, a DRM session manager picked per item and one load error policy.
 * The DRM provider can be swapped through setDrmProvider but cannot be null.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class MediaSourceFactoryImpl implements SourceFactory {

    public final TaggedDispatcher loaderFactory;
    public final CacheFactory context;
    public final LoadErrorPolicy loadErrorHandlingPolicy;
    public DrmManagerProvider drmSessionManagerProvider;

    public MediaSourceFactoryImpl(CacheFactory dataSourceFactory, ExtractorProvider extractorProvider) {
        super();
        this.context = dataSourceFactory;
        // Tag 19 selects this dispatcher's kind; the extractor provider is captured once and
        // shared by every source created here.
        this.loaderFactory = new TaggedDispatcher(extractorProvider, (byte) 19);
        this.drmSessionManagerProvider = new DrmManagerProvider();
        this.loadErrorHandlingPolicy = new LoadErrorPolicy();
    }

    @Override
    public final SourceFactory setDrmProvider(DrmManagerProvider provider) {
        // Passing null throws NullPointerException carrying this message rather than falling back
        // to a new provider.
        this.drmSessionManagerProvider = Preconditions.checkNotNull(provider, "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
        return this;
    }

    @Override
    public final MediaSourceBase createSource(androidx.media3.common.MediaItem mediaItem) {
        // The item's b must be non-null, since its c holds the DRM configuration read below.
        Preconditions.checkNotNull(mediaItem.b);
        CacheFactory cacheFactory = this.context;
        TaggedDispatcher featureExtractor = this.loaderFactory;
        DrmManagerProvider provider = this.drmSessionManagerProvider;
        Preconditions.checkNotNull(mediaItem.b);
        DrmConfig drmConfig = mediaItem.b.c;
        LooperSession drmSessionManager;
        if (drmConfig == null) {
            // Items without a DRM configuration all share LooperSession.defaultInstance and never
            // touch the provider or its lock.
            drmSessionManager = LooperSession.defaultInstance;
        } else {
            // The provider's lock makes the check and the replacement of lastConfiguration and
            // manager one step. Concurrent calls therefore never pair a new configuration with an
            // old manager.
            synchronized (provider.lock) {
                // Rebuilds the manager only when the configuration changed
                if (!drmConfig.equals(provider.lastConfiguration)) {
                    provider.lastConfiguration = drmConfig;
                    provider.manager = DrmManagerProvider.createManager(drmConfig);
                }
                // The manager must be non-null here; with an unchanged configuration, the one
                // built earlier is reused.
                drmSessionManager = Preconditions.checkNotNull(provider.manager);
            }
        }
        LoadErrorPolicy loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
        // Each call returns a new source; the final argument is passed as null.
        return new ProgressiveSource(mediaItem, cacheFactory, featureExtractor, drmSessionManager, loadErrorHandlingPolicy, null);
    }
}
