/*
 * Exposes the FeedUserAvatarInfo itself as a read-only accessor: get returns the object given at
 * construction, and no set is overridden here.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class FeedUserAvatarInfoAccessor extends Accessor<FeedUserAvatarInfo> {

    public final AvatarWrapperBinder owner;
    public final FeedUserAvatarInfo avatarInfo;

    public FeedUserAvatarInfoAccessor(AvatarWrapperBinder owner, FeedUserAvatarInfo avatarInfo) {
        this.owner = owner;
        this.avatarInfo = avatarInfo;
    }

    @Override
    public FeedUserAvatarInfo get() {
        return this.avatarInfo;
    }
}
