/*
 * Builds a heading view with TextViewFactory and checks its text, its focusability and its
 * accessibility heading. It runs once on the running SDK and once with SDK_INT forced to 27.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.library.R;

@RunWith(RobolectricTestRunner.class)
public class TextViewFactoryTest {
    TextView create() {
        TextView textView = TextViewFactory.create(new BaseContext(RuntimeEnvironment.getApplication()), "Settings").findViewById(R.id.heading_text);
        assertEquals("Settings", textView.getText().toString());
        assertTrue(textView.isFocusable());
        return textView;
    }

    @Test
    public void makesAccessibleHeading() {
        assertTrue(create().isAccessibilityHeading());
    }

    @Test
    public void marksHeadingThroughDelegateBefore28() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set by reflection and restored in finally, so later tests see the real level
        // even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            TextView textView = create();
            assertFalse(textView.isAccessibilityHeading());
            assertTrue(textView.getAccessibilityDelegate() instanceof ViewDelegate);
            // With the heading flag off, isHeading can be true only through the node info that
            // ViewDelegate adds.
            assertTrue(textView.createAccessibilityNodeInfo().isHeading());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
