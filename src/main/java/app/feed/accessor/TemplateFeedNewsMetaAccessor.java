/*
 * Gives read and write access to one TemplateFeed's mNewsMeta field, and TemplateFeedWrapper
 * registers it under NewsMeta.class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.mix.NewsMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TemplateFeedNewsMetaAccessor
        extends Accessor<NewsMeta>
{   public final app.feed.accessor.TemplateFeedWrapper wrapper;
    public final TemplateFeed feed;

    public TemplateFeedNewsMetaAccessor(app.feed.accessor.TemplateFeedWrapper wrapper, TemplateFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // Both references are final and are set once, here.
        this.feed = acceptee;
    }

    @Override
    public void set(NewsMeta value)
    {
        // Overwrites the field for every accessor that shares this feed.
        this.feed.mNewsMeta = value;
    }

    @Override
    public NewsMeta get()
    {
        return this.feed.mNewsMeta;
    }

}
