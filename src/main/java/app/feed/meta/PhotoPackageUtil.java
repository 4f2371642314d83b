/*
 * Converts a feed into the ClientContent.PhotoPackage used for logging. buildPhotoPackage fills
 * the index and identity, a numeric type chosen by the feed's class and image meta, and the author
 * id both as text and as a long. It also fills the exp tags and list load sequence id from
 * CommonMeta, and a share flag. getPhotoType maps each feed class to a PhotoType through a fixed
 * instanceof chain, and getUserKey forwards to FeedKeyUtil.
 */
package app.feed.meta;

import com.kuaishou.android.model.feed.AcquaintanceZoneFeed;
import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.feed.AdAggregateTemplateFeed;
import com.kuaishou.android.model.feed.AggregateLiveStreamFeed;
import com.kuaishou.android.model.feed.AggregateTemplateFeed;
import com.kuaishou.android.model.feed.ArticleFeed;
import com.kuaishou.android.model.feed.CityHotSpotFeed;
import com.kuaishou.android.model.feed.FollowingUserBannerFeed;
import com.kuaishou.android.model.feed.GzoneAggregateFeed;
import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.feed.InputTagsFeed;
import com.kuaishou.android.model.feed.InvalidFeed;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.PhotoType;
import com.kuaishou.android.model.feed.PoisFeed;
import com.kuaishou.android.model.feed.RankFeed;
import com.kuaishou.android.model.feed.RankGatherFeed;
import com.kuaishou.android.model.feed.RecommendUserFeed;
import com.kuaishou.android.model.feed.RecommendUserListFeed;
import com.kuaishou.android.model.feed.SinglePoiAggregateFeed;
import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.feed.TextBannerFeed;
import com.kuaishou.android.model.feed.TubeHomeLocalFeed;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.ShareToFollowModel;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

/**
 * 用于将 Feed对象转成统计模块的Model
 *
 */
public final class PhotoPackageUtil {

    /**
     * The index is the stored position plus one, so position 0 logs as 1; reading the position
     * throws when the feed has no CommonMeta.
     */
    public static ClientContent.PhotoPackage buildPhotoPackage(@NonNull BaseFeed feed) {
        return buildPhotoPackage(feed, FeedMetaUtil.getPosition(feed) + 1);
    }

    public static String getUserKey(BaseFeed feed) {
        return FeedKeyUtil.getUserFeedKey(feed);
    }

    @NonNull
    public static PhotoType getPhotoType(BaseFeed feed) {
        // Returned only when no branch matches.
        PhotoType result = PhotoType.UNKNOWN;
        // Branches are tried top to bottom and the first instanceof match wins, so a feed that is
        // an instance of two listed classes gets the earlier type.
        if (feed instanceof ImageFeed) {
            return PhotoType.IMAGE;
        } else if (feed instanceof VideoFeed) {
            return PhotoType.VIDEO;
        } else if (feed instanceof LiveStreamFeed) {
            return PhotoType.LIVESTREAM;
        } else if (feed instanceof CityHotSpotFeed) {
            return PhotoType.CITY_HOT_SPOT;
        } else if (feed instanceof TemplateFeed) {
            return PhotoType.TEMPLATE;
        } else if (feed instanceof RecommendUserListFeed) {
            // These two classes take their type from CommonMeta.mType rather than a fixed value,
            // which needs a CommonMeta on the feed.
            return PhotoType.fromInt(feed.get(CommonMeta.class).mType);
        } else if (feed instanceof AggregateTemplateFeed) {
            return PhotoType.fromInt(feed.get(CommonMeta.class).mType);
        } else if (feed instanceof InputTagsFeed) {
            return PhotoType.FEED_INPUT_TAGS;
        } else if (feed instanceof AdAggregateTemplateFeed) {
            return PhotoType.AD_FEED_AGGREGATE_TEMPLATE;
        } else if (feed instanceof ActivityTemplateFeed) {
            return PhotoType.ACTIVITY_TEMPLATE;
        } else if (feed instanceof TubeHomeLocalFeed) {
            return PhotoType.TUBE_HOME_LOCAL;
        } else if (feed instanceof AggregateLiveStreamFeed) {
            return PhotoType.AGGREGATE_LIVE_STREAM;
        } else if (feed instanceof TextBannerFeed) {
            return PhotoType.TEXT_BANNER_TEMPLATE;
        } else if (feed instanceof RecommendUserFeed) {
            return PhotoType.RECOMMEND_USER_TEMPLATE;
        } else if (feed instanceof ArticleFeed) {
            return PhotoType.ARTICLE_FEED;
        } else if (feed instanceof GzoneAggregateFeed) {
            return PhotoType.GZONE_AGGREGATE;
        } else if (feed instanceof RankFeed) {
            return PhotoType.RANK_FEED;
        } else if (feed instanceof FollowingUserBannerFeed) {
            return PhotoType.FOLLOWING_USER_BANNER;
        } else if (feed instanceof AcquaintanceZoneFeed) {
            return PhotoType.ACQUAINTANCE_ZONE;
        } else if (feed instanceof SinglePoiAggregateFeed) {
            return PhotoType.LOCAL_SINGLE_POI_AGGREGATE;
        } else if (feed instanceof PoisFeed) {
            return PhotoType.LOCAL_POI_FEED;
        } else if (feed instanceof InvalidFeed) {
            return PhotoType.INVALID_FEED;
        } else if (feed instanceof RankGatherFeed) {
            return PhotoType.LOCAL_RANK_GATHER;
        } else {
            return result;
        }
    }

