package unnamed;

import android.util.Log;

public final class Logger {
    /**
     * Reports a failure that the caller has caught and gone on from.
     */
    public static void report(Exception e) {
        Log.e("Logger", "Reported failure", e);
    }
}
