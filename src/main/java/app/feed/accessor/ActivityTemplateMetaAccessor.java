/*
 * Exposes the feed's mTemplateFeedModel, a TemplateFeedMeta, under the TemplateFeedMeta type so
 * wrapper lookups can read and replace it on the ActivityTemplateFeed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.mix.TemplateFeedMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of TemplateFeedModel
 */
public class ActivityTemplateMetaAccessor extends Accessor<TemplateFeedMeta> {
    public final ActivityTemplateProvider provider;
    public final ActivityTemplateFeed feed;

    public ActivityTemplateMetaAccessor(ActivityTemplateProvider provider,
            ActivityTemplateFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    /**
     * Assigns to mTemplateFeedModel, the field get returns; its name differs from the
     * TemplateFeedMeta type it holds, so a search by type leads here.
     */
    @Override
    public void set(TemplateFeedMeta templateFeedModel) {
        feed.mTemplateFeedModel = templateFeedModel;
    }

    @Override
    public TemplateFeedMeta get() {
        return feed.mTemplateFeedModel;
    }

}
