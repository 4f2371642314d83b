/*
 * Accessor for a RealtimeFeed's mRealtimeMeta, with set and get reading and writing the field
 * directly on the stored feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RealtimeFeed;
import com.kuaishou.android.model.mix.RealtimeMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RealtimeMetaAccessor extends Accessor<RealtimeMeta> {
    public final RealtimeFeedWrapper wrapper;
    public final RealtimeFeed feed;
    public RealtimeMetaAccessor(RealtimeFeedWrapper owner, RealtimeFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public void set(RealtimeMeta model) {
        feed.mRealtimeMeta = model;
    }
    @Override
    public RealtimeMeta get() {
        return feed.mRealtimeMeta;
    }
}
