/*
 * Gives get and set access to the mExtMeta field of one ACFunFeed; the accessor holds no copy, so
 * each call sees the feed's current value.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ACFunFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ACFunExtMetaAccessor extends Accessor<ExtMeta> {
    public ACFunExtMetaAccessor(ACFunFeedProvider owner, ACFunFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final ACFunFeedProvider owner;

    public final ACFunFeed feed;

    @Override
    public void set(ExtMeta mExtMeta) {
        feed.mExtMeta = mExtMeta;
    }

    @Override
    public ExtMeta get() {
        return feed.mExtMeta;
    }
}
