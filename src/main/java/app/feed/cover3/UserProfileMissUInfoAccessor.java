/*
 * Gets and sets the mMissUInfo field of the FeedUserAvatarInfo passed at construction. The object
 * is kept by reference, so a set through this accessor changes that instance for every other
 * holder, including the sibling accessors built alongside it.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.kuaishou.android.model.user.UserProfileMissUInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class UserProfileMissUInfoAccessor extends Accessor<UserProfileMissUInfo> {

    public final AvatarWrapperBinder owner;
    public final FeedUserAvatarInfo avatarInfo;

    public UserProfileMissUInfoAccessor(AvatarWrapperBinder owner, FeedUserAvatarInfo avatarInfo) {
        this.owner = owner;
        this.avatarInfo = avatarInfo;
    }

    @Override
    public void set(UserProfileMissUInfo object) {
        this.avatarInfo.mMissUInfo = object;
    }

    @Override
    public UserProfileMissUInfo get() {
        return this.avatarInfo.mMissUInfo;
    }
}
