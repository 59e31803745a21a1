/*
 * Hands out a ResourceFetcher for each load: the empty fetcher for memory-cache hits or results
 * that cannot be kept in memory, and otherwise one ResourceGenerator, built on first need and
 * reused on every later call.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class ResourceProvider<R> implements ResourceFetcherFactory<R> {
    private ResourceGenerator<R> cachedGenerator;
    private final ResourceGenerator.Factory factory;

    public ResourceProvider(ResourceGenerator.Factory factory) {
        this.factory = factory;
    }

    @Override
    public ResourceFetcher<R> fetch(DataSource dataSource, boolean isMemoryCacheable) {
        if (dataSource == DataSource.MEMORY_CACHE || !isMemoryCacheable) {
            return EmptyResourceFetcher.get();
        }
        if (this.cachedGenerator == null) {
            this.cachedGenerator = new ResourceGenerator<>(this.factory);
        }
        return this.cachedGenerator;
    }
}
