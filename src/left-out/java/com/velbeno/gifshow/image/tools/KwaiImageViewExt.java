/*
 * Turns a feed's cover metadata or a local QMedia into image requests and binds them to Kwai image
 * views through a pipeline controller. Each feed method first reads the cover meta and returns
 * without touching the view when it is null. Otherwise it sets a color placeholder, builds an
 * ordered request array, and either clears the controller when no request exists or builds one
 * that shows the first loadable request and reuses the view's current controller. Local media
 * binding picks among a saved thumbnail, the raw path, a cached sized thumbnail and a file URI,
 * and lazily stores the media's aspect ratio so the scale type can be applied.
 */
package com.velbeno.gifshow.image.tools;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.CoverMetaExt;
import com.velbeno.gifshow.image.tools.ImageSource;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.image.HorizontalCoverBlurSquareProcessor;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageRequest;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.request.KwaiImageRequestGroupBuilder;
import com.velbeno.gifshow.image.utils.CoverMetaImageRequestUtil;
import com.velbeno.gifshow.image.utils.ImageScaleTypeUtil;
import com.velbeno.gifshow.image.utils.MediaUtils;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.SafetyUriCalls;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.Postprocessor;

import app.feed.config.CoverScale;
import app.feed.cover3.PhotoFeedUtils;
import app.feed.meta.FeedMetaUtil;
import app.feed.meta.PhotoPackageUtil;
import com.zensarel.hlg.R;
import theme.daynight.DayNightUtil;

import app.base.kit.image.ImageInfo2;
import app.base.kit.image.ThumbnailFileHelper;

import java.io.File;

/**
 * Has no fields and every member is a static method, so callers share no state through this class.
 */
public final class KwaiImageViewExt {

    /**
     * Binds cover thumbnails with no postprocessor, and unlike the feed-cover overloads it
     * attaches no ImageInfo2, controller listener or request listener.
     */
    public static void bindCoverThumb(@NonNull KwaiImageView kwaiImageView,
                                      @NonNull BaseFeed feed,
                                      @NonNull CoverScale coverScale) {
        CoverMeta coverMeta = FeedMetaUtil.getCoverMeta(feed);
        if (coverMeta == null) {
            return;
        }
        // The placeholder is set after this, even when the array is empty, so a cover with no
        // usable URLs still shows its meta color.
        ImageRequest[] requests = CoverMetaImageRequestUtil.buildCoverThumbRequests(coverMeta, coverScale, null);
        kwaiImageView.setPlaceHolderImage(new ColorDrawable(coverMeta.mColor));
        // Setting a null controller instead of leaving the old one keeps a previous image from
        // staying on a reused view.
        if (requests.length <= 0) {
            kwaiImageView.setController(null);
            return;
        }

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.d();
        controllerBuilder.setOldController(kwaiImageView.getController())
                .setOldController(kwaiImageView.getController())
                .setFirstAvailableImageRequests(requests, false);
        kwaiImageView.setController(controllerBuilder.build());
    }

    /**
     * Fills media.mRatio only while it is still 0.0 and scaleType is nonzero, trying the media's
     * own thumbnail file first and then the given file. The ratio is written back into the media,
     * so later calls skip the file read. If neither file exists the ratio stays 0 and is passed on
     * unchanged.
     */
    public static void setScaleType(KwaiBindableImageView kwaiBindableImageView, QMedia media, File file, int scaleType) {
        BitmapFactory.Options options;
        if (media.mRatio == 0.0f && scaleType != 0) {
            if (media.mThumbnailFile != null && media.mThumbnailFile.exists()) {
                options = new BitmapFactory.Options();
                // With only bounds decoding, decodeFile loads no pixels and just fills outWidth
                // and outHeight for the ratio.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(media.mThumbnailFile.getAbsolutePath(), options);
                media.mRatio = MediaUtils.getRatio(options.outWidth, options.outHeight, 0);
            } else if (file != null && file.exists()) {
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                media.mRatio = MediaUtils.getRatio(options.outWidth, options.outHeight, 0);
            }
        }
        // Runs on every path, including scaleType 0, where the stored ratio is used as it is.
        ImageScaleTypeUtil.setImageScale(kwaiBindableImageView, media.mRatio, scaleType);
    }

