/*
 * Runs against a ReactInstance once one is available. It passes methodName and "Execute" to the
 * host's n.i, passes the stored moduleId and arguments to the instance's f, then invokes the
 * callback with no arguments and returns Unit.
 */
package unnamed;

import com.facebook.react.bridge.Callback;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExecuteJsCallback implements Function1 {
    public final ReactHostImpl host;
    public final String methodName;
    public final int moduleId;
    public final String arguments;
    public final Callback callback;

    public ExecuteJsCallback(ReactHostImpl reactHostImpl, String methodName, int moduleId, String arguments, Callback callback) {
        this.host = reactHostImpl;
        this.methodName = methodName;
        this.moduleId = moduleId;
        this.arguments = arguments;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object reactInstance) {
        ReactInstance instance = (ReactInstance) reactInstance;
        // Throws NullPointerException when no instance is passed, before the host or callback is
        // touched.
        instance.getClass();
        final ReactHostImpl reactHostImpl = this.host;
        reactHostImpl.n.i(this.methodName, "Execute");
        instance.f(this.moduleId, this.arguments);
        // Reached only after f returns normally, so an exception from f means the callback is
        // never invoked.
        this.callback.invoke(new Object[0]);
        return Unit.INSTANCE;
    }
}
