/*
 * Builds an encoded image from the EXIF thumbnail stored in a local image. getEncodedImage
 * resolves the request URI to a file path and reads EXIF data from the file if it is readable.
 * Otherwise, for content: URIs, it reads EXIF data through an AssetFileDescriptor. It copies the
 * thumbnail bytes into a pooled buffer, reads their dimensions, and converts the Orientation tag
 * into a rotation angle. The result is an EncodedImage tagged as JPEG, or null when no thumbnail
 * exists. getExtraMap reports whether one was created, and releaseResult closes it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Pair;

import com.facebook.imageutils.BitmapUtil;
import com.facebook.imageutils.JfifUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public final class LocalExifThumbnailProducer extends BaseLocalProducer {
    public final ImageRequest imageRequest;
    public final ProducerContext producerContext;

    @Override
    public final Map getExtraMap(Object result) {
        // Reports "true" only when getEncodedImage produced an image.
        return MapBuilder.of("createdThumbnail", Boolean.toString(result != null));
    }

    @Override
    public final Object getEncodedImage() {
        Uri uri = this.imageRequest.sourceUri;
        ProducerContext producerContext = this.producerContext;
        ContentResolver contentResolver = producerContext.contentResolver;
        String path = MediaUriResolver.getRealPath(contentResolver, uri);
        EncodedImage encodedImage = null;
        ExifInterface exifInterface;
        // Without a resolvable path no EXIF data is read, even for content: URIs.
        if (path != null) {
            try {
                File file = new File(path);
                if (file.exists() && file.canRead()) {
                    exifInterface = new ExifInterface(path);
                } else {
                    AssetFileDescriptor assetFileDescriptor;
                    // Only content: URIs get the descriptor fallback; any other scheme with an
                    // unreadable file yields no EXIF data.
                    if ("content".equals(MediaUriResolver.getScheme(uri))) {
                        try {
                            assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                        } catch (FileNotFoundException e) {
                            assetFileDescriptor = null;
                        }
                    } else {
                        assetFileDescriptor = null;
                    }
                    if (assetFileDescriptor != null) {
                        FileDescriptor fileDescriptor = assetFileDescriptor.getFileDescriptor();
                        try {
                            exifInterface = new ExifInterface(fileDescriptor);
                        } finally {
                            // The descriptor is closed whether or not ExifInterface construction
                            // succeeds.
                            assetFileDescriptor.close();
                        }
                    } else {
                        exifInterface = null;
                    }
                }
            } catch (IOException e) {
                exifInterface = null;
            } catch (StackOverflowError e) {
                ErrorReporter.logError("StackOverflowError in ExifInterface constructor", ProducerContext.class);
                exifInterface = null;
            }
        } else {
            exifInterface = null;
        }
        // Images without an embedded thumbnail return null.
        if (exifInterface != null && exifInterface.hasThumbnail()) {
            byte[] thumbnail = exifInterface.getThumbnail();
            PooledBufferFactory bufferFactory = producerContext.bufferFactory;
            // The stream is sized to the thumbnail length so the copy below fits in one write.
            PooledOutputStream pooledOutputStream = new PooledOutputStream(bufferFactory.pool, thumbnail.length);
            PooledByteBuffer byteBuffer;
            try {
                pooledOutputStream.write(thumbnail, 0, thumbnail.length);
                byteBuffer = pooledOutputStream.toByteBuffer();
            } catch (IOException e) {
                ExceptionHandler.rethrow(e);
                throw null;
            } finally {
                // Closing in finally returns the stream's pooled memory even if copying fails.
                pooledOutputStream.close();
            }
            Pair decodeDimensions = BitmapUtil.decodeDimensions(new ByteBufferStream(byteBuffer));
            String attribute = exifInterface.getAttribute("Orientation");
            // Throws NullPointerException when the Orientation tag is absent, and the parseInt
            // below throws on a non-numeric value. Either way the thumbnail is abandoned.
            attribute.getClass();
            // Fresco maps the EXIF orientation code to a rotation in degrees.
            int autoRotateAngleFromOrientation = JfifUtil.getAutoRotateAngleFromOrientation(Integer.parseInt(attribute));
            int height = -1;
            // Width and height stay -1 when the thumbnail's dimensions can't be decoded.
            int width = decodeDimensions != null ? (Integer) decodeDimensions.first : -1;
            if (decodeDimensions != null) {
                height = (Integer) decodeDimensions.second;
            }
            // If EncodedImage construction throws, the reference is closed and the error rethrown.
            // Otherwise the local reference is closed once the image has been built from it.
            CloseableReference reference = CloseableReference.of(byteBuffer);
            try {
                encodedImage = new EncodedImage(reference);
            } catch (Throwable th) {
                CloseableReference.closeSafely(reference);
                throw th;
            }
            reference.close();
            encodedImage.imageFormat = ImageFormat.JPEG;
            encodedImage.rotationAngle = autoRotateAngleFromOrientation;
            encodedImage.width = width;
            encodedImage.height = height;
        }
        return encodedImage;
    }

    @Override
    public final void releaseResult(Object result) {
        EncodedImage.closeSafely((EncodedImage) result);
    }

    public LocalExifThumbnailProducer(ProducerContext producerContext, ProducerListener producerListener, ProducerSupplier producerSupplier, ProducerConfig producerConfig, ImageRequest imageRequest) {
        super(producerListener, producerSupplier, producerConfig, "LocalExifThumbnailProducer");
        this.producerContext = producerContext;
        this.imageRequest = imageRequest;
    }

}
