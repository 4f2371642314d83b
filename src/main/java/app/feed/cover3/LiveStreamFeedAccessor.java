/*
 * Reads and writes the mLiveStreamFeed field of the held FeedUserAvatarInfo. The object is kept by
 * reference, so a set here changes what every other holder of that same instance sees.
 */
package app.feed.cover3;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamFeedAccessor extends Accessor<LiveStreamFeed> {

    public final AvatarWrapperBinder owner;
    public final FeedUserAvatarInfo avatarInfo;

    public LiveStreamFeedAccessor(AvatarWrapperBinder owner, FeedUserAvatarInfo avatarInfo) {
        this.owner = owner;
        this.avatarInfo = avatarInfo;
    }

    @Override
    public void set(LiveStreamFeed object) {
        this.avatarInfo.mLiveStreamFeed = object;
    }

    @Override
    public LiveStreamFeed get() {
        return this.avatarInfo.mLiveStreamFeed;
    }
}
