/*
 * Registers accessors over a single PhotoMeta on an AccessorWrapper, so that its music, location,
 * share, survey, relation tag and video quality parts, and the PhotoMeta itself, can be reached
 * through the wrapper. Every accessor gets this updater and the same PhotoMeta, so they all work
 * on one shared instance. wrap and init hand off to AccessorFactory with this provider.
 */
package app.feed.cover3;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import com.kuaishou.android.model.mix.PhotoDisplayLocationInfo;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.PhotoTextLocationInfo;
import com.kuaishou.android.model.mix.ShareToFollowModel;
import com.kuaishou.android.model.mix.SurveyMeta;
import com.kuaishou.android.model.mix.VideoQualityInfo;
import com.kuaishou.android.model.music.Music;

public final class ProfileUpdater implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper accessorwrapper, PhotoMeta photometa) {
        accessorwrapper.putByType(Music.class, (MusicAccessor)new MusicAccessor(this, photometa));
        accessorwrapper.putByType(PhotoDisplayLocationInfo.class, (PhotoDisplayLocationAccessor)new PhotoDisplayLocationAccessor(this, photometa));
        accessorwrapper.putByType(PhotoTextLocationInfo.class, (PhotoTextLocationAccessor)new PhotoTextLocationAccessor(this, photometa));
        accessorwrapper.putByType(ShareToFollowModel.class, (ShareToFollowModelAccessor)new ShareToFollowModelAccessor(this, photometa));
        accessorwrapper.putByType(SurveyMeta.class, (SurveyMetaAccessor2)new SurveyMetaAccessor2(this, photometa));
        // Both tag accessors are UserRelationTag accessors, so they are keyed by name rather than
        // by type, which keeps them apart.
        accessorwrapper.putByName("detailRelationTag", (DetailRelationTagAccessor)new DetailRelationTagAccessor(this, photometa));
        accessorwrapper.putByName("feedRelationTag", (FeedRelationTagAccessor)new FeedRelationTagAccessor(this, photometa));
        accessorwrapper.putByType(VideoQualityInfo.class, (VideoQualityInfoAccessor)new VideoQualityInfoAccessor(this, photometa));
        // Only this last registration sits inside the try. An IllegalArgumentException from an
        // earlier put propagates, while one thrown here leaves the eight accessors already added
        // in place.
        try
        {
            accessorwrapper.putByType(PhotoMeta.class, (PhotoMetaAccessor)new PhotoMetaAccessor(this, photometa));
            return;
        }
        // a rejected PhotoMeta registration is ignored
        catch (IllegalArgumentException illegalargumentexception) { return; }
    }

    @Override
    public void addToWrapper(AccessorWrapper accessorwrapper, Object obj) {
        // Any object other than a PhotoMeta fails this cast with ClassCastException.
        addToWrapper(accessorwrapper, (PhotoMeta)obj);
    }

    @Override
    public AccessorWrapper wrap(Object obj) {
        return AccessorFactory.createWrapper(this, obj);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
