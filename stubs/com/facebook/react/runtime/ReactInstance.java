// Stand-in for React Native's ReactInstance, whose JavaScript runtime cannot run here. It records
// each call it is asked to execute.
package com.facebook.react.runtime;

import java.util.ArrayList;
import java.util.List;

public class ReactInstance {
    public final List<String> calls = new ArrayList<>();

    public void f(int moduleId, String arguments) {
        this.calls.add(moduleId + ": " + arguments);
    }
}
