/*
 * Reads and replaces the mSeriesMeta field of one VideoFeed for the Accessor interface; the
 * accessor keeps only the feed and provider references.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.SeriesMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SeriesMetaAccessor extends Accessor<SeriesMeta> {
    public SeriesMetaAccessor(VideoFeedProvider owner, VideoFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final VideoFeedProvider owner;

    public final VideoFeed feed;

    @Override
    public void set(SeriesMeta mSeriesMeta) {
        feed.mSeriesMeta = mSeriesMeta;
    }

    @Override
    public SeriesMeta get() {
        return feed.mSeriesMeta;
    }
}
