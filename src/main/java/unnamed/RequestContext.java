/*
 * Bridge module that only passes its themed context wrapper to BaseBridgeModule.
 */
package unnamed;

public final class RequestContext extends BaseBridgeModule implements BridgeInterface {
    public RequestContext(ThemedContextWrapper themedContextWrapper) {
        super(themedContextWrapper);
    }
}
