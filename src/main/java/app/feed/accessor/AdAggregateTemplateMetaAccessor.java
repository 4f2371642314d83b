/*
 * Connects the AdTemplateFeedMeta type to the mAdTemplateFeedModel field of one
 * AdAggregateTemplateFeed, letting callers read or swap that ad template model through the
 * Accessor interface.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.AdTemplateFeedMeta;
import com.kuaishou.android.model.feed.AdAggregateTemplateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AdAggregateTemplateMetaAccessor extends Accessor<AdTemplateFeedMeta> {

    public final AdAggregateTemplateWrapper wrapper;
    public final AdAggregateTemplateFeed feed;

    public AdAggregateTemplateMetaAccessor(AdAggregateTemplateWrapper wrapper, AdAggregateTemplateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(AdTemplateFeedMeta mAdTemplateFeedModel) {
        // Stores the argument unchecked, so null is allowed and later get calls return it.
        this.feed.mAdTemplateFeedModel = mAdTemplateFeedModel;
    }

    @Override
    public AdTemplateFeedMeta get() {
        return this.feed.mAdTemplateFeedModel;
    }
}
