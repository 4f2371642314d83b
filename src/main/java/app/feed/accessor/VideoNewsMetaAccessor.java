/*
 * Exposes the mNewsMeta field of one VideoFeed as a NewsMeta accessor: set writes through to the
 * feed, and get returns whatever was last stored there, null included.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.NewsMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoNewsMetaAccessor extends Accessor<NewsMeta> {
    public final VideoFeed feed;
    public final VideoFeedProvider holder;

    public VideoNewsMetaAccessor(VideoFeedProvider holder, VideoFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void set(NewsMeta mNewsMeta) {
        this.feed.mNewsMeta = mNewsMeta;
    }

    @Override
    public NewsMeta get() {
        return this.feed.mNewsMeta;
    }
}
