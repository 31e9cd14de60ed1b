package unnamed;

import java.io.OutputStream;

/**
 * Writes into a buffer from the pool, trading it for a larger one when it is full.
 */
public final class PooledOutputStream extends OutputStream {
    public final BufferPool pool;
    public byte[] buffer;
    public int count;

    public PooledOutputStream(BufferPool pool, int initialCapacity) {
        this.pool = pool;
        this.buffer = pool.get(initialCapacity);
    }

    @Override
    public void write(int b) {
        if (this.count == this.buffer.length) {
            byte[] larger = this.pool.get(Math.max(16, 2 * this.count));
            System.arraycopy(this.buffer, 0, larger, 0, this.count);
            this.pool.release(this.buffer);
            this.buffer = larger;
        }
        this.buffer[this.count++] = (byte) b;
    }

    /**
     * Hands the bytes written on; the stream holds them no longer.
     */
    public PooledByteBuffer toByteBuffer() {
        PooledByteBuffer byteBuffer = new PooledByteBuffer(this.pool, this.buffer, this.count);
        this.buffer = null;
        return byteBuffer;
    }

    /**
     * Gives back the buffer that the stream still holds.
     */
    @Override
    public void close() {
        if (this.buffer != null) {
            this.pool.release(this.buffer);
            this.buffer = null;
        }
    }
}
