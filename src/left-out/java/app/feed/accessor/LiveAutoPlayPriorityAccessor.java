/*
 * Reads and writes the GzoneLiveAutoPlayPriority field of a LiveStreamFeed; LiveStreamProvider
 * registers it under that type.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.gamezone.model.GameZoneModels;

/**
 * Accessor of GzoneLiveAutoPlayPriority
 */
public class LiveAutoPlayPriorityAccessor
        extends Accessor<GameZoneModels.GzoneLiveAutoPlayPriority> {
    public final LiveStreamProvider provider;
    public final LiveStreamFeed feed;

    public LiveAutoPlayPriorityAccessor(LiveStreamProvider provider,
            LiveStreamFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    /**
     * Assigns straight into the feed, so the new value is what later get calls and every other
     * holder of this feed see.
     */
    @Override
    public void set(GameZoneModels.GzoneLiveAutoPlayPriority gzoneLiveAutoPlayPriority) {
        feed.mGzoneLiveAutoPlayPriority = gzoneLiveAutoPlayPriority;
    }

    @Override
    public GameZoneModels.GzoneLiveAutoPlayPriority get() {
        return feed.mGzoneLiveAutoPlayPriority;
    }

}
