/*
 * Streams the first size bytes of a PooledByteBuffer one at a time, from a position this stream
 * keeps for itself.
 */
package unnamed;

import java.io.InputStream;

/**
 * Reads the bytes of a PooledByteBuffer.
 */
public final class ByteBufferStream extends InputStream {
    public final PooledByteBuffer buffer;
    public int position;

    public ByteBufferStream(PooledByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        // Masking with 0xff turns a negative byte into 0 to 255, so -1 can only mean the end.
        return this.position < this.buffer.size ? this.buffer.bytes[this.position++] & 0xff : -1;
    }
}
