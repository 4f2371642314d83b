/*
 * CommonMeta accessor backed by a RealtimeFeed's mCommonMeta field, with set and get working on
 * the feed given at construction.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RealtimeFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RealtimeCommonMetaAccessor extends Accessor<CommonMeta> {
    public final RealtimeFeedWrapper wrapper;
    public final RealtimeFeed feed;
    public RealtimeCommonMetaAccessor(RealtimeFeedWrapper owner, RealtimeFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public void set(CommonMeta model) {
        feed.mCommonMeta = model;
    }
    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }
}
