/*
 * Maps the TemplateFeedMeta type onto the mTemplateFeedModel field of one AdAggregateTemplateFeed,
 * so a lookup by TemplateFeedMeta reads or replaces that field on the live feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AdAggregateTemplateFeed;
import com.kuaishou.android.model.mix.TemplateFeedMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AdAggregateTemplateFeedMetaAccessor extends Accessor<TemplateFeedMeta> {

    public final AdAggregateTemplateWrapper wrapper;
    public final AdAggregateTemplateFeed feed;

    public AdAggregateTemplateFeedMetaAccessor(AdAggregateTemplateWrapper wrapper, AdAggregateTemplateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(TemplateFeedMeta mTemplateFeedModel) {
        // Writes land on the feed object itself, visible to every accessor sharing it.
        this.feed.mTemplateFeedModel = mTemplateFeedModel;
    }

    @Override
    public TemplateFeedMeta get() {
        return this.feed.mTemplateFeedModel;
    }
}
