/*
 * Binds the mCoverMeta field of a single AdAggregateTemplateFeed to an Accessor; reads and writes
 * go straight to that feed's field with no checks, so null is stored and returned as is.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AdAggregateTemplateFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AdAggregateCoverMetaAccessor extends Accessor<CoverMeta> {

    public final AdAggregateTemplateWrapper wrapper;
    public final AdAggregateTemplateFeed feed;

    public AdAggregateCoverMetaAccessor(AdAggregateTemplateWrapper wrapper, AdAggregateTemplateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(CoverMeta mCoverMeta) {
        this.feed.mCoverMeta = mCoverMeta;
    }

    @Override
    public CoverMeta get() {
        return this.feed.mCoverMeta;
    }
}
