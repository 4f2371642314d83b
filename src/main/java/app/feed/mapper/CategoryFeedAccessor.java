/*
 * Exposes one CategoryFeed through the Accessor interface, returning that same feed object on
 * every get; the provider reference is stored but not read here.
 */
package app.feed.mapper;

import com.kuaishou.model.CategoryFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CategoryFeedAccessor extends Accessor<CategoryFeed> {
    public final CategoryFeedProvider provider;
    public final CategoryFeed feed;

    public CategoryFeedAccessor(CategoryFeedProvider provider, CategoryFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    @Override
    public CategoryFeed get() {
        return this.feed;
    }
}
