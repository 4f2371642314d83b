/*
 * Reads and writes the mCommonMeta field of one ACFunFeed through the Accessor interface, holding
 * no state besides the feed and its provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ACFunFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ACFunCommonMetaAccessor extends Accessor<CommonMeta> {
    public ACFunCommonMetaAccessor(ACFunFeedProvider owner, ACFunFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    /**
     * The ACFunFeedProvider passed in at construction, kept as given.
     */
    public final ACFunFeedProvider owner;

    public final ACFunFeed feed;

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta mCommonMeta) {
        feed.mCommonMeta = mCommonMeta;
    }
}
