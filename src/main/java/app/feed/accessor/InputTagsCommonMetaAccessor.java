/*
 * Exposes mCommonMeta of one InputTagsFeed as a CommonMeta accessor; get and set work directly on
 * that field of the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InputTagsFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see com.kuaishou.android.model.feed.InputTagsFeed#mCommonMeta
 */
public class InputTagsCommonMetaAccessor extends Accessor<CommonMeta> {
    public final InputTagsFeedWrapper wrapper;
    public final InputTagsFeed feed;

    public InputTagsCommonMetaAccessor(InputTagsFeedWrapper wrapper, InputTagsFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta value) {
        // No check is made, so null replaces the current value as given.
        feed.mCommonMeta = value;
    }
}
