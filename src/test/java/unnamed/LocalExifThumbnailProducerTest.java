/*
 * Runs LocalExifThumbnailProducer once for each URI and records each event in outcome. It records
 * the listener's line, then the image's format, rotation and size, then its bytes, or else the
 * failure's class. Tests can therefore assert on the order as well as on the content. Files are
 * copied from test resources into a fresh temporary folder, and buffers come from a pool the tests
 * can inspect.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalExifThumbnailProducerTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    final BufferPool pool = new BufferPool();
    final List<Object> outcome = new ArrayList<>();
    PooledBufferFactory bufferFactory = new PooledBufferFactory(pool);
    Object result;

    /**
     * Files.copy with no options fails when the target exists, so a resource can be copied only
     * once in each test.
     */
    File copy(String resource) throws Exception {
        File file = new File(folder.getRoot(), resource);
        try (InputStream in = getClass().getResourceAsStream("/" + resource)) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    void produce(Uri uri) {
        // bufferFactory is read at each call, so the null that handsOnFailure sets reaches the
        // producer.
        ProducerContext producerContext = new ProducerContext(RuntimeEnvironment.getApplication().getContentResolver(), bufferFactory);
        ProducerListener listener = (requestId, producerName, extraMap) -> outcome.add(requestId + " " + producerName + " " + extraMap);
        ProducerSupplier supplier = new ProducerSupplier() {
            @Override
            public void onNewResult(Object image) {
                result = image;
                if (image != null) {
                    EncodedImage encodedImage = (EncodedImage) image;
                    outcome.add(List.of(encodedImage.imageFormat, encodedImage.rotationAngle, encodedImage.width, encodedImage.height));
                    // The bytes are read inside the callback, because the buffer goes back to the
                    // pool once the result has been handed on.
                    try (InputStream in = encodedImage.getInputStream()) {
                        outcome.add(in.readAllBytes());
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                outcome.add(error.getClass());
            }
        };
        new LocalExifThumbnailProducer(producerContext, listener, supplier, new ProducerConfig("r1"), new ImageRequest(uri)).run();
    }

    @Test
    public void makesJpegFromExifThumbnail() throws Exception {
        produce(Uri.fromFile(copy("exif-thumbnail.jpg")));
        // The listener's line comes before the supplier's entries, and its extra map reports that
        // a thumbnail was made.
        assertEquals("r1 LocalExifThumbnailProducer {createdThumbnail=true}", outcome.get(0));
        assertEquals(List.of(ImageFormat.JPEG, 90, 16, 12), outcome.get(1));
        assertArrayEquals(Files.readAllBytes(copy("thumbnail.jpg").toPath()), (byte[]) outcome.get(2));
        // Released after it was handed on: its buffer is back in the pool.
        assertEquals(1, pool.free.size());
        // PooledByteBuffer.close sets its array to null, so null here shows that the buffer the
        // result held was closed.
        assertNull(((EncodedImage) result).bytes.value.bytes);
    }

    @Test
    public void givesNullWithoutThumbnail() throws Exception {
        produce(Uri.fromFile(copy("thumbnail.jpg")));
        produce(Uri.fromFile(new File(folder.getRoot(), "missing.jpg")));
        produce(Uri.parse("http://localhost/image.jpg"));
        String none = "r1 LocalExifThumbnailProducer {createdThumbnail=false}";
        // Each case yields only the listener's line with createdThumbnail=false, and no image
        // entry or failure class follows, so the result handed on was null.
        assertEquals(List.of(none, none, none), outcome);
        assertNull(result);
    }

    @Test
    public void readsContentUriThroughItsDataColumn() throws Exception {
        String path = copy("exif-thumbnail.jpg").getPath();
        Uri uri = Uri.parse("content://unnamed.test/images/1");
        // Robolectric's resolver answers queries on this URI with the cursor. The cursor knows
        // only "_data", the column name that MediaStore.MediaColumns.DATA holds, and maps it to
        // the copied file's path.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String columnName) {
                return columnName.equals("_data") ? 0 : -1;
            }

            @Override
            public String getString(int columnIndex) {
                return path;
            }

            @Override
            public void close() {
            }
        });
        produce(uri);
        assertEquals(List.of(ImageFormat.JPEG, 90, 16, 12), outcome.get(1));
    }

    @Test
    public void handsOnFailure() throws Exception {
        // With no buffer factory the run fails with a NullPointerException. outcome holds only
        // that class, so onFailure received it and the listener was never told.
        bufferFactory = null;
        produce(Uri.fromFile(copy("exif-thumbnail.jpg")));
        assertEquals(List.of(NullPointerException.class), outcome);
    }
}
