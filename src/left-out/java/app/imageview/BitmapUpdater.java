/*
 * Defers delivery of an image load result: when run, it hands the stored result back to its
 * listener with the immediate flag set to false, so the listener applies it instead of posting it
 * again.
 */
package app.imageview;

import app.image.ImageLoader2;

public class BitmapUpdater implements Runnable {
    public final ImageLoadListener imageLoadListener;
    public final ImageLoader2.LoadResult response;

    public BitmapUpdater(ImageLoadListener imageLoadListener, ImageLoader2.LoadResult loadResult) {
        this.imageLoadListener = imageLoadListener;
        this.response = loadResult;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.imageLoadListener.onResponse(this.response, false);
    }
}