    /**
     * Defaults z to false, so no blur postprocessor is added.
     */
    public static void bindFeedCover(@NonNull KwaiImageView kwaiImageView,
                                     @NonNull BaseFeed feed,
                                     @NonNull CoverScale coverScale,
                                     ControllerListener<ImageInfo> controllerListener) {
        bindFeedCover(kwaiImageView, feed, false, coverScale, controllerListener);
    }

    /**
     * Passes a null request listener.
     */
    public static void bindFeedCover(@NonNull KwaiImageView kwaiImageView,
                                     @NonNull BaseFeed feed,
                                     boolean z,
                                     @NonNull CoverScale coverScale,
                                     ControllerListener<ImageInfo> controllerListener) {
        bindFeedCover(kwaiImageView, feed, z, coverScale, controllerListener, null);
    }

    /**
     * Request and controller building is delegated to getFeedCoverController with the view's
     * current controller for reuse. If that returns null because no request could be built, the
     * view's controller is cleared while the meta color placeholder is still applied.
     */
    public static void bindFeedCover(@NonNull KwaiImageView kwaiImageView,
                                     @NonNull BaseFeed feed,
                                     boolean z,
                                     @NonNull CoverScale coverScale,
                                     ControllerListener<ImageInfo> controllerListener,
                                     RequestListener requestListener) {
        CoverMeta coverMeta = FeedMetaUtil.getCoverMeta(feed);

        if (coverMeta == null) {
            return;
        }
        DraweeController feedCoverController = getFeedCoverController(feed, coverScale, controllerListener, requestListener, kwaiImageView.getController(), z);

        kwaiImageView.setPlaceHolderImage(new ColorDrawable(coverMeta.mColor));
        kwaiImageView.setController(feedCoverController);
    }

    // 创建图片
    public static DraweeController getFeedCoverController(@NonNull BaseFeed feed,
                                                          @NonNull CoverScale coverScale,
                                                          ControllerListener<ImageInfo> controllerListener,
                                                          RequestListener requestListener,
                                                          DraweeController oldController,
                                                          boolean z) {
        // A null meta gives a null controller, so callers outside bindFeedCover must handle null.
        CoverMeta coverMeta = FeedMetaUtil.getCoverMeta(feed);

        if (coverMeta == null) {
            return null;
        }
        // When z is true the requests get a HorizontalCoverBlurSquareProcessor seeded with the
        // meta color; when false the postprocessor is null.
        HorizontalCoverBlurSquareProcessor horizontalCoverBlurSquareProcessor = z ? new HorizontalCoverBlurSquareProcessor(coverMeta.mColor) : null;

        // Width is capped by the scale and height is fitted to the meta, and the request listener
        // goes to the builder with them.
        KwaiImageRequest[] imageRequests = CoverMetaImageRequestUtil.getAdOrThumbRequestsBuilder(coverMeta)
                .setResizeOptions(coverScale.getCappedWidth(coverMeta), coverScale.fitToMeta(coverMeta))
                .setPostprocessor(horizontalCoverBlurSquareProcessor)
                .setRequestListener(requestListener)
                .buildRequests();
        // An empty array returns null so the caller's setController clears the view.
        if (imageRequests.length <= 0) {
            return null;
        }

        ImageInfo2.ImageInfoBuilder newBuilder = ImageInfo2.newBuilder();
        // Only the first request's URI is recorded, so the info names the preferred source even
        // when a later fallback is the one shown. The ad flag is true whenever the feed holds any
        // value under "AD".
        ImageInfo2 imageInfo = newBuilder.setSource(ImageSource.FEED_COVER)
                .setUrl(imageRequests[0].getSourceUri().toString())
                .setId(feed.getId())
                .setAnchorPath(coverMeta.mAnchorPath)
                .setIsAd(feed.get("AD") != null)
                .setListLoadSequenceId(FeedMetaUtil.getListLoadSequenceId(feed))
                .setPhotoType(PhotoPackageUtil.getPhotoType(feed).name())
                .build();

        PipelineDraweeControllerBuilder create = Fresco.d();
        // Each step is cast back to PipelineDraweeControllerBuilder so the chain keeps the
        // pipeline builder's type. Passing the old controller lets the builder reuse it instead of
        // creating a new one.
        PipelineDraweeControllerBuilder imageInfo2 = (PipelineDraweeControllerBuilder) create.a(imageInfo);
        PipelineDraweeControllerBuilder controllerListener2 = (PipelineDraweeControllerBuilder) imageInfo2.setControllerListener(controllerListener);
        PipelineDraweeControllerBuilder oldController2 = (PipelineDraweeControllerBuilder) controllerListener2.setOldController(oldController);
        PipelineDraweeControllerBuilder pipelineControllerBuilder = (PipelineDraweeControllerBuilder) oldController2.setFirstAvailableImageRequests(imageRequests, false);
        DraweeController build = pipelineControllerBuilder.build();
        return build;
    }

