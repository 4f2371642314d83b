/*
 * Static facade for building Fresco requests. Plain URL and CDN overloads delegate to
 * BaseImageRequestFactory, while avatar, background and blurred-avatar requests go through
 * KwaiImageRequestGroupBuilder, with the CDN URLs added before the single fallback URL. Avatar
 * sizes come from HeadImageSize or, when a view's explicit layout size is available, from
 * KSAvatarSizeHelper; one value serves as both the CDN size and the square resize target. Avatar
 * cache keys use a fixed prefix through BaseImageRequestFactory. One method builds a
 * DraweeController directly for a blurred, downsampled local file.
 */
package com.velbeno.gifshow.image.tools;

import android.graphics.BitmapFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import proto.model.cdn.url.CdnUrlModel;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.request.KwaiImageRequestGroupBuilder;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.transformation.BlurPostprocessor;
import com.velbeno.utility.SafetyUriCalls;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ImageRequestFactory {

    /**
     * Requires a non-null array. Each model's url field is copied unchanged, and entries that
     * fromUrl cannot parse are dropped later.
     */
    public static List<String> convertCDNUrlsToUrls(CdnUrlModel[] cdnUrlModels) {
        List<String> list = new ArrayList<>();
        for (CdnUrlModel item : cdnUrlModels) {
            list.add(item.url);
        }
        return list;
    }

    @NonNull
    public static ImageRequest[] build(CdnUrlModel[] cdnUrls) {
        // The null check comes before conversion, because convertCDNUrlsToUrls would fail on a
        // null array.
        if (cdnUrls == null) {
            return new ImageRequest[]{};
        }
        return BaseImageRequestFactory.build(convertCDNUrlsToUrls(cdnUrls), 0, 0, null);
    }

    @NonNull
    public static ImageRequest[] build(CdnUrlModel[] cdnUrls, int resizeWidth, int resizeHeight) {
        if (cdnUrls == null) {
            return new ImageRequest[]{};
        }
        return BaseImageRequestFactory.build(convertCDNUrlsToUrls(cdnUrls), resizeWidth, resizeHeight, null);
    }

    /**
     * These overloads only forward; null handling and defaults are those of
     * BaseImageRequestFactory.
     */
    @NonNull
    public static ImageRequest[] build(CDNUrl[] cdnUrls) {
        return BaseImageRequestFactory.build(cdnUrls);
    }

    @NonNull
    public static ImageRequest[] build(CDNUrl[] cdnUrls, Postprocessor postprocessor) {
        return BaseImageRequestFactory.build(cdnUrls, postprocessor);
    }

    @NonNull
    public static ImageRequest[] build(CDNUrl[] cdnUrls, int resizeWidth, int resizeHeight) {
        return BaseImageRequestFactory.build(cdnUrls, resizeWidth, resizeHeight);
    }

    @NonNull
    public static ImageRequest[] build(Iterable<String> urls) {
        return BaseImageRequestFactory.build(urls);
    }

    @NonNull
    public static ImageRequest[] build(Iterable<String> urls, int resizeWidth, int resizeHeight,
                                       Postprocessor postprocessor) {
        return BaseImageRequestFactory.build(urls, resizeWidth, resizeHeight, postprocessor);
    }

    public static @NonNull
    ImageRequest[] buildRequests(CDNUrl[] imageUrls, String photoId,
                                 @NonNull String avatarStart, int width, int height,
                                 Postprocessor postprocessor) {
        return BaseImageRequestFactory.buildRequests(imageUrls, photoId,
                avatarStart, width, height, postprocessor);
    }

    public static @NonNull
    ImageRequest[] buildRequests(CDNUrl[] imageUrls, String photoId,
                                 @NonNull String avatarStart,
                                 Priority priority, ImageRequest.CacheChoice cacheChoice, int specialSize,
                                 int width, int height, Postprocessor postprocessor) {
        return BaseImageRequestFactory.buildRequests(imageUrls, photoId, avatarStart, priority,
                cacheChoice, specialSize, width, height, postprocessor);
    }

    /**
     * 构造当前user头像的request
     *
     * @param user user的信息model
     * @param size 头像的尺寸
     * @return 可用于image加载的合法的requests列表。
     */
    public static @NonNull
    ImageRequest[] buildHeaderImageRequests(@NonNull User user, @NonNull HeadImageSize size) {
        // With a null view, the size always comes from HeadImageSize.
        return buildHeaderImageRequests(null, user, size);
    }

    /**
     * 构造当前登录user头像的request
     *
     * @param user user的信息model
     * @param size 头像的尺寸
     * @return 可用于image加载的合法的requests列表。
     */
    public static @NonNull
    ImageRequest[] buildHeaderImageRequests(@NonNull QCurrentUser user, @NonNull HeadImageSize size) {
        // The current user always uses the SMALL cache, whereas the User overloads choose a cache
        // based on follow state.
        return KwaiImageRequestGroupBuilder.create()
                .addCdnUrls(user.getAvatars())
                .addUrl(user.getAvatar())
                .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                .setCdnSize(size.getSize())
                .setResizeOptions(size.getSize(), size.getSize())
                .buildRequests();
    }

    /**
     * 构造当前user头像的request
     *
     * @param view 当前imageView，用于根据布局参数LayoutParams的大小选择头像尺寸
     * @param user user的信息model
     * @param size 头像的尺寸
     * @return 可用于image加载的合法的requests列表。
     */
    public static @NonNull
    ImageRequest[] buildHeaderImageRequests(KwaiBindableImageView view, @NonNull User user, @NonNull HeadImageSize size) {
        // Zero means no size has been chosen from the view yet.
        int imageSize = 0;
        // The view's layout size is consulted only when the HeadImageSize asks for adjustment.
        if (view != null && size.needAdjustSize()) {
            android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative, so only explicit pixel sizes are used.
            if (layoutParams.width > 0 && layoutParams.height > 0) {
                // The larger side selects a configured bucket. For example, 120x90 params call
                // generateAvatarSize(120), which can return -1 when no valid config exists.
                imageSize = KSAvatarSizeHelper.generateAvatarSize(Math.max(layoutParams.width, layoutParams.height));
            }
        }
        // Falls back to HeadImageSize when there is no view, no adjustment, no explicit layout
        // size, or the helper returned -1.
        if (imageSize <= 0) {
            imageSize = size.getSize();
        }
        return KwaiImageRequestGroupBuilder.create()
                .addCdnUrls(user.getAvatars())
                .addUrl(user.getAvatar())
                .setCacheChoice(user.isFollowingOrFollowRequesting() ? ImageRequest.CacheChoice.SMALL : ImageRequest.CacheChoice.DEFAULT)
                .setCdnSize(imageSize)
                .setResizeOptions(imageSize, imageSize)
                .buildRequests();
    }

    /**
     * 构造指定尺寸的user头像的request
     *
     * @param user user的信息model
     * @param size 头像的尺寸
     * @return 可用于image加载的合法的requests列表。
     */
    @NonNull
    public static ImageRequest[] buildAvatarImageRequestsWithCustomSize(@NonNull User user, int size) {
        // Same chain as the view-based header request, but the caller supplies the pixel size
        // directly.
        return KwaiImageRequestGroupBuilder.create()
                .addCdnUrls(user.getAvatars())
                .addUrl(user.getAvatar())
                .setCacheChoice(user.isFollowingOrFollowRequesting() ? ImageRequest.CacheChoice.SMALL : ImageRequest.CacheChoice.DEFAULT)
                .setCdnSize(size)
                .setResizeOptions(size, size)
                .buildRequests();
    }

    /**
     * 构造当前user背景图片的request
     *
     * @param user user的信息model
     * @return 可用于image加载的合法的requests列表。
     */
    public static @NonNull
    ImageRequest[] buildUserBackgroundRequests(@NonNull User user) {
        // Background requests set no size, resize or cache choice, so pipeline defaults apply.
        return KwaiImageRequestGroupBuilder.create()
                .addCdnUrls(user.getBackgroundUrls())
                .addUrl(user.getBackgroundUrl())
                .buildRequests();
    }

    /**
     * 构造头像的request
     *
     * @param cdnUrls 头像图片支持的CDN地址
     * @param photoUrl 头像图片的默认地址
     * @param size 头像的尺寸
     * @return 可用于image加载的合法的requests列表。
     */
    public static @NonNull
    ImageRequest[] buildAvatarRequests(CDNUrl[] cdnUrls, String photoUrl, @NonNull HeadImageSize size) {
        // Delegates using the pixel value of the HeadImageSize.
        return buildAvatarRequests(cdnUrls, photoUrl, size.getSize(), null, null);
    }

    /**
     * 构造头像模糊图片的request
     *
     * @param cdnUrls 头像图片支持的CDN地址
     * @param photoUrl 头像图片的默认地址
     * @param size 头像的尺寸
     * @return 可用于image加载的合法的requests列表。
     */
    @NonNull
    public static  ImageRequest[] buildBlurHeaderImageRequests(CDNUrl[] cdnUrls, String photoUrl, @NonNull HeadImageSize size) {
        // Resizes to a size-by-size square and then applies a blur with a fixed radius of 5.
        return KwaiImageRequestGroupBuilder.create()
                .addCdnUrls(cdnUrls)
                .addUrl(photoUrl)
                .setCdnSize(size.getSize())
                .setResizeOptions(size.getSize(), size.getSize())
                .setPostprocessor(new BlurPostprocessor(5))
                .buildRequests();
    }

    /**
     * 构造在feed流展示的用户头像的request，使用MEDIUM优先级
     *
     * @param user user的信息model
     * @return 可用于image加载的合法的requests列表。
     */
    @NonNull
    public static ImageRequest[] buildFeedHeaderImageRequests(@NonNull User user) {
        // Feed avatars always use the SMALL head size and MEDIUM priority.
        HeadImageSize size = HeadImageSize.SMALL;
        return KwaiImageRequestGroupBuilder.create()
                .addCdnUrls(user.getAvatars())
                .addUrl(user.getAvatar())
                .setRequestPriority(Priority.MEDIUM)
                .setCacheChoice(user.isFollowingOrFollowRequesting() ? ImageRequest.CacheChoice.SMALL : ImageRequest.CacheChoice.DEFAULT)
                .setCdnSize(size.getSize())
                .setResizeOptions(size.getSize(), size.getSize())
                .buildRequests();
    }

    /**
     * 构造对应头像的缓存的key
     *
     * @param cdnUrls 头像图片支持的CDN地址
     * @param photoUrl 头像图片的默认地址
     * @param size 头像的尺寸
     * @return 缓存的key
     */
    public static @NonNull
    String generateHeaderImageCacheKey(CDNUrl[] cdnUrls, String photoUrl, HeadImageSize size) {
        return generateHeaderImageCacheKey(cdnUrls, photoUrl, size.getSize());
    }

    public static @NonNull
    String generateHeaderImageCacheKey(CDNUrl[] cdnUrls, String photoUrl, int size) {
        // For example, URL "u" and size 80 give "user_avatar_u_80", the same key that the List
        // overload produces for equal contents.
        return BaseImageRequestFactory.generateCacheKeyWithCustomSize(
                "user_avatar_", cdnUrls, photoUrl, size);
    }

    /**
     * 构造对应头像的缓存的key
     *
     * @param cdnUrls 头像图片支持的CDN地址
     * @param photoUrl 头像图片的默认地址
     * @param size 头像的尺寸
     * @return 缓存的key
     */
    public static @NonNull
    String generateHeaderImageCacheKey(List<CDNUrl> cdnUrls, String photoUrl, HeadImageSize size) {
        return BaseImageRequestFactory.generateCacheKeyWithCustomSize(
                "user_avatar_", cdnUrls, photoUrl, size.getSize());
    }


    /**
     * 构造头像的request
     *
     * @param cdnUrl 头像图片的CDN地址
     * @param photoId 头像图片的默认地址
     * @param size 头像的尺寸
     * @param cacheChoice 缓存策略（未使用）
     * @param postProcessor 后处理processor（未使用）
     * @return 可用于image加载的合法的requests列表。
     */
    public static @NonNull ImageRequest[] buildAvatarRequests(CDNUrl[] cdnUrl, String photoId, @NonNull HeadImageSize size,
                                                              ImageRequest.CacheChoice cacheChoice, Postprocessor postProcessor) {

        return buildAvatarRequests(cdnUrl, photoId, size.getSize(), cacheChoice, postProcessor);
    }

    /**
     * 构造头像的request
     *
     * @param cdnUrls   头像图片的CDN地址
     * @param photoId   头像图片的默认地址
     * @param size      头像的尺寸
     * @param cacheChoice 缓存策略（未使用）
     * @param postProcessor 后处理processor（未使用）
     * @return 可用于image加载的合法的requests列表。
     */
    public static @NonNull ImageRequest[] buildAvatarRequests(CDNUrl[] cdnUrls, String photoId, int size,
                                                              ImageRequest.CacheChoice cacheChoice, Postprocessor postProcessor) {
        KwaiImageRequestGroupBuilder builder = KwaiImageRequestGroupBuilder.create()
                .addCdnUrls(cdnUrls)
                .addUrl(photoId)
                .setCdnSize(size)
                .setResizeOptions(size, size);
        return builder.buildRequests();
    }

    // 按采样率缩小并模糊本地图片，复用旧的controller
    public static DraweeController buildResizeBlurController(DraweeController oldController, @NonNull String path, int blurRadius, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds allocates no pixels and just fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(SafetyUriCalls.getUriFromFile(new File(path)));
        builder.setPostprocessor(new BlurPostprocessor(blurRadius));
        // sampleSize must be non-zero. For example, a 4000x3000 file with sampleSize 4 gives
        // 1000x750. A failed bounds decode yields non-positive sizes, so no resize is set.
        int width = options.outWidth / sampleSize;
        int height = options.outHeight / sampleSize;
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }

        // Passing the old controller lets Fresco reuse it when possible instead of creating a new
        // one.
        return Fresco.newDraweeControllerBuilder().setOldController(oldController)
                .setImageRequest(builder.build())
                .build();
    }

}
