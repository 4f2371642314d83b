/*
 * Reads and writes the mScheme string of one CategoryFeed, the accessor CategoryFeedProvider
 * registers under the "SCHEME" key.
 */
package app.feed.mapper;

import com.kuaishou.model.CategoryFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SchemeAccessor extends Accessor<String> {
    public final CategoryFeedProvider provider;
    public final CategoryFeed feed;

    public SchemeAccessor(CategoryFeedProvider provider, CategoryFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    @Override
    public String get() {
        return feed.mScheme;
    }

    @Override
    public void set(String str) {
        feed.mScheme = str;
    }
}
