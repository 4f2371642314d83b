/*
 * Returns, as an Accessor value, the VideoFeed it was constructed with; only get is overridden,
 * and it yields the same instance every time.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoFeedAccessor extends Accessor<VideoFeed> {
    public VideoFeedAccessor(VideoFeedProvider owner, VideoFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final VideoFeedProvider owner;

    public final VideoFeed feed;

    @Override
    public VideoFeed get() {
        return feed;
    }
}
