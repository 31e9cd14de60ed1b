/*
 * Checks four pieces one at a time: BooleanValueCallback, ExecuteJsCallback's order of calls and
 * its failure path, the ReadableType case table, and RequestContext's context.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReactPartsTest {
    final List<String> invoked = new ArrayList<>();

    @Test
    public void handsBooleanToCallback() {
        List<Object> values = new ArrayList<>();
        // Each boolean reaches the callback as its argument list, so values collects them in call
        // order.
        BooleanValueCallback valueCallback = new BooleanValueCallback(args -> values.addAll(List.of(args)));
        valueCallback.onReceiveValue(true);
        valueCallback.onReceiveValue(false);
        assertEquals(List.of(true, false), values);
    }

    @Test
    public void executesOnInstanceThenCallsBack() {
        ReactHostImpl host = new ReactHostImpl();
        ReactInstance instance = new ReactInstance();
        // The string is built inside the callback, so it captures host and instance at callback
        // time. Both already show the execution, so the callback runs after it.
        Callback callback = args -> invoked.add(args.length + " " + host.n.states + " " + instance.calls);
        assertSame(Unit.INSTANCE, new ExecuteJsCallback(host, "callFunction", 7, "[1]", callback).invoke(instance));
        // The leading 0 is the callback's empty argument count.
        assertEquals(List.of("0 [callFunction: Execute] [7: [1]]"), invoked);
    }

    @Test
    public void failedExecutionLeavesCallbackUncalled() {
        ReactInstance failing = new ReactInstance() {
            @Override
            public void f(int moduleId, String arguments) {
                throw new IllegalStateException("no instance");
            }
        };
        ExecuteJsCallback execute = new ExecuteJsCallback(new ReactHostImpl(), "m", 1, "[]", args -> invoked.add("called"));
        // The instance's exception leaves invoke unchanged, before the callback is reached.
        assertThrows(IllegalStateException.class, () -> execute.invoke(failing));
        assertEquals(List.of(), invoked);
    }

    @Test
    public void mapsReadableTypesForSwitch() {
        int[] cases = new int[ReadableType.values().length];
        for (ReadableType type : ReadableType.values()) {
            // Indexing by each ordinal also checks that the table covers every ReadableType.
            cases[type.ordinal()] = ReadableTypeSwitchMap.$SwitchMap$com$facebook$react$bridge$ReadableType[type.ordinal()];
        }
        // Only ordinals 2 and 3 have cases, numbered 2 and 1; every other entry stays 0.
        assertArrayEquals(new int[] {0, 0, 2, 1, 0, 0}, cases);
    }

    @Test
    public void requestContextHoldsItsContext() {
        Application application = RuntimeEnvironment.getApplication();
        // The context field wraps the application through the ThemedContextWrapper passed in.
        assertSame(application, new RequestContext(new ThemedContextWrapper(application)).context.getBaseContext());
    }
}
