/*
 * Exposes the mVideoModel field of one VideoFeed as a VideoMeta accessor, with get and set acting
 * on that field directly.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.VideoMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoMetaAccessor extends Accessor<VideoMeta> {
    public VideoMetaAccessor(VideoFeedProvider owner, VideoFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final VideoFeedProvider owner;

    public final VideoFeed feed;

    /**
     * Replaces mVideoModel in place, null included.
     */
    @Override
    public void set(VideoMeta mVideoModel) {
        feed.mVideoModel = mVideoModel;
    }

    @Override
    public VideoMeta get() {
        return feed.mVideoModel;
    }
}
