/*
 * Exposes a PhotoMeta's mUserDetailTag as a UserRelationTag accessor. get and set work on that
 * field directly, so a change is seen by every holder of the same PhotoMeta.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.UserRelationTag;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class DetailRelationTagAccessor extends Accessor<UserRelationTag> {
    public final ProfileUpdater owner;
    public final PhotoMeta meta;
    public DetailRelationTagAccessor(ProfileUpdater profileupdater, PhotoMeta photometa) {
        owner = profileupdater;
        meta = photometa;
    }

    @Override
    public void set(UserRelationTag userrelationtag) {
        // A null argument is stored as given.
        meta.mUserDetailTag = userrelationtag;
    }

    @Override
    public UserRelationTag get() {
        return meta.mUserDetailTag;
    }
}
