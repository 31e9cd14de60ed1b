package unnamed;

/**
 * Gives producers the pool that their byte buffers come from.
 */
public final class PooledBufferFactory {
    public final BufferPool pool;

    public PooledBufferFactory(BufferPool pool) {
        this.pool = pool;
    }
}
