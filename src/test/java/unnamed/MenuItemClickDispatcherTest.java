/*
 * Tests both ways a MenuItemClickDispatcher handles a click on a PopupMenu item. In one, a wrapped
 * item is handed to a listener; in the other, a reflected method is invoked on a listener object.
 * The tests check each click's result and how failures are logged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuItemClickDispatcherTest {
    final Context context = RuntimeEnvironment.getApplication();
    final Menu menu = new PopupMenu(context, new View(context)).getMenu();
    final MenuItem item = menu.add(0, 1, 0, "Open");
    final List<String> clicks = new ArrayList<>();

    /**
     * Class.getMethod finds only public members, so Handler and its methods stay public; as an
     * inner class, Handler can record into clicks.
     */
    public class Handler {
        public boolean open(MenuItem menuItem) {
            clicks.add("open " + menuItem.getTitle());
            return false;
        }

        public void close(MenuItem menuItem) {
            clicks.add("close " + menuItem.getTitle());
        }

        public void fail(MenuItem menuItem) {
            throw new IllegalStateException("fail");
        }
    }

    /**
     * Each call puts a new dispatcher on the same item, replacing the last one, then clicks id 1
     * and returns whether the click counted as handled.
     */
    boolean clickThrough(String methodName) throws Exception {
        MenuItemClickDispatcher dispatcher = new MenuItemClickDispatcher();
        dispatcher.target = Handler.class.getMethod(methodName, MenuItem.class);
        dispatcher.listener = new Handler();
        item.setOnMenuItemClickListener(dispatcher);
        return menu.performIdentifierAction(1, 0);
    }

    @Test
    public void handsTheWrappedItemToTheListener() {
        MenuItem wrapped = menu.add(0, 2, 0, "Wrapped");
        item.setOnMenuItemClickListener(new MenuItemClickDispatcher(menuItem -> wrapped, menuItem -> clicks.add("wrapped " + menuItem.getTitle())));
        // The result follows the listener's own return: clicks.add gives true here, and the second
        // listener gives false.
        assertTrue(menu.performIdentifierAction(1, 0));
        item.setOnMenuItemClickListener(new MenuItemClickDispatcher(menuItem -> wrapped, menuItem -> false));
        assertFalse(menu.performIdentifierAction(1, 0));
        assertEquals(List.of("wrapped Wrapped"), clicks);
    }

    @Test
    public void invokesTheTargetMethodOnTheListener() throws Exception {
        assertFalse(clickThrough("open"));
        // open's false is passed on, while close, being void, is expected to count as handled.
        assertTrue(clickThrough("close"));
        assertEquals(List.of("open Open", "close Open"), clicks);
        assertFalse(clickThrough("fail"));
        // A throwing target leaves the click unhandled and is logged under the Logger tag, with
        // its exception as the cause of what was logged.
        assertEquals("fail", ShadowLog.getLogsForTag("Logger").get(0).throwable.getCause().getMessage());
    }
}
