/*
 * Throws a NullPointerException with no message when the reference is null.
 */
package unnamed;

public final class NullChecks {
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
