package unnamed;

import android.view.MenuItem;

/**
 * Gives the item that a mode-1 MenuItemClickDispatcher hands its listener in place of the one
 * clicked.
 */
public interface MenuItemWrapper {
    MenuItem wrapMenuItem(MenuItem menuItem);
}
