/*
 * Gives typed access to one InputTagsFeed itself; get returns the exact instance passed to the
 * constructor, the same object, not a copy.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InputTagsFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class InputTagsFeedAccessor extends Accessor<InputTagsFeed> {
    public final InputTagsFeedWrapper wrapper;
    public final InputTagsFeed feed;

    public InputTagsFeedAccessor(InputTagsFeedWrapper wrapper, InputTagsFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public InputTagsFeed get() {
        return feed;
    }
}
