package unnamed;

/**
 * Factory that returns a new [CacheSession] using a shared [ObjectHolder].
 */
public final class CacheProvider implements CacheFactory {

    /**
     * Every session from this factory shares this one holder.
     */
    public final ObjectHolder cache = new ObjectHolder((byte)20);

    @Override
    public final CacheSession createSession() {
        return new LruCacheSession(cache);
    }
}
