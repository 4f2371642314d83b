/*
 * Exposes mExtMeta of one AggregateTemplateFeed as an ExtMeta accessor, reading and writing the
 * field directly on the feed passed to the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateTemplateFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see AggregateTemplateFeed#mExtMeta
 */
public class AggregateTemplateExtMetaAccessor extends Accessor<ExtMeta> {
    public final AggregateTemplateFeedWrapper wrapper;
    public final AggregateTemplateFeed feed;

    public AggregateTemplateExtMetaAccessor(AggregateTemplateFeedWrapper wrapper, AggregateTemplateFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(ExtMeta value) {
        // Assigns without a check; the next get, through this or any other reference to the feed,
        // sees the new value.
        feed.mExtMeta = value;
    }

    @Override
    public ExtMeta get() {
        return feed.mExtMeta;
    }
}