    /**
     * Defaults isCard to false, so the recorded URL is the first non-null ad cover thumbnail.
     */
    public static void bindFeedCover(@NonNull KwaiImageView kwaiImageView,
                                     @NonNull BaseFeed feed,
                                     Postprocessor postprocessor,
                                     @NonNull CoverScale coverScale,
                                     ControllerListener<ImageInfo> controllerListener) {
        bindFeedCover(kwaiImageView, feed, postprocessor, coverScale, controllerListener, false);
    }

    /**
     * isCard only changes which URL is written into the image info. The loaded requests come from
     * buildCoverThumbRequests with the given postprocessor in both cases.
     */
    public static void bindFeedCover(@NonNull KwaiImageView kwaiImageView,
                                     @NonNull BaseFeed feed,
                                     Postprocessor postprocessor,
                                     @NonNull CoverScale coverScale,
                                     ControllerListener<ImageInfo> controllerListener,
                                     boolean isCard) {
        CoverMeta coverMeta = FeedMetaUtil.getCoverMeta(feed);
        if (coverMeta != null) {
            ImageInfo2.ImageInfoBuilder newBuilder;
            String coverThumbUrl;
            ImageInfo2 build;
            if (isCard) {
                newBuilder = ImageInfo2.newBuilder();
                // When ArrayUtil reports the thumbnail array empty, the recorded URL is the empty
                // string rather than null.
                coverThumbUrl = ArrayUtil.isEmpty(coverMeta.mCoverThumbnailUrls) ? "" : coverMeta.mCoverThumbnailUrls[0].getUrl();
                build = newBuilder.setSource(ImageSource.FEED_COVER).setUrl(coverThumbUrl).setId(feed.getId()).setAnchorPath(coverMeta.mAnchorPath).setIsAd(feed.get("AD") != null).setListLoadSequenceId(FeedMetaUtil.getListLoadSequenceId(feed)).build();
            } else {
                newBuilder = ImageInfo2.newBuilder();
                coverThumbUrl = CoverMetaExt.getFirstNonNullAdsCoverThumbUrl(coverMeta);
                build = newBuilder.setSource(ImageSource.FEED_COVER).setUrl(coverThumbUrl).setId(feed.getId()).setAnchorPath(coverMeta.mAnchorPath).setIsAd(feed.get("AD") != null).setListLoadSequenceId(FeedMetaUtil.getListLoadSequenceId(feed)).build();
            }
            ImageRequest[] buildCoverThumbRequests = CoverMetaImageRequestUtil.buildCoverThumbRequests(coverMeta, coverScale, postprocessor);
            // DayNightUtil chooses between a fixed color resource and the meta color. The other
            // binders here always use a meta color.
            kwaiImageView.setPlaceHolderImage(new ColorDrawable(DayNightUtil.pickDayOrNight(
                    kwaiImageView.getContext().getResources().getColor(R.color.s_2B2B2F), coverMeta.mColor)));
            // An empty request array clears the controller instead of building one with nothing to
            // load.
            if (buildCoverThumbRequests.length <= 0) {
                kwaiImageView.setController(null);
                return;
            }
            PipelineDraweeControllerBuilder create = Fresco.d();
            PipelineDraweeControllerBuilder imageInfo = (PipelineDraweeControllerBuilder) create.a(build);
            PipelineDraweeControllerBuilder controllerListener2 = (PipelineDraweeControllerBuilder) imageInfo.setControllerListener(controllerListener);
            PipelineDraweeControllerBuilder oldController = (PipelineDraweeControllerBuilder) controllerListener2.setOldController(kwaiImageView.getController());
            PipelineDraweeControllerBuilder pipelineControllerBuilder = (PipelineDraweeControllerBuilder) oldController.setFirstAvailableImageRequests(buildCoverThumbRequests, false);
            DraweeController build2 = pipelineControllerBuilder.build();
            kwaiImageView.setController(build2);
        }
    }

