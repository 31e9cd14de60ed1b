package unnamed;

import java.util.Map;

/**
 * Runs a local producer once: gets its result, tells the listener its extra map, hands the result
 * to the supplier, then releases it. A throw while getting it is handed on as a failure.
 */
public abstract class BaseLocalProducer implements Runnable {
    public final ProducerListener listener;
    public final ProducerSupplier supplier;
    public final ProducerConfig config;
    public final String name;

    public BaseLocalProducer(ProducerListener listener, ProducerSupplier supplier, ProducerConfig config, String name) {
        this.listener = listener;
        this.supplier = supplier;
        this.config = config;
        this.name = name;
    }

    public abstract Object getEncodedImage() throws Exception;

    public abstract Map getExtraMap(Object result);

    public abstract void releaseResult(Object result);

    @Override
    public final void run() {
        Object result;
        try {
            result = getEncodedImage();
        } catch (Exception e) {
            this.supplier.onFailure(e);
            return;
        }
        try {
            this.listener.onProducerFinish(this.config.requestId, this.name, getExtraMap(result));
            this.supplier.onNewResult(result);
        } finally {
            releaseResult(result);
        }
    }
}
