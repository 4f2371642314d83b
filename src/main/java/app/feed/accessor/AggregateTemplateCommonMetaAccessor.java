/*
 * Exposes the mCommonMeta field of one AggregateTemplateFeed as a CommonMeta accessor: get reads
 * the field and set assigns it directly on that same feed object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateTemplateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see AggregateTemplateFeed#mCommonMeta
 */
public class AggregateTemplateCommonMetaAccessor extends Accessor<CommonMeta> {
    public final AggregateTemplateFeedWrapper wrapper;
    public final AggregateTemplateFeed feed;

    public AggregateTemplateCommonMetaAccessor(AggregateTemplateFeedWrapper wrapper, AggregateTemplateFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        // Reads the field live each call, so null or a value set elsewhere comes back as is.
        return feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta value) {
        feed.mCommonMeta = value;
    }
}
