/*
 * Gives typed access to one TextBannerFeed itself; get returns the exact instance passed to the
 * constructor, the same object every sibling accessor was built on.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TextBannerFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see com.kuaishou.android.model.feed.TextBannerFeed
 */
public class TextBannerFeedAccessor extends Accessor<TextBannerFeed> {
    public final TextBannerFeedWrapper wrapper;
    public final TextBannerFeed feed;

    public TextBannerFeedAccessor(TextBannerFeedWrapper wrapper, TextBannerFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public TextBannerFeed get() {
        return feed;
    }
}
