package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility delegate for view. Mode 1 marks the view's node as a heading through its
 * collection item info, which releases before 28 read as the heading flag.
 */
public final class ViewDelegate extends View.AccessibilityDelegate {
    public final int mode;
    public final View view;

    public ViewDelegate(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (this.mode == 1) {
            info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, 0, 1, true));
        }
    }
}
