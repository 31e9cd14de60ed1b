/*
 * Maps ReadableType ordinals to switch case numbers: String to 1, Number to 2 and every other type
 * to 0. Catching NoSuchFieldError keeps the table usable if a constant is missing at run time.
 */
package unnamed;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeSwitchMap {
    public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

    static {
        int[] ordinals = new int[ReadableType.values().length];
        try {
            ordinals[ReadableType.String.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ReadableType.Number.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$facebook$react$bridge$ReadableType = ordinals;
    }
}
