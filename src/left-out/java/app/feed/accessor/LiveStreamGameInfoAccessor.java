/*
 * Provides get and set for the GameZoneModels.GameInfo held in the mGameInfo field of one
 * LiveStreamFeed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.gamezone.model.GameZoneModels;

public class LiveStreamGameInfoAccessor extends Accessor<GameZoneModels.GameInfo> {
    public final LiveStreamFeed feed;
    public final LiveStreamProvider holder;

    public LiveStreamGameInfoAccessor(LiveStreamProvider holder, LiveStreamFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public void set(GameZoneModels.GameInfo mGameInfo) {
        // Assigns the reference directly, so the caller's GameInfo object becomes the one the feed
        // holds.
        this.feed.mGameInfo = mGameInfo;
    }

    @Override
    public GameZoneModels.GameInfo get() {
        return this.feed.mGameInfo;
    }
}
