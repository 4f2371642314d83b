/*
 * Gives read and write access to one TemplateFeed's mExtMeta field, and TemplateFeedWrapper
 * registers it under ExtMeta.class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TemplateFeedExtMetaAccessor
        extends Accessor<ExtMeta>
{   public final app.feed.accessor.TemplateFeedWrapper wrapper;
    public final TemplateFeed feed;

    public TemplateFeedExtMetaAccessor(app.feed.accessor.TemplateFeedWrapper wrapper, TemplateFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // A null feed gets past the constructor, but the first get or set then throws.
        this.feed = acceptee;
    }

    @Override
    public void set(ExtMeta value)
    {
        // Stores the given reference as is, and null included.
        this.feed.mExtMeta = value;
    }

    @Override
    public ExtMeta get()
    {
        return this.feed.mExtMeta;
    }

}
