/*
 * Maps an upper-case file extension to a media id and MIME type. The static initializer fills the
 * map once when the class loads, and callers then read the public types map directly.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Media types by upper-case file extension, numbered as android.media.MediaFile numbers them:
 * video 21 to 25, image 31 to 35.
 */
public final class ImageTypes {

    public static final class ImageType {
        public final int id;
        public final String mimeType;

        ImageType(int id, String mimeType) {
            this.id = id;
            this.mimeType = mimeType;
        }
    }

    /**
     * Keys match case-sensitively, so "jpg" finds nothing while "JPG" finds id 31. Several
     * extensions share one entry's values: JPG and JPEG both give 31 and image/jpeg.
     */
    public static final Map<String, ImageType> types = new HashMap<>();

    private static void add(String extension, int id, String mimeType) {
        types.put(extension, new ImageType(id, mimeType));
    }

    static {
        add("MP4", 21, "video/mp4");
        add("M4V", 22, "video/mp4");
        add("3GP", 23, "video/3gpp");
        add("3GPP", 23, "video/3gpp");
        add("3G2", 24, "video/3gpp2");
        add("3GPP2", 24, "video/3gpp2");
        add("WMV", 25, "video/x-ms-wmv");
        add("JPG", 31, "image/jpeg");
        add("JPEG", 31, "image/jpeg");
        add("GIF", 32, "image/gif");
        add("PNG", 33, "image/png");
        add("BMP", 34, "image/x-ms-bmp");
        add("WBMP", 35, "image/vnd.wap.wbmp");
    }
}
