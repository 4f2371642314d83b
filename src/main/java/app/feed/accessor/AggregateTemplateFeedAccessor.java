/*
 * Gives typed access to the AggregateTemplateFeed object itself; get returns the same feed
 * instance the accessor was built with, not a copy.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateTemplateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see AggregateTemplateFeed
 */
public class AggregateTemplateFeedAccessor extends Accessor<AggregateTemplateFeed> {
    public final AggregateTemplateFeedWrapper wrapper;
    public final AggregateTemplateFeed feed;

    public AggregateTemplateFeedAccessor(AggregateTemplateFeedWrapper wrapper, AggregateTemplateFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public AggregateTemplateFeed get() {
        return feed;
    }
}
