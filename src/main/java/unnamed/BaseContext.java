package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The app's Context that views are inflated from.
 */
public class BaseContext extends ContextWrapper {
    public BaseContext(Context base) {
        super(base);
    }
}
