/*
 * Reads and writes the mPhotoTextLocationInfo field of one PhotoMeta as an
 * Accessor<PhotoTextLocationInfo>. ProfileUpdater registers it by type.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.PhotoTextLocationInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PhotoTextLocationAccessor extends Accessor<PhotoTextLocationInfo> {
    public final ProfileUpdater owner;
    public final PhotoMeta meta;
    public PhotoTextLocationAccessor(ProfileUpdater profileupdater, PhotoMeta photometa) {
        owner = profileupdater;
        meta = photometa;
    }

    @Override
    public void set(PhotoTextLocationInfo photothelocationinfo) {
        // Writes straight into the shared PhotoMeta, so any other holder of it sees the new value.
        // Null is stored as given.
        meta.mPhotoTextLocationInfo = photothelocationinfo;
    }

    @Override
    public PhotoTextLocationInfo get() {
        return meta.mPhotoTextLocationInfo;
    }
}
