/*
 * Makes delegate the view's accessibility delegate, replacing any earlier one.
 */
package unnamed;

import android.view.View;

public final class ViewSupport {
    public static void applyDelegate(View view, ViewDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
