/*
 * Gives Accessor access to the mPlayListPromotionTag field of one VideoFeed, typed as
 * PromotionTagModel; get and set read and write that field in place.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.PromotionTagModel;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PlayListPromotionTagAccessor extends Accessor<PromotionTagModel> {
    public PlayListPromotionTagAccessor(VideoFeedProvider owner, VideoFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final VideoFeedProvider owner;

    public final VideoFeed feed;

    /**
     * A null argument clears the tag on the feed.
     */
    @Override
    public void set(PromotionTagModel mPlayListPromotionTag) {
        feed.mPlayListPromotionTag = mPlayListPromotionTag;
    }

    @Override
    public PromotionTagModel get() {
        return feed.mPlayListPromotionTag;
    }
}
