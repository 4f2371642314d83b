/*
 * Exposes mCommonMeta of one TextBannerFeed as a CommonMeta accessor; get and set work directly on
 * that field of the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TextBannerFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see com.kuaishou.android.model.feed.TextBannerFeed#mCommonMeta
 */
public class TextBannerCommonMetaAccessor extends Accessor<CommonMeta> {
    public final TextBannerFeedWrapper wrapper;
    public final TextBannerFeed feed;

    public TextBannerCommonMetaAccessor(TextBannerFeedWrapper wrapper, TextBannerFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta value) {
        // No check is made, so null replaces the current value as given, and the next get returns
        // it.
        feed.mCommonMeta = value;
    }
}