    /**
     * Always uses CoverScale.THIRD and buildThumbRequests with no postprocessor. The image info
     * records the single mCoverThumbnailUrl field rather than a URL taken from the built requests.
     */
    public static void bindPymkCover(@NonNull KwaiImageView kwaiImageView,
                                     @NonNull BaseFeed feed) {
        CoverMeta coverMeta = FeedMetaUtil.getCoverMeta(feed);
        if (coverMeta == null) {
            return;
        }

        // Set before the requests are built, so the color shows even when the method then clears
        // the controller.
        kwaiImageView.setPlaceHolderImage(new ColorDrawable(coverMeta.mColor));

        ImageInfo2.ImageInfoBuilder imageInfoBuilder = ImageInfo2.newBuilder();
        ImageInfo2 imageInfo = imageInfoBuilder.setSource(ImageSource.FEED_COVER)
                .setUrl(coverMeta.mCoverThumbnailUrl)
                .setId(feed.getId())
                .setAnchorPath(coverMeta.mAnchorPath)
                .setIsAd(feed.get("AD") != null)
                .setListLoadSequenceId(FeedMetaUtil.getListLoadSequenceId(feed))
                .build();

        ImageRequest[] requests = CoverMetaImageRequestUtil.buildThumbRequests(coverMeta, CoverScale.THIRD, null);
        if (requests.length <= 0) {
            kwaiImageView.setController(null);
            return;
        }

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.d();
        controllerBuilder.a(imageInfo)
                .setOldController(kwaiImageView.getController())
                .setFirstAvailableImageRequests(requests, false);
        kwaiImageView.setController(controllerBuilder.build());
    }

    /**
     * Passes a null postprocessor.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed feed,
                                 @NonNull CoverScale coverScale, ControllerListener<ImageInfo> controllerListener, ImageInfo2 imageInfo2) {
        bindThumb(kwaiBindableImageView, feed, coverScale, controllerListener, imageInfo2, null);
    }

    /**
     * The placeholder color comes from the feed's common meta, not the cover meta read above. The
     * view builds the controller builder from the requests, and when it returns null the
     * controller is cleared rather than built.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView,
                                 @NonNull BaseFeed feed,
                                 @NonNull CoverScale coverScale,
                                 ControllerListener<ImageInfo> controllerListener,
                                 ImageInfo2 imageInfo2,
                                 Postprocessor postprocessor) {
        CoverMeta coverMeta = FeedMetaUtil.getCoverMeta(feed);
        if (coverMeta == null) {
            return;
        }
        ImageRequest[] buildCoverThumbRequests = CoverMetaImageRequestUtil.buildCoverThumbRequests(coverMeta, coverScale, postprocessor);

        kwaiBindableImageView.setPlaceHolderImage(new ColorDrawable(FeedMetaUtil.getCommonMeta(feed).mColor));
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, imageInfo2, buildCoverThumbRequests);
        kwaiBindableImageView.setController(buildControllerBuilderByRequests == null ? null : buildControllerBuilderByRequests.build());
    }

    /**
     * Returns an empty array rather than null when there is no cover meta, so callers can test
     * length directly. The requests are resized like getFeedCoverController's, but with a
     * caller-chosen postprocessor and no request listener.
     */
    public static ImageRequest[] buildCoverThumbRequests(@NonNull BaseFeed feed,
                                                         @NonNull CoverScale coverScale,
                                                         Postprocessor postprocessor) {
        CoverMeta coverMeta = FeedMetaUtil.getCoverMeta(feed);
        if (coverMeta == null) {
            return new ImageRequest[0];
        }
        return CoverMetaImageRequestUtil.getAdOrThumbRequestsBuilder(coverMeta)
                .setResizeOptions(coverScale.getCappedWidth(coverMeta), coverScale.fitToMeta(coverMeta))
                .setPostprocessor(postprocessor)
                .buildRequests();
    }

