/*
 * Lets several references share one Closeable through a common AtomicInteger. of starts the count
 * at 1, each clone adds one, and each reference's first close takes one away. The value is closed
 * when the count reaches zero.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One of the counted references to a Closeable: the value is closed when its last reference is.
 */
public final class CloseableReference<T extends Closeable> implements Closeable {
    public final T value;
    public final AtomicInteger count;
    public boolean closed;

    private CloseableReference(T value, AtomicInteger count) {
        this.value = value;
        this.count = count;
    }

    public static <T extends Closeable> CloseableReference<T> of(T value) {
        return new CloseableReference<>(value, new AtomicInteger(1));
    }

    @Override
    public CloseableReference<T> clone() {
        this.count.incrementAndGet();
        return new CloseableReference<>(this.value, this.count);
    }

    @Override
    public synchronized void close() {
        // A second close of the same reference returns here, so one reference cannot lower the
        // shared count twice.
        if (this.closed) {
            return;
        }
        this.closed = true;
        if (this.count.decrementAndGet() == 0) {
            try {
                this.value.close();
            } catch (IOException e) {
                // close declares no checked exception, so ExceptionHandler.rethrow passes the
                // IOException on wrapped in a RuntimeException.
                ExceptionHandler.rethrow(e);
            }
        }
    }

    public static void closeSafely(CloseableReference reference) {
        if (reference != null) {
            reference.close();
        }
    }
}
