/*
 * Exposes a LiveStreamFeed's game-zone corner marker as an Accessor typed on
 * GameZoneModels.GzoneLiveCornerMarker, backed directly by the feed's mCornerMarker field.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.gamezone.model.GameZoneModels;

public class LiveStreamFeedCornerMarkerAccessor extends Accessor<GameZoneModels.GzoneLiveCornerMarker> {
  public final LiveStreamProvider provider;

  public final LiveStreamFeed feed;

  @Override
  public void set(GameZoneModels.GzoneLiveCornerMarker value) {
    // Replaces the marker on the shared feed; null is stored without any check.
    feed.mCornerMarker = value;
  }

  @Override
  public GameZoneModels.GzoneLiveCornerMarker get() {
    // Returns the marker currently held by the feed, null if none was set.
    return feed.mCornerMarker;
  }

  public LiveStreamFeedCornerMarkerAccessor(LiveStreamProvider provider, LiveStreamFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}
