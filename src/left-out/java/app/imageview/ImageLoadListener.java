/*
 * Applies image load outcomes to an image view. An immediate result may be re-posted to the view's
 * queue through BitmapUpdater. A decoded bitmap is shown directly, while a missing bitmap or an
 * error falls back to the view's default or error resource when that resource id is non-zero.
 */
package app.imageview;

import com.androidnetworking.error.ANError;
import com.androidnetworking.widget.ANImageView;

import app.image.ImageLoader2;

public class ImageLoadListener implements ImageLoader2.ResponseListener {
    public final boolean allowPost;
    public final ANImageView imageView;

    public ImageLoadListener(ANImageView imageView, boolean allowPost) {
        this.imageView = imageView;
        this.allowPost = allowPost;
    }

    @Override
    public void onResponse(ImageLoader2.LoadResult loadResult, boolean isImmediate) {
        // An immediate result is posted rather than applied; the posted BitmapUpdater calls back
        // with false, so the second pass reaches the bitmap branches.
        if (isImmediate && this.allowPost) {
            this.imageView.post(new BitmapUpdater(this, loadResult));
        } else if (loadResult.getBitmap() != null) {
            this.imageView.setImageBitmap(loadResult.getBitmap());
        } else if (ANImageView.getDefaultImageResId(this.imageView) != 0) {
            this.imageView.setImageResource(ANImageView.getDefaultImageResId(this.imageView));
        }
    }

    @Override
    public void onError(ANError anError) {
        if (ANImageView.getErrorImageResId(this.imageView) != 0) {
            this.imageView.setImageResource(ANImageView.getErrorImageResId(this.imageView));
        }
    }
}
