// Stand-in for React Native's Callback: a JavaScript function handed to native code. Only the
// member this project calls.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
