/*
 * Accessor over an InvalidFeed's mPhotoMeta: set and get read and assign that field directly on
 * the stored feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InvalidFeed;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class InvalidPhotoMetaAccessor extends Accessor<PhotoMeta> {
    public final InvalidFeedWrapper wrapper;
    public final InvalidFeed feed;
    public InvalidPhotoMetaAccessor(InvalidFeedWrapper owner, InvalidFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public void set(PhotoMeta model) {
        feed.mPhotoMeta = model;
    }
    @Override
    public PhotoMeta get() {
        return feed.mPhotoMeta;
    }
}
