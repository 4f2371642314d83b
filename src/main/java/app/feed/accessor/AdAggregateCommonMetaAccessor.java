/*
 * Gives an Accessor view of the mCommonMeta field of one AdAggregateTemplateFeed; get and set act
 * on the feed instance passed at construction, so every accessor built on that feed sees the same
 * value.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AdAggregateTemplateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AdAggregateCommonMetaAccessor extends Accessor<CommonMeta> {

    public final AdAggregateTemplateWrapper wrapper;
    public final AdAggregateTemplateFeed feed;

    public AdAggregateCommonMetaAccessor(AdAggregateTemplateWrapper wrapper, AdAggregateTemplateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return this.feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta mCommonMeta) {
        this.feed.mCommonMeta = mCommonMeta;
    }
}
