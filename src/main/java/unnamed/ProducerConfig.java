package unnamed;

/**
 * The request a producer runs for, as its listener knows it.
 */
public final class ProducerConfig {
    public final String requestId;

    public ProducerConfig(String requestId) {
        this.requestId = requestId;
    }
}
