/*
 * Lets callers read and replace the mVideoQualityInfo of one LiveStreamFeed through the Accessor
 * interface, with no copy made in either direction.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.VideoQualityInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveVideoQualityAccessor extends Accessor<VideoQualityInfo> {
    public LiveVideoQualityAccessor(LiveStreamProvider owner, LiveStreamFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final LiveStreamProvider owner;

    /**
     * Final, so the accessor can never be pointed at another feed.
     */
    public final LiveStreamFeed feed;

    @Override
    public void set(VideoQualityInfo mVideoQualityInfo) {
        feed.mVideoQualityInfo = mVideoQualityInfo;
    }

    @Override
    public VideoQualityInfo get() {
        return feed.mVideoQualityInfo;
    }
}
