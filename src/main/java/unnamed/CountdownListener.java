/*
 * Declares CountdownListener, an interface that declares no methods.
 */
package unnamed;

public interface CountdownListener {
}
