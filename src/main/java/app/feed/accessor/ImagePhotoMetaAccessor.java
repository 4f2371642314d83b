/*
 * Exposes mPhotoMeta of one ImageFeed as a PhotoMeta accessor, reading and writing that field
 * directly on the feed given to the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see ImageFeed#mPhotoMeta
 */
public class ImagePhotoMetaAccessor extends Accessor<PhotoMeta> {
    public final ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImagePhotoMetaAccessor(ImageFeedWrapper wrapper, ImageFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(PhotoMeta value) {
        // Changing the field here does not redo bindings ImageFeedWrapper added from the earlier
        // mPhotoMeta.
        feed.mPhotoMeta = value;
    }

    @Override
    public PhotoMeta get() {
        return feed.mPhotoMeta;
    }
}
