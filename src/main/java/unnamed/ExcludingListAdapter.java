/*
 * Shows the host's item list with one item, excludedItem, hidden. updateExcludedIndex finds that
 * item's position by identity. getCount then reports one item fewer, and getItem shifts positions
 * at or after the hidden one up by one. Every read calls refreshItems first. notifyDataSetChanged
 * recomputes the hidden position before the adapter tells its observers.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import unnamed.library.R;

public final class ExcludingListAdapter extends BaseAdapter {
    public final DropdownHost host;
    public int excludedIndex;

    /**
     * Matches by reference, not equals, and stops at the first hit. A null excludedItem, or one
     * not in the list, leaves -1, so nothing is hidden.
     */
    public final void updateExcludedIndex() {
        ItemModel itemModel = this.host.itemModel;
        ListItem listItem = itemModel.excludedItem;
        if (listItem != null) {
            itemModel.refreshItems();
            ArrayList<ListItem> arrayList = itemModel.items;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList.get(i) == listItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }
        this.excludedIndex = -1;
    }

    public ExcludingListAdapter(DropdownHost host) {
        this.excludedIndex = -1;
        this.host = host;
        updateExcludedIndex();
    }

    @Override // android.widget.Adapter
    public final ListItem getItem(int i) {
        DropdownHost dropdownHost = this.host;
        ItemModel itemModel = dropdownHost.itemModel;
        itemModel.refreshItems();
        ArrayList<ListItem> arrayList = itemModel.items;
        int excluded = this.excludedIndex;
        // Example: for items A, B, C with B excluded at index 1, position 1 maps to index 2 and
        // returns C.
        if (excluded >= 0 && i >= excluded) {
            i++;
        }
        return arrayList.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        DropdownHost dropdownHost = this.host;
        ItemModel itemModel = dropdownHost.itemModel;
        itemModel.refreshItems();
        int size = itemModel.items.size();
        if (this.excludedIndex >= 0) {
            return size - 1;
        }
        return size;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused; otherwise dropdown_item is inflated. The view must be an
        // ItemView, or the cast throws.
        if (view == null) {
            view = this.host.inflater.inflate(R.layout.dropdown_item, viewGroup, false);
        }
        ((ItemView) view).bind(getItem(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The index is recomputed before super notifies observers, so any count or item they read
        // reflects the current list.
        updateExcludedIndex();
        super.notifyDataSetChanged();
    }
}
