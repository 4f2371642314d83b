/*
 * Reads and writes feed fields stored as typed metas on a BaseFeed, found with feed.get(type) or
 * mapped through ProviderGetters, and answers type questions with instanceof checks. Some getters
 * guard a missing meta and return null. setPosition and getPosition dereference CommonMeta
 * directly, so the feed must carry one. PhotoPackageUtil builds its log package from these
 * helpers.
 */
package app.feed.meta;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.feed.PhotoType;
import com.kuaishou.android.model.feed.PoisFeed;
import com.kuaishou.android.model.feed.SinglePoiAggregateFeed;
import com.kuaishou.android.model.feed.SurveyFeed;
import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.ImageMetaExt;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.PoiLocation;
import com.kuaishou.android.model.mix.ShareToFollowModel;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.entity.feed.KaraokeModel;
import com.velbeno.gifshow.entity.feed.KaraokeScoreInfo;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.provider.ProviderGetters;

import java.util.List;

public final class FeedMetaUtil {

    public static String getExpTag(@NonNull BaseFeed feed) {
        // A feed without CommonMeta gives a null exp tag here instead of throwing.
        CommonMeta commonMeta = feed.get(CommonMeta.class);
        return commonMeta != null ? commonMeta.mExpTag : null;
    }

    /**
     * Writes into the feed's own CommonMeta, so getPosition and PhotoPackageUtil.buildPhotoPackage
     * read the new value; it throws NullPointerException when the feed has no CommonMeta.
     */
    public static void setPosition(@NonNull BaseFeed feed, int position) {
        feed.get(CommonMeta.class).mPosition = position;
    }

    /**
     * 生成LogKey: 作者ID_单元ID_来源(来源为空时用p0)
     */
    @NonNull
    public static String buildLogKey(@NonNull BaseFeed feed) {
        // Example: author 123, CommonMeta id 456 and an empty source give "123_456_p0"; source
        // "hot" gives "123_456_hot".
        String photoSource = ProviderGetters.map(feed, CommonMeta.class, commonMeta -> commonMeta.mSource);
        return ProviderGetters.map(feed, User.class, User::getId) + "_" +
                ProviderGetters.map(feed, CommonMeta.class, commonMeta -> commonMeta.mId) + "_" +
                (TextUtils.isEmpty(photoSource) ? "p0" : photoSource);
    }

    public static ImageMeta getImageMeta(@NonNull BaseFeed feed) {
        return feed.get(ImageMeta.class);
    }

    public static KaraokeModel.KaraokeInfo getKaraokeInfo(@NonNull BaseFeed feed) {
        return ProviderGetters.map(feed, PhotoMeta.class, PhotoMeta::getKaraokeInfo);
    }

    public static KaraokeScoreInfo getKaraokeScoreInfo(@NonNull BaseFeed feed) {
        return ProviderGetters.map(feed, PhotoMeta.class, mt -> mt.mKaraokeScoreInfo);
    }

    public static String getListLoadSequenceId(@NonNull BaseFeed feed) {
        CommonMeta commonMeta = feed.get(CommonMeta.class);
        return commonMeta == null ? null : commonMeta.mListLoadSequenceID;
    }

    public static String getFeedId(@NonNull BaseFeed feed) {
        return feed.getId();
    }

    public static PhotoMeta getPhotoMeta(@NonNull BaseFeed feed) {
        return feed.get(PhotoMeta.class);
    }

    public static List<PoiLocation> getPoiLocations(@NonNull BaseFeed feed) {
        return ProviderGetters.map(feed, PoisFeed.LocationMeta.class, lc -> lc.mLocations);
    }

    /**
     * Same rule as setPosition: the CommonMeta must be present.
     */
    public static int getPosition(@NonNull BaseFeed feed) {
        return feed.get(CommonMeta.class).mPosition;
    }

    public static ShareToFollowModel getShareToFollowModel(@NonNull BaseFeed feed) {
        PhotoMeta photoMeta = feed.get(PhotoMeta.class);
        return photoMeta != null ? photoMeta.mShareToFollowModel : null;
    }

    public static List<BaseFeed> getPoiPhotos(@NonNull BaseFeed feed) {
        return ProviderGetters.map(feed, SinglePoiAggregateFeed.SinglePoi.class, sp -> sp.mPhotos);
    }

    @NonNull
    public static PhotoType getPhotoType(BaseFeed feed) {
        // Delegates to PhotoType.fromFeed, which is separate from the instanceof chain in
        // PhotoPackageUtil.getPhotoType; PhotoPackageUtil's moment check goes through this method.
        return PhotoType.fromFeed(feed);
    }

    public static User getUser(@NonNull BaseFeed feed) {
        return feed.get(User.class);
    }

    public static String getAuthorId(@NonNull BaseFeed feed) {
        User user = getUser(feed);
        return user != null ? user.getId() : null;
    }

    public static boolean isMine(@NonNull BaseFeed feed) {
        // Calls equals on the current user's id, so a feed without an author compares against null
        // and gives false; QCurrentUser.me() and its id must be non-null.
        return QCurrentUser.me().getId().equals(getAuthorId(feed));
    }

    public static boolean isPoisFeed(@NonNull BaseFeed feed) {
        return feed instanceof PoisFeed;
    }

    public static boolean isShowed(@NonNull BaseFeed feed) {
        // Goes through ProviderGetters.mapBoolean, so the result is a primitive boolean rather
        // than a possibly null object.
        return ProviderGetters.mapBoolean(feed, CommonMeta.class, commonMeta -> commonMeta.mShowed);
    }

    public static boolean isSinglePoiAggregate(@NonNull BaseFeed feed) {
        return feed instanceof SinglePoiAggregateFeed;
    }

    public static boolean isSurvey(@NonNull BaseFeed feed) {
        return feed instanceof SurveyFeed;
    }

    public static boolean isTemplate(@NonNull BaseFeed feed) {
        // Both template classes count, and PhotoPackageUtil.buildPhotoPackage relies on this to
        // give templates the same package type as videos and images.
        return feed instanceof TemplateFeed || feed instanceof ActivityTemplateFeed;
    }

    /**
     * 图集图片信息
     *
     * @param feed  feed model, not null
     * @param index 图片索引位置
     */
    public static List<CDNUrl> getAtlasCdnUrls(@NonNull BaseFeed feed, int index) {
        // Passes index through to ImageMetaExt.getAtlasPhotoCdn to pick that image's CDN list.
        return ProviderGetters.map(feed, ImageMeta.class, im -> ImageMetaExt.getAtlasPhotoCdn(im, index));
    }

    public static CoverMeta getCoverMeta(@NonNull BaseFeed feed) {
        return feed.get(CoverMeta.class);
    }

    public static ImageMeta.AtlasCoverSize[] getAtlasSizes(@NonNull BaseFeed feed) {
        return ProviderGetters.map(feed, ImageMeta.class, im -> ImageMetaExt.getAtlasSizes(im));
    }


    /**
     * 通用Meta字段
     *
     * @param feed Feed Model
     * @return common meta
     */
    @NonNull
    public static CommonMeta getCommonMeta(@NonNull BaseFeed feed) {
        // Returns feed.get(CommonMeta.class) without a check, so callers need feeds that carry a
        // CommonMeta.
        return feed.get(CommonMeta.class);
    }
}
