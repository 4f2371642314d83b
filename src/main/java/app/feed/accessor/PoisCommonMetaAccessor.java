/*
 * Accessor that reads and sets the mCommonMeta field of one PoisFeed; both methods act on the feed
 * reference fixed at construction and pass null through unchanged.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.PoisFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PoisCommonMetaAccessor extends Accessor<CommonMeta> {

    public final PoisFeedWrapper wrapper;
    public final PoisFeed feed;

    public PoisCommonMetaAccessor(PoisFeedWrapper wrapper, PoisFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return this.feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta mCommonMeta) {
        this.feed.mCommonMeta = mCommonMeta;
    }
}
