package unnamed;

import java.util.Map;

/**
 * Told when a producer has finished a request, with the extra map that describes its result.
 */
public interface ProducerListener {
    void onProducerFinish(String requestId, String producerName, Map extraMap);
}
