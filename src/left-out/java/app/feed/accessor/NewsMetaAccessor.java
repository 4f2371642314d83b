/*
 * Maps the Accessor get and set calls onto the mNewsMeta field of one LiveStreamFeed; this class
 * keeps no value of its own, only the feed and provider references.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.NewsMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class NewsMetaAccessor extends Accessor<NewsMeta> {
    public NewsMetaAccessor(LiveStreamProvider owner, LiveStreamFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final LiveStreamProvider owner;

    public final LiveStreamFeed feed;

    @Override
    public void set(NewsMeta mNewsMeta) {
        feed.mNewsMeta = mNewsMeta;
    }

    @Override
    public NewsMeta get() {
        return feed.mNewsMeta;
    }
}
