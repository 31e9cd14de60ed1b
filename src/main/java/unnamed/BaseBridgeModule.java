package unnamed;

/**
 * A bridge module, holding the context it is built on.
 */
public abstract class BaseBridgeModule {
    public final ThemedContextWrapper context;

    public BaseBridgeModule(ThemedContextWrapper context) {
        this.context = context;
    }
}
