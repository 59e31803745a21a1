/*
 * A ResourceFetcher that keeps the Factory it is built with; that Factory declares no methods.
 */
package unnamed;

public class ResourceGenerator<R> implements ResourceFetcher<R> {
    private final Factory factory;

    public ResourceGenerator(Factory factory) {
        this.factory = factory;
    }

    public interface Factory {
    }
}
