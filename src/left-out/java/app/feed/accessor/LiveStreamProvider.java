/*
 * Builds the accessor set for a LiveStreamFeed: each addByType call binds one field type (common,
 * cover, ext and news meta, play config, game zone corner marker, game info, tags, revenue icon
 * and auto-play priority, stream model, user, video quality, voice party meta, crop window) to an
 * accessor holding this provider and the given feed, plus one entry keyed by name. Wrapper lookups
 * by those classes then reach fields of that feed. The untyped overload casts and forwards, and
 * createWrapper and init hand this provider to AccessorFactory.
 */
package app.feed.accessor;

import com.kuaishou.android.live.model.LiveStreamModel;
import com.kuaishou.android.live.model.QLivePlayConfig;
import com.kuaishou.android.live.model.VoicePartyMeta;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.NewsMeta;
import com.kuaishou.android.model.mix.VideoQualityInfo;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.gamezone.model.GameZoneModels;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

/**
 * Accessor wrapper for LiveStreamFeed
 */
public final class LiveStreamProvider implements AccessorProvider {
    public final void addToWrapper(AccessorWrapper wrapper, final LiveStreamFeed feed) {
        // Registered under the string key "AD" by name rather than by class, the one entry in this
        // method added that way.
        wrapper.addByName("AD", new LiveStreamAdAccessor(this, feed));
        wrapper.addByType(CommonMeta.class, new LiveStreamCommonMetaAccessor(this, feed));
        wrapper.addByType(QLivePlayConfig.class, new LivePlayConfigAccessor(this, feed));
        wrapper.addByType(GameZoneModels.GzoneLiveCornerMarker.class, new LiveCornerMarkerAccessor(this, feed));
        wrapper.addByType(CoverMeta.class, new LiveStreamCoverMetaAccessor(this, feed));
        wrapper.addByType(CoverPicRecommendedCropWindow.class, new LiveStreamCropWindowAccessor(this, feed));
        wrapper.addByType(ExtMeta.class, new LiveStreamExtMetaAccessor(this, feed));
        wrapper.addByType(GameZoneModels.GameInfo.class, new LiveGameInfoAccessor(this, feed));
        // Binds LiveAutoPlayPriorityAccessor, which reads and writes
        // feed.mGzoneLiveAutoPlayPriority directly.
        wrapper.addByType(GameZoneModels.GzoneLiveAutoPlayPriority.class,
                new LiveAutoPlayPriorityAccessor(this, feed));
        wrapper.addByType(GameZoneModels.GzoneLiveFeedTags.class, new LiveFeedTagsAccessor(this, feed));
        wrapper.addByType(GameZoneModels.GzoneLiveRevenueRankIcon.class,
                new LiveRevenueRankIconAccessor(this, feed));
        wrapper.addByType(LiveStreamModel.class, new LiveStreamModelAccessor(this, feed));
        wrapper.addByType(NewsMeta.class, new LiveStreamNewsMetaAccessor(this, feed));
        wrapper.addByType(User.class, new LiveStreamUserAccessor(this, feed));
        wrapper.addByType(VideoQualityInfo.class, new LiveVideoQualityAccessor(this, feed));
        wrapper.addByType(VoicePartyMeta.class, new LiveVoicePartyMetaAccessor(this, feed));
        // The feed's own type goes last inside a try; an IllegalArgumentException from it is
        // dropped, so all earlier registrations are kept.
        try {
            wrapper.addByType(LiveStreamFeed.class, new LiveStreamFeedAccessor(this, feed));
        } catch (IllegalArgumentException e) {
        }

    }

    /**
     * Any bean that is not a LiveStreamFeed fails the cast with ClassCastException.
     */
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object bean) {
        addToWrapper(wrapper, (LiveStreamFeed) bean);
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