    /**
     * The first matching case sets the type. LiveStreamFeed gives 2, and VideoFeed, ImageFeed or a
     * template gives 1, raised to 6 with an atlastype for images with atlas, long or
     * single-picture meta. ArticleFeed gives 1 with subtype 1, a MOMENT PhotoType gives 3, and
     * anything else leaves the type unset.
     */
    public static ClientContent.PhotoPackage buildPhotoPackage(@NonNull BaseFeed feed, int index) {
        ClientContent.PhotoPackage photoPackage = new ClientContent.PhotoPackage();
        photoPackage.index = index;
        photoPackage.identity = TextUtils.sanityCheckNull(feed.getId());
        if (feed instanceof LiveStreamFeed) {
            // 直播
            photoPackage.type = 2;
        } else if (feed instanceof VideoFeed || feed instanceof ImageFeed || FeedMetaUtil.isTemplate(feed)) {
            photoPackage.type = 1;
            if (feed instanceof ImageFeed) {
                ImageMeta im = feed.get(ImageMeta.class);
                // Atlas and long photos are checked first and take their type from mAtlas; only
                // otherwise does a single picture supply it. An ImageFeed with no ImageMeta stays
                // at type 1.
                if (im != null && (im.isAtlasPhotos() || im.isLongPhotos())) {
                    // 图集
                    photoPackage.type = 6;
                    photoPackage.atlastype = im.mAtlas.mType;
                } else if (im != null && im.getSinglePicture() != null) {
                    photoPackage.type = 6;
                    photoPackage.atlastype = im.getSinglePicture().mType;
                }
            }
        } else if (feed instanceof ArticleFeed) {
            photoPackage.type = 1;
            photoPackage.subtype = 1;
        } else if (FeedMetaUtil.getPhotoType(feed) == PhotoType.MOMENT) {
            photoPackage.type = 3;
        }
        // The author id goes in twice: as text, and as a long when it is non-empty and parses.
        String authorId = FeedMetaUtil.getAuthorId(feed);
        photoPackage.sAuthorId = TextUtils.sanityCheckNull(authorId);
        if (!TextUtils.isEmpty(authorId)) {
            try {
                // Example: "123" sets authorId to 123, while "abc" throws NumberFormatException,
                // which is swallowed, leaving authorId at its default while sAuthorId still holds
                // "abc".
                photoPackage.authorId = Long.valueOf(authorId);
            } catch (Exception ex) {

            }
        }
        // There is no null check here, so the feed must carry a CommonMeta.
        CommonMeta commonMeta = feed.get(CommonMeta.class);
        photoPackage.expTag = TextUtils.sanityCheckNull(commonMeta.mExpTag);
        photoPackage.serverExpTag = TextUtils.sanityCheckNull(commonMeta.mServerExpTag);
        photoPackage.llsid = TextUtils.sanityCheckNull(commonMeta.mListLoadSequenceID);

        ShareToFollowModel shareToFollowModel = FeedMetaUtil.getShareToFollowModel(feed);
        if (shareToFollowModel != null) {
            // Set to count > 0, so count 0 gives false; with no share model the field stays as
            // initialised.
            photoPackage.shareIdentify = shareToFollowModel.mCount > 0;
        }
        return photoPackage;
    }
}
