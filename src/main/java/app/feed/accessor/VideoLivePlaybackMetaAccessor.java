/*
 * Reads and replaces the LivePlaybackMeta stored in mLivePlaybackMeta of a single VideoFeed, so
 * code that holds only this accessor can still change that feed's playback metadata.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.LivePlaybackMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoLivePlaybackMetaAccessor extends Accessor<LivePlaybackMeta> {
    public final VideoFeed feed;
    public final VideoFeedProvider holder;

    public VideoLivePlaybackMetaAccessor(VideoFeedProvider holder, VideoFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void set(LivePlaybackMeta mLivePlaybackMeta) {
        this.feed.mLivePlaybackMeta = mLivePlaybackMeta;
    }

    @Override
    public LivePlaybackMeta get() {
        return this.feed.mLivePlaybackMeta;
    }
}
