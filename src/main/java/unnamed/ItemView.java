package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A dropdown row, the root of layout dropdown_item, showing one item's title.
 */
public final class ItemView extends TextView {
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bind(ListItem item) {
        setText(item.title);
    }
}
