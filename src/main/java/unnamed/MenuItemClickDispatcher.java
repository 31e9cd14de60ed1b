package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

/**
 * Handles menu item clicks in one of two modes fixed by the constructor. Mode 1 wraps the item
 * through MenuItemWrapper.wrapMenuItem and forwards it to the stored listener. Mode 0 invokes
 * target as a reflective Method on listener with the raw item. In mode 0 the method's boolean
 * result is used when it returns primitive boolean; otherwise the click counts as handled.
 */
public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
    public static final Class[] MENU_ITEM_PARAMS;
    public Object target;
    // 0: target is a Method invoked reflectively on listener; 1: target wraps the item for listener
    public final int mode;
    public Object listener;

    static {
        MENU_ITEM_PARAMS = new Class[]{MenuItem.class};
    }

    public MenuItemClickDispatcher(MenuItemWrapper menuItemWrapper, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.mode = 1;
        this.target = menuItemWrapper;
        this.listener = onMenuItemClickListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 1:
                return ((MenuItem.OnMenuItemClickListener) this.listener).onMenuItemClick(((MenuItemWrapper) this.target).wrapMenuItem(menuItem));
            default: {
                Object receiver = this.listener;
                Method method = (Method) this.target;
                try {
                    // Only a primitive boolean return type qualifies; a method returning Boolean
                    // objects falls through and yields true.
                    if (method.getReturnType() == Boolean.TYPE) {
                        return (Boolean) method.invoke(receiver, menuItem);
                    }
                    method.invoke(receiver, menuItem);
                    return true;
                } catch (Exception e) {
                    Logger.report(e);
                    return false;
                }
            }
        }
    }

    /**
     * Leaves target and listener null; callers must assign both before a click arrives.
     */
    public MenuItemClickDispatcher() {
        this.mode = 0;
    }
}
