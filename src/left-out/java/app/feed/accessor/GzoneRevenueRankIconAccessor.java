/*
 * Reads and writes the mGzoneLiveRevenueRankIcon field of one LiveStreamFeed for the Accessor
 * interface; nothing is cached here, so a get after any write to the feed returns the new value.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.gamezone.model.GameZoneModels;

public class GzoneRevenueRankIconAccessor extends Accessor<GameZoneModels.GzoneLiveRevenueRankIcon> {
    public GzoneRevenueRankIconAccessor(LiveStreamProvider owner, LiveStreamFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final LiveStreamProvider owner;

    public final LiveStreamFeed feed;

    /**
     * Null is stored as given, and a later get then returns null.
     */
    @Override
    public void set(GameZoneModels.GzoneLiveRevenueRankIcon mGzoneLiveRevenueRankIcon) {
        feed.mGzoneLiveRevenueRankIcon = mGzoneLiveRevenueRankIcon;
    }

    @Override
    public GameZoneModels.GzoneLiveRevenueRankIcon get() {
        return feed.mGzoneLiveRevenueRankIcon;
    }
}
