// Stand-in for React Native's ReactHostImpl, whose JavaScript runtime cannot run here. Only the
// members this project calls; the state tracker records what it is told.
package com.facebook.react.runtime;

import java.util.ArrayList;
import java.util.List;

public class ReactHostImpl {
    public final StateTracker n = new StateTracker();

    public static final class StateTracker {
        public final List<String> states = new ArrayList<>();

        public void i(String methodName, String state) {
            this.states.add(methodName + ": " + state);
        }
    }
}
