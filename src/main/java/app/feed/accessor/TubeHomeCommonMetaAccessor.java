/*
 * Exposes mCommonMeta of one TubeHomeLocalFeed as a CommonMeta accessor; get and set work directly
 * on that field of the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TubeHomeLocalFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see com.kuaishou.android.model.feed.TubeHomeLocalFeed#mCommonMeta
 */
public class TubeHomeCommonMetaAccessor extends Accessor<CommonMeta> {
    public final TubeHomeLocalFeedWrapper wrapper;
    public final TubeHomeLocalFeed feed;

    public TubeHomeCommonMetaAccessor(TubeHomeLocalFeedWrapper wrapper, TubeHomeLocalFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta value) {
        // No check is made, so null is stored as given and returned by the next get.
        feed.mCommonMeta = value;
    }
}
