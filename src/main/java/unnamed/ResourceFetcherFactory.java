/*
 * Maps a Glide DataSource and a memory-cacheable flag to a ResourceFetcher.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface ResourceFetcherFactory<R> {
    ResourceFetcher<R> fetch(DataSource dataSource, boolean isMemoryCacheable);
}
