/*
 * Binds the mVideoQualityInfo field of one PhotoMeta to an Accessor<VideoQualityInfo>. Reads
 * return the field as it stands, and writes replace it on the shared PhotoMeta.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.VideoQualityInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoQualityInfoAccessor extends Accessor<VideoQualityInfo> {
    public final ProfileUpdater owner;
    public final PhotoMeta meta;
    public VideoQualityInfoAccessor(ProfileUpdater profileupdater, PhotoMeta photometa) {
        owner = profileupdater;
        meta = photometa;
    }

    @Override
    public void set(VideoQualityInfo videoqualityinfo) {
        meta.mVideoQualityInfo = videoqualityinfo;
    }

    @Override
    public VideoQualityInfo get() {
        // Null comes back when the field holds no value.
        return meta.mVideoQualityInfo;
    }
}
