/*
 * Wraps the mExtMeta field of one AdAggregateTemplateFeed in an Accessor whose get and set touch
 * only that field of the feed fixed in the constructor, which also keeps the creating provider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AdAggregateTemplateFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AdAggregateExtMetaAccessor extends Accessor<ExtMeta> {

    public final AdAggregateTemplateWrapper wrapper;
    public final AdAggregateTemplateFeed feed;

    public AdAggregateExtMetaAccessor(AdAggregateTemplateWrapper wrapper, AdAggregateTemplateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(ExtMeta mExtMeta) {
        this.feed.mExtMeta = mExtMeta;
    }

    @Override
    public ExtMeta get() {
        return this.feed.mExtMeta;
    }
}
