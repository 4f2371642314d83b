/*
 * Reads and writes a VideoFeed's mPhotoMeta through the PhotoMeta accessor interface, acting on
 * the feed held here.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoPhotoMetaAccessor extends Accessor<PhotoMeta> {
    public final VideoFeedProvider wrapper;
    public final VideoFeed feed;
    public VideoPhotoMetaAccessor(VideoFeedProvider owner, VideoFeed feed) {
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
