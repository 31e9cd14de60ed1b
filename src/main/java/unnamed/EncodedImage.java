package unnamed;

import java.io.InputStream;

/**
 * An encoded image: its bytes, under a reference of its own, and what is known of them.
 */
public final class EncodedImage {
    public final CloseableReference<PooledByteBuffer> bytes;
    public ImageFormat imageFormat;
    public int rotationAngle;
    public int width = -1;
    public int height = -1;

    public EncodedImage(CloseableReference<PooledByteBuffer> bytes) {
        this.bytes = bytes.clone();
    }

    public InputStream getInputStream() {
        return new ByteBufferStream(this.bytes.value);
    }

    public static void closeSafely(EncodedImage encodedImage) {
        if (encodedImage != null) {
            encodedImage.bytes.close();
        }
    }
}
