/*
 * Builds a mutable HashMap that holds one key and its value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {
    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
