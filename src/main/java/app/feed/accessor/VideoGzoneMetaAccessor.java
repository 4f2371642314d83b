/*
 * Gives Accessor-style get and set over the mGzoneModel field of one VideoFeed, typed as
 * GzoneMeta, and both work on the feed captured at construction.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.GzoneMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoGzoneMetaAccessor extends Accessor<GzoneMeta> {
    public final VideoFeed feed;
    public final VideoFeedProvider holder;

    public VideoGzoneMetaAccessor(VideoFeedProvider holder, VideoFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void set(GzoneMeta mGzoneModel) {
        // No copy is taken, and the feed keeps the caller's object.
        this.feed.mGzoneModel = mGzoneModel;
    }

    @Override
    public GzoneMeta get() {
        return this.feed.mGzoneModel;
    }
}
