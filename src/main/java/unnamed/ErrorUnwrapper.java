/*
 * Returns the Throwable an ErrorHolder carries, through a static helper that cannot be
 * instantiated.
 */
package unnamed;

public final class ErrorUnwrapper {
    public static Throwable unwrapThrowable(ErrorHolder holder) {
        return holder.getError();
    }

    private ErrorUnwrapper() {
    }
}
