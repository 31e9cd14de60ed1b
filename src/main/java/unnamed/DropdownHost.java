package unnamed;

import android.view.LayoutInflater;

/**
 * The dropdown that an ExcludingListAdapter lists: its item model and the inflater for its rows.
 */
public final class DropdownHost {
    public final ItemModel itemModel;
    public final LayoutInflater inflater;

    public DropdownHost(ItemModel itemModel, LayoutInflater inflater) {
        this.itemModel = itemModel;
        this.inflater = inflater;
    }
}
