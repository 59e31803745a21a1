/*
 * Lets a caller read the Throwable that an object holds.
 */
package unnamed;

public interface ErrorHolder {
    Throwable getError();
}
