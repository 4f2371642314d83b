/*
 * Accessor over the mCommonMeta field of one TemplateFeed; get returns it and set overwrites it on
 * the feed bound at construction, with no check on the value.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TemplateCommonMetaAccessor extends Accessor<CommonMeta> {

    public final TemplateFeedWrapper wrapper;
    public final TemplateFeed feed;

    public TemplateCommonMetaAccessor(TemplateFeedWrapper wrapper, TemplateFeed feed) {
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
