/*
 * Binds the ExtMeta field of an ActivityTemplateFeed to the ExtMeta type, for reading and
 * replacing through the accessor wrapper.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of ExtMeta
 */
public class ActivityExtMetaAccessor extends Accessor<ExtMeta> {
    public final ActivityTemplateProvider provider;
    public final ActivityTemplateFeed feed;

    public ActivityExtMetaAccessor(ActivityTemplateProvider provider,
            ActivityTemplateFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    /**
     * No copy is made: the argument becomes the feed's mExtMeta, and get returns that same object.
     */
    @Override
    public void set(ExtMeta extMeta) {
        feed.mExtMeta = extMeta;
    }

    @Override
    public ExtMeta get() {
        return feed.mExtMeta;
    }

}
