package app.message.core;

import android.graphics.BitmapFactory;

/** Reads an image file's size without decoding its pixels. */
public final class ImageSizeUtils {
    private ImageSizeUtils() {
    }

    /** The image's width and height, or null when the path is empty or the file is no image. */
    public static ImageSize getImageSize(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new ImageSize(options.outWidth, options.outHeight);
    }
}
