/*
 * Fills an AccessorWrapper for one VideoFeed with accessors for its ad entry, metas, user, avatar
 * info and the feed itself, each holding this provider and the feed. It also pulls in accessors of
 * two nested beans, PhotoMeta and FeedUserAvatarInfo, by asking the Accessors registry for their
 * own providers and having them add to the same wrapper. The untyped overload casts and forwards;
 * createWrapper and init pass this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.AdBusinessInfoMeta;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.kuaishou.android.model.mix.GzoneMeta;
import com.kuaishou.android.model.mix.LivePlaybackMeta;
import com.kuaishou.android.model.mix.NewsMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.PromotionTagModel;
import com.kuaishou.android.model.mix.SeriesMeta;
import com.kuaishou.android.model.mix.TubeMeta;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kuaishou.android.model.paycourse.PayVideoMeta;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessors;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * Accessor wrapper for VideoFeed
 */
public final class VideoFeedProvider implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, final VideoFeed feed) {
        // Keyed by the name "AD" rather than a class, unlike the other entries this method adds
        // directly.
        wrapper.addByName("AD", new VideoFeedAdAccessor(this, feed));
        wrapper.addByType(AdBusinessInfoMeta.class, new VideoFeedBusinessInfoAccessor(this, feed));
        wrapper.addByType(CommonMeta.class, new VideoFeedCommonMetaAccessor(this, feed));
        wrapper.addByType(CoverMeta.class, new VideoFeedCoverMetaAccessor(this, feed));
        wrapper.addByType(CoverPicRecommendedCropWindow.class, new VideoFeedCropWindowAccessor(this, feed));
        wrapper.addByType(ExtMeta.class, new VideoFeedExtMetaAccessor(this, feed));
        wrapper.addByType(GzoneMeta.class, new VideoGzoneMetaAccessor(this, feed));
        wrapper.addByType(LivePlaybackMeta.class, new VideoLivePlaybackMetaAccessor(this, feed));
        wrapper.addByType(NewsMeta.class, new VideoNewsMetaAccessor(this, feed));
        wrapper.addByType(PayVideoMeta.class, new VideoPayVideoMetaAccessor(this, feed));
        wrapper.addByType(PhotoMeta.class, new VideoPhotoMetaAccessor(this, feed));
        // Only a non-null PhotoMeta is handed on: its provider, looked up from the instance, adds
        // that meta's own accessors to this same wrapper; with a null meta nothing beyond the
        // PhotoMeta accessor is added.
        if (feed.mPhotoMeta != null) {
            Accessors.getInstance().getProvider(feed.mPhotoMeta).addToWrapper(wrapper, feed.mPhotoMeta);
        }
        wrapper.addByType(PromotionTagModel.class, new PlayListPromotionTagAccessor(this, feed));
        wrapper.addByType(SeriesMeta.class, new SeriesMetaAccessor(this, feed));
        wrapper.addByType(TubeMeta.class, new TubeMetaAccessor(this, feed));
        wrapper.addByType(User.class, new VideoFeedUserAccessor(this, feed));
        wrapper.addByType(FeedUserAvatarInfo.class, new VideoFeedAvatarAccessor(this, feed));
        // Same nesting for the avatar info: its provider adds accessors for the current
        // mUserAvatarInfo, and the step is skipped when that field is null.
        if (feed.mUserAvatarInfo != null) {
            Accessors.getInstance().getProvider(feed.mUserAvatarInfo).addToWrapper(wrapper, feed.mUserAvatarInfo);
        }
        wrapper.addByType(VideoMeta.class, new VideoMetaAccessor(this, feed));
        // The VideoFeed's own type comes last; an IllegalArgumentException from it is caught and
        // dropped, so all earlier entries remain.
        try {
            wrapper.addByType(VideoFeed.class, new VideoFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {
        }

    }

    /**
     * Throws ClassCastException for a bean that is not a VideoFeed.
     */
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object bean) {
        addToWrapper(wrapper, (VideoFeed) bean);
    }

    @Override
    public AccessorWrapper createWrapper(Object bean) {
        return AccessorFactory.createWrapper(this, bean);
    }

    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
