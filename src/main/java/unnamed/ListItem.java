package unnamed;

/**
 * An entry of a dropdown: the title it shows, and whether it is visible.
 */
public final class ListItem {
    public final String title;
    public boolean visible = true;

    public ListItem(String title) {
        this.title = title;
    }
}
