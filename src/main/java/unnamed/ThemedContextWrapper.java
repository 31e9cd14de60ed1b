package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The Context that a bridge module is built on.
 */
public class ThemedContextWrapper extends ContextWrapper {
    public ThemedContextWrapper(Context base) {
        super(base);
    }
}
