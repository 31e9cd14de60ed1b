/*
 * Drives ExcludingListAdapter through a real ListView. The model holds four items with B excluded.
 * The row texts are read back after each layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View.MeasureSpec;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExcludingListAdapterTest {
    final ItemModel model = new ItemModel();
    final ListItem a = new ListItem("A");
    final ListItem b = new ListItem("B");
    final ListItem c = new ListItem("C");
    ListView listView;
    ExcludingListAdapter adapter;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        model.allItems.addAll(List.of(a, b, c, new ListItem("D")));
        model.excludedItem = b;
        listView = new ListView(context);
        adapter = new ExcludingListAdapter(new DropdownHost(model, LayoutInflater.from(context)));
        listView.setAdapter(adapter);
    }

    List<String> rows() {
        // Until it is measured and laid out, the ListView has no child rows, so each read starts
        // with both steps.
        listView.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            // Each child is cast to ItemView, so the adapter's rows must have ItemView as their
            // root, as dropdown_item gives.
            rows.add(((ItemView) listView.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listsItemsWithoutTheExcludedOne() {
        assertEquals(List.of("A", "C", "D"), rows());
    }

    @Test
    public void rowsFollowTheModelAfterNotify() {
        // visible changes without a call to refreshItems, so these rows are right only if
        // notifyDataSetChanged makes the adapter read visibility again.
        a.visible = false;
        adapter.notifyDataSetChanged();
        assertEquals(List.of("C", "D"), rows());
        model.excludedItem = a;
        adapter.notifyDataSetChanged();
        // Excluding the hidden A brings B back, because exclusion leaves out one item at a time.
        assertEquals(List.of("B", "C", "D"), rows());
        model.excludedItem = null;
        a.visible = true;
        adapter.notifyDataSetChanged();
        assertEquals(List.of("A", "B", "C", "D"), rows());
    }
}
