package unnamed;

/**
 * Marks a module that is exposed over the bridge.
 */
public interface BridgeInterface {
}
