/*
 * Resolves lookups for the ActivityTemplateFeed type to the feed instance itself;
 * ActivityTemplateProvider adds it last, inside its try block.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of ActivityTemplateFeed
 */
public class ActivityFeedAccessor extends Accessor<ActivityTemplateFeed> {
    public final ActivityTemplateProvider provider;
    public final ActivityTemplateFeed feed;

    public ActivityFeedAccessor(ActivityTemplateProvider provider,
            ActivityTemplateFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    /**
     * Read-only here: only get is overridden, returning the stored feed.
     */
    @Override
    public ActivityTemplateFeed get() {
        return feed;
    }
}
