/*
 * Inflates the heading layout, puts the text into its heading_text TextView and makes that view
 * focusable. It then sets up accessibility through Api28Accessibility on API 28 and above, or a
 * ViewDelegate on older versions. It returns the inflated root, not the TextView.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.library.R;

public abstract class TextViewFactory {

    public static View create(BaseContext context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.heading, null);
        View found = view.findViewById(R.id.heading_text);
        // Fails here, before the cast, if the layout lacks heading_text.
        NullChecks.checkNotNull(found);
        TextView textView = (TextView) found;
        textView.setText(text);
        textView.setFocusable(true);
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Accessibility.configure(textView);
            return view;
        }
        ViewSupport.applyDelegate(textView, new ViewDelegate(1, textView));
        return view;
    }

}
