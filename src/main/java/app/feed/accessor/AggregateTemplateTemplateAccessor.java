/*
 * Exposes the feed's mTemplateModel field, typed AggregateTemplateMeta, as an accessor, so a
 * lookup by AggregateTemplateMeta reaches this field on the one AggregateTemplateFeed held.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateTemplateFeed;
import com.kuaishou.android.model.mix.AggregateTemplateMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see AggregateTemplateFeed#mTemplateModel
 */
public class AggregateTemplateTemplateAccessor extends Accessor<AggregateTemplateMeta> {
    public final AggregateTemplateFeedWrapper wrapper;
    public final AggregateTemplateFeed feed;

    public AggregateTemplateTemplateAccessor(AggregateTemplateFeedWrapper wrapper, AggregateTemplateFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(AggregateTemplateMeta value) {
        // Stores the value as given, null included; get reads the same field back.
        feed.mTemplateModel = value;
    }

    @Override
    public AggregateTemplateMeta get() {
        return feed.mTemplateModel;
    }
}
