/*
 * Binds the mPhotoMeta field of one ACFunFeed to the Accessor interface, so get reads and set
 * replaces that field on the shared feed object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ACFunFeed;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ACFunPhotoMetaAccessor extends Accessor<PhotoMeta> {
    public ACFunPhotoMetaAccessor(ACFunFeedProvider owner, ACFunFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final ACFunFeedProvider owner;

    public final ACFunFeed feed;

    @Override
    public void set(PhotoMeta mPhotoMeta) {
        feed.mPhotoMeta = mPhotoMeta;
    }

    @Override
    public PhotoMeta get() {
        return feed.mPhotoMeta;
    }
}
