/*
 * Exposes one field of a LiveStreamFeed, mGzoneLiveFeedTags, through the Accessor interface: get
 * reads it and set overwrites it directly on the wrapped feed, so both calls see the same
 * reference.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.gamezone.model.GameZoneModels;

public class GzoneLiveFeedTagsAccessor extends Accessor<GameZoneModels.GzoneLiveFeedTags> {
    public GzoneLiveFeedTagsAccessor(LiveStreamProvider owner, LiveStreamFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final LiveStreamProvider owner;

    /**
     * Fixed at construction, so every call goes to this one feed.
     */
    public final LiveStreamFeed feed;

    @Override
    public void set(GameZoneModels.GzoneLiveFeedTags mGzoneLiveFeedTags) {
        feed.mGzoneLiveFeedTags = mGzoneLiveFeedTags;
    }

    @Override
    public GameZoneModels.GzoneLiveFeedTags get() {
        return feed.mGzoneLiveFeedTags;
    }
}
