/*
 * Static helpers that start image loads on a KwaiBindableImageView from feeds, users, avatar
 * sources, music and CDN URL arrays. Most methods follow one path: set a placeholder or failure
 * image if needed, turn the source into image requests, ask the view for a controller builder with
 * the caller's listener and logging info, then set the built controller, or null when no builder
 * comes back. Short overloads fill in null listener, caller info or postprocessor and delegate to
 * fuller ones, and some bindImage and bindThumb variants forward to KwaiImageViewExt. The class
 * holds no fields, so calls share no state beyond the view passed in.
 */
package com.velbeno.gifshow.image.utils;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.common.collect.Lists;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.kwai.framework.model.user.UserInfo;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageRequest;
import com.velbeno.gifshow.image.request.KwaiImageRequestGroupBuilder;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.image.tools.KwaiImageViewExt;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.users.GarneVioTargetInfo;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.UserSexUtils;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

import app.logging.image.model.ImageCallerInfo;
import app.shared.cdn.model.CdnUrlModel;
import app.ui.strings.DrawableIds;
import app.feed.config.CoverScale;
import app.feed.meta.FeedMetaUtil;
import app.feed.meta.PhotoPackageUtil;
import app.shared.user.avatar.model.AvatarSource;

import androidx.annotation.NonNull;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import g.k.g.e.s_2;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.File;
import java.util.List;