    /**
     * Passes a null controller listener.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull QMedia media,
                                 int width, int height, int scaleType, Postprocessor postprocessor) {
        bindThumb(kwaiBindableImageView, media, width, height, scaleType, postprocessor, null);
    }

    /**
     * Defaults scaleType to 0, which skips the ratio decode in setScaleType.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull QMedia media,
                                 int width, int height, Postprocessor postprocessor) {
        bindThumb(kwaiBindableImageView, media, width, height, 0, postprocessor);
    }

    /**
     * Branch order matters: type 1 with an existing saved thumbnail binds that file; type 0 binds
     * the raw path; anything else looks for a cached thumbnail sized width by height and finally
     * falls back to the media file's URI. For example, a type 1 media whose thumbnail file is
     * missing reaches the cached-thumbnail lookup. The postprocessor is applied only on that last
     * fallback.
     */
    public static void bindThumb(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull QMedia media,
                                 int width, int height, int scaleType, Postprocessor postprocessor,
                                 ControllerListener controllerListener) {
        if (media.type == 1 && media.mThumbnailFile != null && media.mThumbnailFile.exists()) {
            // A null file limits the ratio decode to mThumbnailFile, which was just checked to
            // exist.
            setScaleType(kwaiBindableImageView, media, null, scaleType);
            kwaiBindableImageView.bindFile(media.mThumbnailFile, width, height, controllerListener);
            return;
        }
        if (media.type == 0) {
            // Type 0 never decodes bounds, so a zero ratio stays zero here.
            ImageScaleTypeUtil.setImageScale(kwaiBindableImageView, media.mRatio, scaleType);
            kwaiBindableImageView.bindUri(Uri.fromFile(new File(media.path)), width, height, true, controllerListener);
            return;
        }
        File mediaFile = new File(media.path);
        // The lookup depends on the requested size as well as the media file, so another width or
        // height can miss an existing thumbnail.
        File thumbnailFile = ThumbnailFileHelper.getThumbnailFile(mediaFile, width, height);
        if (thumbnailFile.exists()) {
            // The ratio is read from the cached thumbnail only when the media has no thumbnail
            // file of its own.
            setScaleType(kwaiBindableImageView, media, thumbnailFile, scaleType);
            kwaiBindableImageView.bindFile(thumbnailFile, width, height, controllerListener);
            return;
        }
        kwaiBindableImageView.bindUri(SafetyUriCalls.getUriFromFile(mediaFile), width, height, postprocessor, controllerListener);
    }

    public static void bindImage(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed feed,
                                 @NonNull CoverScale coverScale, ControllerListener<ImageInfo> controllerListener,
                                 ImageInfo2 imageInfo2) {
        bindImage(kwaiBindableImageView, feed, coverScale, controllerListener, imageInfo2, null);
    }

    /**
     * Loads full cover requests rather than thumbnails, choosing the request source by whether the
     * feed has an edit time.
     */
    public static void bindImage(@NonNull KwaiBindableImageView kwaiBindableImageView, @NonNull BaseFeed feed,
                                 @NonNull CoverScale coverScale, ControllerListener<ImageInfo> controllerListener,
                                 ImageInfo2 imageInfo2, Postprocessor postprocessor) {
        AbstractDraweeControllerBuilder buildController;
        CoverMeta meta = FeedMetaUtil.getCoverMeta(feed);
        if (meta == null) {
            return;
        }
        ImageRequest[] requests;
        // Feeds with an edit time build requests straight from mCoverUrls. Both branches read the
        // cover meta, so without it the view is not touched.
        if (PhotoFeedUtils.hasEditTime(feed)) {
            // The resize uses the same capped width and fitted height as the thumbnail builders,
            // with the caller's postprocessor.
            requests = KwaiImageRequestGroupBuilder.create()
                    .addCdnUrls(meta.mCoverUrls)
                    .setResizeOptions(coverScale.getCappedWidth(meta), coverScale.fitToMeta(meta))
                    .setPostprocessor(postprocessor)
                    .buildRequests();
            buildController = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, imageInfo2, requests);
        } else {
            requests = CoverMetaImageRequestUtil.buildCoverRequests(meta, coverScale, postprocessor);//获取封面信息
            buildController = kwaiBindableImageView.buildControllerBuilderByRequests(controllerListener, imageInfo2, requests);
        }
        if (buildController != null) {
            // The in-memory thumbnail requests are passed only when a builder exists, so a null
            // builder leaves the view with no controller.
            buildController.c(CoverMetaImageRequestUtil.buildThumbInMemoryRequests(meta));
        }
        kwaiBindableImageView.setController(buildController == null ? null : buildController.build());
    }

}
