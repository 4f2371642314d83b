/*
 * Gives typed get and set access to the CommonMeta field of an ActivityTemplateFeed, as registered
 * by ActivityTemplateProvider.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of CommonMeta
 */
public class ActivityCommonMetaAccessor extends Accessor<CommonMeta> {
    public final ActivityTemplateProvider provider;
    public final ActivityTemplateFeed feed;

    public ActivityCommonMetaAccessor(ActivityTemplateProvider provider,
            ActivityTemplateFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    /**
     * Replaces feed.mCommonMeta in place; the feed is held by reference, so the change shows to
     * every holder of it.
     */
    @Override
    public void set(CommonMeta commonMeta) {
        feed.mCommonMeta = commonMeta;
    }

}