public class KwaiBindableImageViewExt {
    /**
     * Builds requests from the feed's cover meta and the given scale, showing a solid color while
     * loading. If the view returns no builder, the controller is set to null, which drops any
     * earlier load instead of leaving it bound.
     */
    public static void bindFFThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed baseFeed, @NonNull CoverScale coverScale, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, Postprocessor postprocessor, ImageCallerInfo callerInfo, int placeholderColor) {
        ImageRequest[] buildFFOrThumbRequests = CoverMetaImageRequestUtil.buildFFOrThumbRequests(FeedMetaUtil.getCoverMeta(baseFeed), coverScale, postprocessor);
        // The placeholder is set before the controller so it is already in place when the new load
        // is attached.
        kwaiBindableImageView.setPlaceHolderImage(new ColorDrawable(placeholderColor));
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, buildFFOrThumbRequests);
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * Placeholder choice uses an exact match on HeadImageSize.BIG, so every other size gets the
     * small default drawable for the user's sex; listener and caller info are passed as null.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull QCurrentUser qCurrentUser, @NonNull HeadImageSize keepSize) {
        kwaiBindableImageView.setPlaceHolderImage(keepSize == HeadImageSize.BIG ? UserSexUtils.getAvartarResourceBig(qCurrentUser.getSex()) : UserSexUtils.getAvartarResourceSmall(qCurrentUser.getSex()));
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(null, null, ImageRequestFactory.buildAvatarRequests(qCurrentUser.getAvatars(), qCurrentUser.getAvatar(), keepSize));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests != null ? buildControllerBuilderByRequests.build() : null);
    }

    /**
     * Convenience form that shows the loading spinner and passes no listener.
     */
    public static void bindImageFromPhotos(@NonNull KwaiBindableImageView kwaiBindableImageView, BaseFeed baseFeed, int index, int width) {
        bindImageFromPhotos(kwaiBindableImageView, baseFeed, index, width, true, null);
    }

    /**
     * Same flow as the QCurrentUser avatar binder, but the placeholder comes from the drawable
     * getters rather than the resource getters, and requests are built by
     * buildHeaderImageRequests, which also receives the view.
     */
    public static void bindAvatarWithCachedDrawable(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull User user, @NonNull HeadImageSize keepSize) {
        kwaiBindableImageView.setPlaceHolderImage(keepSize == HeadImageSize.BIG ? UserSexUtils.getAvatarDrawableBig(user.getSex()) : UserSexUtils.getAvatarDrawableSmall(user.getSex()));
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(null, null, ImageRequestFactory.buildHeaderImageRequests(kwaiBindableImageView, user, keepSize));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * Binds a GIF from CDN URL models with no listener or caller info; the builder gets a(true)
     * before build, and a null builder clears the controller.
     */
    public static void bindGifUrls(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull CdnUrlModel[] gifUrls) {
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(null, null, ImageRequestFactory.build(gifUrls));
        AbstractDraweeController build = buildControllerBuilderByRequests != null ? buildControllerBuilderByRequests.a(true).build() : null;
        kwaiBindableImageView.setController(build);
    }

    /**
     * Avatar at an explicit pixel size with no placeholder set here, so whatever placeholder the
     * view already has stays in effect.
     */
    public static void bindAvatarWithCustomSize(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull User user, int size, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo) {
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, ImageRequestFactory.buildAvatarImageRequestsWithCustomSize(user, size));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * Requests for the current user use the SMALL cache choice and a null final argument, with
     * both the avatar URL list and the single avatar URL as sources.
     */
    public static void bindAvatarWithCustomSize(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull QCurrentUser qCurrentUser, int size, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo) {
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, ImageRequestFactory.buildAvatarRequests(qCurrentUser.getAvatars(), qCurrentUser.getAvatar(), size, ImageRequest.CacheChoice.SMALL, null));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests != null ? buildControllerBuilderByRequests.build() : null);
    }

    /**
     * Binds one image of an atlas feed through KwaiImageRequestGroupBuilder and attaches caller
     * info describing the feed for logging. Returns without touching the view when URLs or sizes
     * are missing or index is past the end of the size array.
     */
    public static void bindImageFromPhotosByRequestGroup(@NonNull KwaiBindableImageView kwaiBindableImageView, BaseFeed baseFeed, int index, String scene, int width, boolean showSpinner, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener) {
        float rawRatio;
        float ratio;
        List<CDNUrl> cdnUrls = FeedMetaUtil.getAtlasCdnUrls(baseFeed, index);
        ImageMeta.AtlasCoverSize[] sizes = FeedMetaUtil.getAtlasCoverSizes(baseFeed);
        if (cdnUrls == null || sizes == null || index >= sizes.length) {
            return;
        }
        // Ratio is width over height; a zero height would divide by zero, so it falls back to 1.
        // Example: width 300 and height 600 give 0.5.
        if (sizes[index].mHeight != 0.0f) {
            rawRatio = sizes[index].mWidth / ((float) sizes[index].mHeight);
        } else {
            rawRatio = 1.0f;
        }
        // A zero width also gives ratio 0, which would make the resize height below divide by
        // zero; it is forced to 1 as well.
        if (rawRatio == 0.0f) {
            ratio = 1.0f;
        } else {
            ratio = rawRatio;
        }
        kwaiBindableImageView.setAspectRatio(ratio);
        // Decode height follows the ratio: width 300 with ratio 0.5 gives (int)(300 / 0.5) = 600,
        // so the decode keeps the image's shape.
        KwaiImageRequest[] buildRequests = KwaiImageRequestGroupBuilder.create().addCdnUrls(cdnUrls).setResizeOptions(width, (int) (((float) width) / ratio)).buildRequests();
        ImageCallerInfo.Builder callerInfoBuilder = ImageCallerInfo.newBuilder();
        // The AD flag is true whenever the feed holds any value under the key "AD", regardless of
        // that value.
        callerInfoBuilder.setAd(baseFeed.get("AD") != null);
        callerInfoBuilder.setPhotoId(FeedMetaUtil.getPhotoId(baseFeed));
        callerInfoBuilder.setUserId(FeedMetaUtil.getUserId(baseFeed));
        callerInfoBuilder.setFeedType(PhotoPackageUtil.getFeedType(baseFeed));
        callerInfoBuilder.setPhotoType(PhotoPackageUtil.getPhotoType(baseFeed).name());
        callerInfoBuilder.setScene(scene);
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfoBuilder.build(), buildRequests);
        // The spinner call on the hierarchy runs before setController here, but only when
        // showSpinner is true.
        if (showSpinner) {
            kwaiBindableImageView.getHierarchy().a(DrawableIds.spinner, s_2.b_2.f);
        }
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * Square music cover: size is used for both width and height.
     */
    public static void bindMusicCover(@NonNull KwaiBindableImageView kwaiBindableImageView, Music music, int size, Postprocessor postprocessor, ControllerListener controllerListener) {
        bindMusicCover(kwaiBindableImageView, music, size, size, postprocessor, controllerListener);
    }

    /**
     * Forwards with null listener and caller info.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull UserInfo userInfo, @NonNull HeadImageSize keepSize) {
        bindAvatar(kwaiBindableImageView, userInfo, keepSize, null, null);
    }

    /**
     * Forwards to KwaiImageViewExt with no postprocessor.
     */
    public static void bindImage(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed baseFeed, @NonNull CoverScale cdnEnum, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo) {
        KwaiImageViewExt.bindImage(kwaiBindableImageView, baseFeed, cdnEnum, controllerListener, callerInfo, null);
    }

    public static void bindImage(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed baseFeed, @NonNull CoverScale cdnEnum, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo, Postprocessor postprocessor) {
        KwaiImageViewExt.bindImage(kwaiBindableImageView, baseFeed, cdnEnum, controllerListener, callerInfo, postprocessor);
    }

    /**
     * Same guard and ratio rules as the request-group variant, but the view binds the atlas URLs
     * itself, with no caller info. If the guard fails, nothing on the view changes, not even the
     * aspect ratio.
     */
    public static void bindImageFromPhotos(@NonNull KwaiBindableImageView kwaiBindableImageView, BaseFeed baseFeed, int index, int width, boolean showSpinner, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener) {
        float rawRatio;
        float ratio;
        List<CDNUrl> cdnUrls = FeedMetaUtil.getAtlasCdnUrls(baseFeed, index);
        ImageMeta.AtlasCoverSize[] sizes = FeedMetaUtil.getAtlasCoverSizes(baseFeed);
        if (cdnUrls != null && sizes != null && index < sizes.length) {
            if (sizes[index].mHeight != 0.0f) {
                rawRatio = sizes[index].mWidth / ((float) sizes[index].mHeight);
            } else {
                rawRatio = 1.0f;
            }
            if (rawRatio == 0.0f) {
                ratio = 1.0f;
            } else {
                ratio = rawRatio;
            }
            kwaiBindableImageView.setAspectRatio(ratio);
            // The list is copied to an array; the resize height is width divided by the ratio, as
            // in the request-group variant.
            kwaiBindableImageView.bindUrls((CDNUrl[]) cdnUrls.toArray(new CDNUrl[0]), controllerListener, width, (int) (((float) width) / ratio));
            // Here the spinner is applied after the URLs are bound.
            if (showSpinner) {
                kwaiBindableImageView.getHierarchy().a(DrawableIds.spinner, s_2.b_2.f);
            }
        }
    }

    /**
     * Picks a cover source for a music item and falls back to the default
     * tag_music_header_default_avatar resource at the same size when there is nothing to load or
     * loading fails.
     */
    public static void bindMusicCover(@NonNull KwaiBindableImageView v, Music music, int width, int height, Postprocessor postprocessor, ControllerListener controllerListener) {
        int resource = DrawableIds.tag_music_header_default_avatar;
        final ControllerListener controllerListener2 = controllerListener;
        // With no music, the default resource is bound with a null listener, so the caller's
        // listener is never notified on this path.
        if (music == null) {
            v.bindResId(resource, width, height, postprocessor, null);
            return;
        }
        // Falls back to the default cover when loading fails, then forwards to the caller's listener.
        BaseControllerListener coverListener = new BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            // Passes the final image through to the caller's listener, if one was given.
            @Override
            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                ControllerListener listener = controllerListener2;
                if (listener != null) {
                    listener.onFinalImageSet(id, imageInfo, animatable);
                }
            }

            // On a failed load, the view is rebound to the default resource before the caller is
            // told about the failure.
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                v.bindResId(resource, width, height, postprocessor, null);
                ControllerListener listener = controllerListener2;
                if (listener != null) {
                    listener.onFailure(id, throwable);
                }
            }
        };
        // The requested size is written back into the Music object, so the caller's instance is
        // changed by this call.
        music.mCoverWidth = width;
        music.mCoverHeight = height;
        // Source order: an existing local file at mCoverPath wins; a LOCAL-type track with an
        // avatar URL comes next; otherwise CDN URLs are tried.
        if (!TextUtils.isEmpty(music.mCoverPath) && new File(music.mCoverPath).isFile()) {
            v.bindUri(SafetyUriCalls.getUriFromFile(new File(music.mCoverPath)), width, height, postprocessor, coverListener);
        } else if (music.mType == MusicType.LOCAL && !TextUtils.isEmpty(music.mAvatarUrl)) {
            v.bindUri(SafetyUriCalls.parseUriFromString(music.mAvatarUrl), width, height, postprocessor, coverListener);
        } else {
            // CDN URLs are merged from the URL list and the single avatar URL; an empty result
            // binds the default resource with no listener.
            String[] convertToUrls = CDNUtil.convertToUrls(music.mAvatarUrls, music.mAvatarUrl);
            if (convertToUrls.length > 0) {
                v.bindUrls(Lists.newArrayList(convertToUrls), width, height, postprocessor, coverListener);
            } else {
                v.bindResId(resource, width, height, postprocessor, null);
            }
        }
    }

    /**
     * Forwards with null listener and caller info.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed baseFeed, @NonNull CoverScale cdnEnum) {
        bindThumb(kwaiBindableImageView, baseFeed, cdnEnum, null, null);
    }

    /**
     * Forwards with null listener and caller info.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull User user, @NonNull HeadImageSize keepSize) {
        bindAvatar(kwaiBindableImageView, user, keepSize, null, null);
    }

    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull User user, @NonNull HeadImageSize keepSize, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo) {
        // Unlike the other avatar binders, this compares sizes numerically, so any HeadImageSize
        // at least as large as BIG gets the big placeholder.
        kwaiBindableImageView.setPlaceHolderImage(keepSize.getSize() >= HeadImageSize.BIG.getSize() ? UserSexUtils.getAvartarResourceBig(user.getSex()) : UserSexUtils.getAvartarResourceSmall(user.getSex()));
        // For a hidden user, only the placeholder stays: the controller is cleared and no request
        // is made.
        if (user.mIsHiddenUser) {
            kwaiBindableImageView.setController(null);
            return;
        }
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, ImageRequestFactory.buildHeaderImageRequests(kwaiBindableImageView, user, keepSize));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * Forwards to KwaiImageViewExt with no postprocessor.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed baseFeed, @NonNull CoverScale cdnEnum, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo) {
        KwaiImageViewExt.bindThumb(kwaiBindableImageView, baseFeed, cdnEnum, controllerListener, callerInfo, null);
    }

    /**
     * Forwards to KwaiImageViewExt with the given postprocessor.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed baseFeed, @NonNull CoverScale cdnEnum, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo, Postprocessor postprocessor) {
        KwaiImageViewExt.bindThumb(kwaiBindableImageView, baseFeed, cdnEnum, controllerListener, callerInfo, postprocessor);
    }

    /**
     * Avatar from a single URL: an empty CDN array is passed, so the request relies only on
     * headUrl.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull String headUrl, @NonNull HeadImageSize keepSize, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo) {
        // Sets a failure image rather than a placeholder, so nothing shows while loading beyond
        // what the view already holds.
        kwaiBindableImageView.setFailureImage(DrawableIds.chat_img_group_xxl);
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, ImageRequestFactory.buildAvatarRequests(new CDNUrl[0], headUrl, keepSize));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * Uses the head URL list and single URL stored on UserInfo, with the sex field choosing the
     * placeholder when the size is exactly BIG.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull UserInfo userInfo, @NonNull HeadImageSize keepSize, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo) {
        kwaiBindableImageView.setPlaceHolderImage(keepSize == HeadImageSize.BIG ? UserSexUtils.getAvartarResourceBig(userInfo.mSex) : UserSexUtils.getAvartarResourceSmall(userInfo.mSex));
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, ImageRequestFactory.buildAvatarRequests(userInfo.mHeadUrls, userInfo.mHeadUrl, keepSize));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * The caller chooses the placeholder resource directly instead of deriving it from sex.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull GarneVioTargetInfo targetInfo, @NonNull HeadImageSize keepSize, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo, @NonNull int placeHolderResId) {
        kwaiBindableImageView.setPlaceHolderImage(placeHolderResId);
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, ImageRequestFactory.buildAvatarRequests(targetInfo.mHeadUrls, targetInfo.mHeadUrl, keepSize));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * Forwards with null listener and caller info.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, String sex, String headUrl, CDNUrl[] headUrls, @NonNull HeadImageSize keepSize) {
        bindAvatar(kwaiBindableImageView, sex, headUrl, headUrls, keepSize, null, null);
    }

    /**
     * Sex, URL and URL list come in as separate arguments; requests use the SMALL cache choice
     * like the current-user custom-size binder.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, String sex, String headUrl, CDNUrl[] headUrls, @NonNull HeadImageSize keepSize, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo) {
        kwaiBindableImageView.setPlaceHolderImage(keepSize == HeadImageSize.BIG ? UserSexUtils.getAvartarResourceBig(sex) : UserSexUtils.getAvartarResourceSmall(sex));
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, ImageRequestFactory.buildAvatarRequests(headUrls, headUrl, keepSize, ImageRequest.CacheChoice.SMALL, null));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests != null ? buildControllerBuilderByRequests.build() : null);
    }

    /**
     * Forwards with null listener and caller info.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull AvatarSource avatarSource, @NonNull HeadImageSize keepSize) {
        bindAvatar(kwaiBindableImageView, avatarSource, keepSize, null, null);
    }

    /**
     * Converts the source's CdnUrlModel array into CDNUrl objects before building avatar requests.
     */
    public static void bindAvatar(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull AvatarSource avatarSource, @NonNull HeadImageSize keepSize, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo) {
        CDNUrl[] cdnUrls;
        // The placeholder is a fixed detail_avatar_secret drawable, not chosen by sex.
        kwaiBindableImageView.setPlaceHolderImage(DrawableIds.detail_avatar_secret);
        int index = 0;
        if (!ArrayUtil.isEmpty(avatarSource.headUrls)) {
            CDNUrl[] convertedUrls = new CDNUrl[avatarSource.headUrls.length];
            while (true) {
                CdnUrlModel[] headUrls = avatarSource.headUrls;
                if (index >= headUrls.length) {
                    break;
                }
                // Each converted entry keeps url, cdnId and level, and gets an empty string for
                // the third constructor argument.
                convertedUrls[index] = new CDNUrl(headUrls[index].url, headUrls[index].cdnId, "", headUrls[index].level);
                index++;
            }
            cdnUrls = convertedUrls;
        } else {
            // When ArrayUtil.isEmpty reports no head URLs, null is passed and the request relies
            // on headUrl alone.
            cdnUrls = null;
        }
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, ImageRequestFactory.buildAvatarRequests(cdnUrls, avatarSource.headUrl, keepSize));
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * Reads the cover meta from the feed and delegates to the CoverMeta overload below.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed baseFeed, @NonNull CoverScale coverScale, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo, Postprocessor postprocessor, int placeholderColor) {
        bindThumb(kwaiBindableImageView, FeedMetaUtil.getCoverMeta(baseFeed), coverScale, controllerListener, callerInfo, postprocessor, placeholderColor);
    }

    /**
     * Sized GIF binding: width and height go to ImageRequestFactory.build, otherwise the same as
     * the unsized form.
     */
    public static void bindGifUrls(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull CdnUrlModel[] gifUrls, int width, int height) {
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(null, null, ImageRequestFactory.build(gifUrls, width, height));
        AbstractDraweeController build = buildControllerBuilderByRequests != null ? buildControllerBuilderByRequests.a(true).build() : null;
        kwaiBindableImageView.setController(build);
    }

    /**
     * Builds thumbnail requests with a width capped by the scale for this cover, shown over a
     * solid color placeholder.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull CoverMeta coverMeta, @NonNull CoverScale coverScale, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener, ImageCallerInfo callerInfo, Postprocessor postprocessor, int placeholderColor) {
        // A null cover meta clears the controller and returns before the placeholder is changed.
        if (coverMeta == null) {
            kwaiBindableImageView.setController(null);
            return;
        }
        // Both the capped width and the fit flag come from the scale evaluated against this cover
        // meta.
        ImageRequest[] buildThumbRequests = CoverMetaImageRequestUtil.buildThumbRequests(coverMeta, coverScale.getCappedWidth(coverMeta), coverScale.fitToMeta(coverMeta), postprocessor);
        kwaiBindableImageView.setPlaceHolderImage(new ColorDrawable(placeholderColor));
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, callerInfo, buildThumbRequests);
        kwaiBindableImageView.setController(buildControllerBuilderByRequests != null ? buildControllerBuilderByRequests.build() : null);
    }

    /**
     * Like the first GIF binder but passes the caller's listener through.
     */
    public static void bindGifUrls(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull CdnUrlModel[] gifUrls, ControllerListener<com.facebook.imagepipeline.image.ImageInfo> controllerListener) {
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, null, ImageRequestFactory.build(gifUrls));
        AbstractDraweeController build = buildControllerBuilderByRequests != null ? buildControllerBuilderByRequests.a(true).build() : null;
        kwaiBindableImageView.setController(build);
    }
}
