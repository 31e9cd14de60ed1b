package unnamed;

import java.io.Closeable;

/**
 * The first size bytes of a pooled buffer; closing it gives the buffer back to the pool.
 */
public final class PooledByteBuffer implements Closeable {
    public final BufferPool pool;
    public byte[] bytes;
    public final int size;

    public PooledByteBuffer(BufferPool pool, byte[] bytes, int size) {
        this.pool = pool;
        this.bytes = bytes;
        this.size = size;
    }

    @Override
    public void close() {
        this.pool.release(this.bytes);
        this.bytes = null;
    }
}
