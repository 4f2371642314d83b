/*
 * Hands out the PhotoMeta it was built with as an Accessor<PhotoMeta>, so callers reach the whole
 * object. Only get is overridden here.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PhotoMetaAccessor extends Accessor<PhotoMeta> {
    public final ProfileUpdater owner;
    public final PhotoMeta meta;
    public PhotoMetaAccessor(ProfileUpdater profileupdater, PhotoMeta photometa) {
        owner = profileupdater;
        meta = photometa;
    }

    @Override
    public PhotoMeta get() {
        return meta;
    }
}
