/*
 * Hands out the AdAggregateTemplateFeed itself through an Accessor: get returns the instance fixed
 * at construction, and set is not overridden in this class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AdAggregateTemplateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AdAggregateTemplateFeedAccessor extends Accessor<AdAggregateTemplateFeed> {

    public final AdAggregateTemplateWrapper wrapper;
    public final AdAggregateTemplateFeed feed;

    public AdAggregateTemplateFeedAccessor(AdAggregateTemplateWrapper wrapper, AdAggregateTemplateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public AdAggregateTemplateFeed get() {
        return this.feed;
    }
}
