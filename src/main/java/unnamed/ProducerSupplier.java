package unnamed;

/**
 * Where a producer hands its result, or its failure, on.
 */
public interface ProducerSupplier {
    void onNewResult(Object result);

    void onFailure(Throwable error);
}
