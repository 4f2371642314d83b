/*
 * Returns one TemplateFeed object as a whole, and TemplateFeedWrapper registers it under
 * TemplateFeed.class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TemplateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TemplateFeedAccessor
        extends Accessor<TemplateFeed>
{   public final TemplateFeedWrapper wrapper;
    public final TemplateFeed feed;

    public TemplateFeedAccessor(TemplateFeedWrapper wrapper, TemplateFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is stored by reference without a null check.
        this.feed = acceptee;
    }

    @Override
    public TemplateFeed get()
    {
        // The same instance comes back, not a copy.
        return this.feed;
    }

}
