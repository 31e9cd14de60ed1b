/*
 * The formats an EncodedImage's imageFormat can name; JPEG alone here.
 */
package unnamed;

public enum ImageFormat {
    JPEG
}
