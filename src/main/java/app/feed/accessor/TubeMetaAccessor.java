/*
 * Exposes the mTubeModel field of one VideoFeed as a TubeMeta accessor; get returns the field and
 * set assigns it on the same feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.TubeMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TubeMetaAccessor extends Accessor<TubeMeta> {
    public TubeMetaAccessor(VideoFeedProvider owner, VideoFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final VideoFeedProvider owner;

    public final VideoFeed feed;

    @Override
    public void set(TubeMeta mTubeModel) {
        feed.mTubeModel = mTubeModel;
    }

    @Override
    public TubeMeta get() {
        return feed.mTubeModel;
    }
}
