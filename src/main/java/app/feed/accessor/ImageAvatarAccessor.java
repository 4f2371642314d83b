/*
 * Exposes an ImageFeed's mUserAvatarInfo field as an Accessor of FeedUserAvatarInfo, with get
 * returning and set overwriting that field on the one feed bound in the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageAvatarAccessor extends Accessor<FeedUserAvatarInfo> {

    public final ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageAvatarAccessor(ImageFeedWrapper wrapper, ImageFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(FeedUserAvatarInfo mUserAvatarInfo) {
        this.feed.mUserAvatarInfo = mUserAvatarInfo;
    }

    @Override
    public FeedUserAvatarInfo get() {
        return this.feed.mUserAvatarInfo;
    }
}
