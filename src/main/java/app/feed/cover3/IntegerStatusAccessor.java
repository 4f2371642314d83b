/*
 * Reads and writes the mStatus field of the held FeedUserAvatarInfo as an Integer, so a value
 * passed to set is what every later get on that instance returns.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class IntegerStatusAccessor extends Accessor<Integer> {

    public final AvatarWrapperBinder owner;
    public final FeedUserAvatarInfo avatarInfo;

    public IntegerStatusAccessor(AvatarWrapperBinder owner, FeedUserAvatarInfo avatarInfo) {
        this.owner = owner;
        this.avatarInfo = avatarInfo;
    }

    @Override
    public Integer get() {
        return this.avatarInfo.mStatus;
    }

    @Override
    public void set(Integer object) {
        this.avatarInfo.mStatus = object;
    }
}
