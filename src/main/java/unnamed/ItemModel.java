package unnamed;

import java.util.ArrayList;

/**
 * Keeps all of a dropdown's items; items holds the visible ones as of the last refreshItems().
 */
public final class ItemModel {
    public final ArrayList<ListItem> allItems = new ArrayList<>();
    public final ArrayList<ListItem> items = new ArrayList<>();
    public ListItem excludedItem;

    public void refreshItems() {
        this.items.clear();
        for (ListItem item : this.allItems) {
            if (item.visible) {
                this.items.add(item);
            }
        }
    }
}
