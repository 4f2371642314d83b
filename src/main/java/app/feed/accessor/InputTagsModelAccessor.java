/*
 * Exposes mInputTagsModel of one InputTagsFeed as an InputTagsModel accessor, reading and writing
 * that field directly on the feed given to the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InputTagsFeed;
import com.kuaishou.android.model.mix.InputTagsModel;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see com.kuaishou.android.model.feed.InputTagsFeed#mInputTagsModel
 */
public class InputTagsModelAccessor extends Accessor<InputTagsModel> {
    public final InputTagsFeedWrapper wrapper;
    public final InputTagsFeed feed;

    public InputTagsModelAccessor(InputTagsFeedWrapper wrapper, InputTagsFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(InputTagsModel value) {
        // Stores the value as given, null included; the next get reads it back.
        feed.mInputTagsModel = value;
    }

    @Override
    public InputTagsModel get() {
        return feed.mInputTagsModel;
    }
}
