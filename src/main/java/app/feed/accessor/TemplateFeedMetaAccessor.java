/*
 * Gives get and set access to the TemplateFeedMeta that one TemplateFeed keeps in its
 * mTemplateFeedModel field, and TemplateFeedWrapper registers it under TemplateFeedMeta.class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.mix.TemplateFeedMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TemplateFeedMetaAccessor
        extends Accessor<TemplateFeedMeta>
{   public final app.feed.accessor.TemplateFeedWrapper wrapper;
    public final TemplateFeed feed;

    public TemplateFeedMetaAccessor(app.feed.accessor.TemplateFeedWrapper wrapper, TemplateFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is kept by reference, so edits reach the caller's object.
        this.feed = acceptee;
    }

    @Override
    public void set(TemplateFeedMeta value)
    {
        // The field written is mTemplateFeedModel, not a field named after the type.
        this.feed.mTemplateFeedModel = value;
    }

    @Override
    public TemplateFeedMeta get()
    {
        return this.feed.mTemplateFeedModel;
    }

}
