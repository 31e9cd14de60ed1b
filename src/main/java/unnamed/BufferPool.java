package unnamed;

import java.util.ArrayList;

/**
 * Hands out byte arrays of at least a given size, reusing those given back.
 */
public final class BufferPool {
    public final ArrayList<byte[]> free = new ArrayList<>();

    public synchronized byte[] get(int size) {
        for (int i = 0; i < this.free.size(); i++) {
            if (this.free.get(i).length >= size) {
                return this.free.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void release(byte[] bytes) {
        this.free.add(bytes);
    }
}
