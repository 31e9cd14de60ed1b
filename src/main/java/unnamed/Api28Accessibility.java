package unnamed;

import android.widget.TextView;

/**
 * Accessibility calls that exist from API 28.
 */
public final class Api28Accessibility {
    public static void configure(TextView textView) {
        textView.setAccessibilityHeading(true);
    }
}
