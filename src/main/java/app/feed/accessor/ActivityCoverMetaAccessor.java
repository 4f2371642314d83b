/*
 * Reads and replaces the CoverMeta of an ActivityTemplateFeed for lookups by the CoverMeta type
 * made through ActivityTemplateProvider's wrapper.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of CoverMeta
 */
public class ActivityCoverMetaAccessor extends Accessor<CoverMeta> {
    public final ActivityTemplateProvider provider;
    public final ActivityTemplateFeed feed;

    public ActivityCoverMetaAccessor(ActivityTemplateProvider provider,
            ActivityTemplateFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    /**
     * Writes directly to the feed object, so passing null sets its cover meta to null.
     */
    @Override
    public void set(CoverMeta coverMeta) {
        feed.mCoverMeta = coverMeta;
    }

    @Override
    public CoverMeta get() {
        return feed.mCoverMeta;
    }

}
