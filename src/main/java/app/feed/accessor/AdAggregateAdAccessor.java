/*
 * Exposes the mAd ad placeholder of one AdAggregateTemplateFeed as an Accessor, so get and set
 * read and write that field directly on the shared feed object rather than on a copy.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.PhotoAdvertisementPlaceHolder;
import com.kuaishou.android.model.feed.AdAggregateTemplateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AdAggregateAdAccessor extends Accessor<PhotoAdvertisementPlaceHolder> {

    public final AdAggregateTemplateWrapper wrapper;
    public final AdAggregateTemplateFeed feed;

    public AdAggregateAdAccessor(AdAggregateTemplateWrapper wrapper, AdAggregateTemplateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(PhotoAdvertisementPlaceHolder mAd) {
        // A null argument clears the field.
        this.feed.mAd = mAd;
    }

    @Override
    public PhotoAdvertisementPlaceHolder get() {
        return this.feed.mAd;
    }
}
