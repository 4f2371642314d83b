/*
 * Wraps one PhotoMeta's mShareToFollowModel field as an Accessor<ShareToFollowModel>. get returns
 * the field, and set overwrites it in place with no null check.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.ShareToFollowModel;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ShareToFollowModelAccessor extends Accessor<ShareToFollowModel> {
    public final ProfileUpdater owner;
    /**
     * This PhotoMeta is shared with the other accessors that ProfileUpdater builds for it.
     */
    public final PhotoMeta meta;
    public ShareToFollowModelAccessor(ProfileUpdater profileupdater, PhotoMeta photometa) {
        owner = profileupdater;
        meta = photometa;
    }

    @Override
    public void set(ShareToFollowModel sharetofollowmodel) {
        meta.mShareToFollowModel = sharetofollowmodel;
    }

    @Override
    public ShareToFollowModel get() {
        return meta.mShareToFollowModel;
    }
}
