/*
 * Logs message at error level, tagged with source's simple name.
 */
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    public static void logError(String message, Class source) {
        Log.e(source.getSimpleName(), message);
    }
}
