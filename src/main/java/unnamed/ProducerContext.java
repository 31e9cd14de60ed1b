package unnamed;

import android.content.ContentResolver;

/**
 * What a producer reads images with and copies their bytes into.
 */
public final class ProducerContext {
    public final ContentResolver contentResolver;
    public final PooledBufferFactory bufferFactory;

    public ProducerContext(ContentResolver contentResolver, PooledBufferFactory bufferFactory) {
        this.contentResolver = contentResolver;
        this.bufferFactory = bufferFactory;
    }
}
