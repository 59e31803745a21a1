/*
 * Hands out one shared ResourceFetcher for any type R; the unchecked cast is harmless because the
 * class holds no fields.
 */
package unnamed;

public final class EmptyResourceFetcher<R> implements ResourceFetcher<R> {
    private static final EmptyResourceFetcher<?> INSTANCE = new EmptyResourceFetcher<>();

    @SuppressWarnings("unchecked")
    public static <R> ResourceFetcher<R> get() {
        return (ResourceFetcher<R>) INSTANCE;
    }
}
