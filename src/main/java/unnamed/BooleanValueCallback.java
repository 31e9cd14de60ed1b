/*
 * Forwards a WebView ValueCallback result to a React Native Callback by casting the received value
 * to Boolean; any non-Boolean value throws ClassCastException.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.facebook.react.bridge.Callback;

public final class BooleanValueCallback implements ValueCallback {
    public final Callback callback;

    public BooleanValueCallback(Callback callback) {
        this.callback = callback;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        this.callback.invoke((Boolean) value);
    }
}
