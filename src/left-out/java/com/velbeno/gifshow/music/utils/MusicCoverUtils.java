/*
 * Builds small round cover bitmaps for music items. getCircleCoverBitmap(Music) looks for the
 * cover in the Fresco cache first, then fetches the first cover request over the network and
 * blocks until it is decoded, and falls back to a bundled default avatar; cropCircleBitmap then
 * scales the result into a circle. The String overload decodes a local file instead and masks it
 * with cropBitmap. Both croppers output an ARGB_8888 square of MUISC_COVER_DISK_SIDE_LENGTH pixels
 * whose corners stay transparent.
 */
package com.velbeno.gifshow.music.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.image.FrescoUtils;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.TextUtils;

import app.ui.strings.DrawableIds;
import common.utility.app.context.AppContextHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Arrays;

public class MusicCoverUtils {
  /**
   * Side lengths in pixels, converted from dp once when the class loads; the 28 dp value sets the
   * size of every cropped output.
   */
  public static final int MUISC_COVER_DISK_SIDE_LENGTH = CommonUtil.dip2px(28.0f);
  public static final int MUSIC_COVER_SIDE_LENGTH_110 = CommonUtil.dip2px(110.0f);
  public static final int MUSIC_COVER_SIDE_LENGTH_60 = CommonUtil.dip2px(60.0f);

  /**
   * A BitmapDrawable's own bitmap is returned directly, so the result is shared with the drawable.
   * Any other drawable is rendered at its intrinsic size into a new bitmap. A non-positive width
   * or height throws IllegalArgumentException, which the network path turns into an error that
   * getCircleCoverBitmap catches.
   */
  public static Bitmap convertDrawable2Bitmap(Drawable drawable) {
    if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      throw new IllegalArgumentException("wrong size");
    }
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Masks by drawing a filled circle first and then the source with SRC_IN, which keeps source
   * pixels only where the circle is opaque. The source is stretched to fill the square, so a
   * non-square cover is distorted rather than cut.
   */
  public static Bitmap cropBitmap(Bitmap srcBitmap) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    Bitmap result = Bitmap.createBitmap(MUISC_COVER_DISK_SIDE_LENGTH, MUISC_COVER_DISK_SIDE_LENGTH, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    canvas.drawCircle((float) (MUISC_COVER_DISK_SIDE_LENGTH / 2), (float) (MUISC_COVER_DISK_SIDE_LENGTH / 2), (float) (MUISC_COVER_DISK_SIDE_LENGTH / 2), paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(srcBitmap, null, new Rect(0, 0, MUISC_COVER_DISK_SIDE_LENGTH, MUISC_COVER_DISK_SIDE_LENGTH), paint);
    return result;
  }

  public static Bitmap cropCircleBitmap(Bitmap srcBitmap) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    Bitmap result = Bitmap.createBitmap(MUISC_COVER_DISK_SIDE_LENGTH, MUISC_COVER_DISK_SIDE_LENGTH, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    BitmapShader bitmapShader = new BitmapShader(srcBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    // Separate x and y factors map the whole source onto the square. For example, a 168 by 84
    // source with an 84 px side gives sx 0.5 and sy 1.0.
    float sx = ((float) MUISC_COVER_DISK_SIDE_LENGTH) / ((float) srcBitmap.getWidth());
    float sy = ((float) MUISC_COVER_DISK_SIDE_LENGTH) / ((float) srcBitmap.getHeight());
    Matrix matrix = new Matrix();
    matrix.postScale(sx, sy);
    bitmapShader.setLocalMatrix(matrix);
    paint.setShader(bitmapShader);
    // Filling the circle with the shader paints source pixels inside it and leaves the rest
    // transparent.
    canvas.drawCircle((float) (MUISC_COVER_DISK_SIDE_LENGTH / 2), (float) (MUISC_COVER_DISK_SIDE_LENGTH / 2), (float) (MUISC_COVER_DISK_SIDE_LENGTH / 2), paint);
    return result;
  }

  public static Bitmap getCircleCoverBitmap(Music music) {
    // The cache is tried first. A fetch that fails with IllegalArgumentException counts as a miss,
    // and the default avatar covers both misses.
    Bitmap bitmap = getMusicCoverBitmapFromFrescoCache(music);
    if (bitmap == null) {
      try {
        bitmap = getMusicCoverFromNetWork(music);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
        bitmap = null;
      }
    }
    if (bitmap == null) {
      bitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.tag_music_header_default_avatar);
    }
    return cropCircleBitmap(bitmap);
  }

  /**
   * Tries each request in order and returns the first bitmap already in the cache; returns null
   * when nothing is cached or there are no requests.
   */
  public static Bitmap getMusicCoverBitmapFromFrescoCache(Music music) {
    ImageRequest[] imageRequestArray = getMusicCoverImageRequeset(music);
    if (!ArrayUtil.isEmpty(imageRequestArray)) {
      for (ImageRequest imageRequest : imageRequestArray) {
        Bitmap bitmap = FrescoUtils.getBitmapFromCacheSyn(imageRequest);
        if (bitmap != null) {
          return bitmap;
        }
      }
    }
    return null;
  }

  /**
   * Blocks the calling thread until the image for the first request is decoded or fails; only that
   * first request is tried. Returns null below API 11 or when no request can be built.
   */
  @TargetApi(11)
  public static Bitmap getMusicCoverFromNetWork(Music music) {
    if (Build.VERSION.SDK_INT < 11) {
      return null;
    }
    ImageRequest[] imageRequestArray = getMusicCoverImageRequeset(music);
    if (ArrayUtil.isEmpty(imageRequestArray)) {
      return null;
    }
    final ImageRequest imageRequest = imageRequestArray[0];
    final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
    // blockingFirst rethrows the IllegalArgumentException passed to onError, which is how a
    // failure reaches the caller.
    return (Bitmap) Observable.create(new ObservableOnSubscribe<Bitmap>() {
      public void subscribe(final ObservableEmitter<Bitmap> emitter) {
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
          protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            emitter.onError(new IllegalArgumentException());
          }

          protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            // A result that is not final, or that is missing, is reported as a failure.
            if (!dataSource.isFinished() || !dataSource.hasResult()) {
              emitter.onError(new IllegalArgumentException());
              return;
            }
            CloseableReference<CloseableImage> closeableImage = (CloseableReference) dataSource.getResult();
            try {
              emitter.onNext(MusicCoverUtils.convertDrawable2Bitmap(FrescoUtils.createDrawable(closeableImage)));
              emitter.onComplete();
            } catch (RuntimeException e) {
              emitter.onError(new IllegalArgumentException(e));
            } finally {
              // The image reference is closed whether or not the conversion succeeded.
              CloseableReference.closeSafely(closeableImage);
            }
          }
        }, AsyncTask.THREAD_POOL_EXECUTOR);
      }
    }).blockingFirst();
  }

  /**
   * A zero cover width or height is replaced by the 60 dp side before the requests are built from
   * the music's avatar URLs.
   */
  public static ImageRequest[] getMusicCoverImageRequeset(Music music) {
    int coverWidth = music.mCoverWidth;
    int coverHeight = music.mCoverHeight;
    if (coverWidth == 0) {
      coverWidth = MUSIC_COVER_SIDE_LENGTH_60;
    }
    if (coverHeight == 0) {
      coverHeight = MUSIC_COVER_SIDE_LENGTH_60;
    }
    return ImageRequestFactory.build(Arrays.asList(CDNUtil.convertToUrls(music.mAvatarUrls, music.mAvatarUrl)), coverWidth, coverHeight, null);
  }

  public static Bitmap getCircleCoverBitmap(String coverFilePath) {
    Bitmap bitmap = null;
    if (!TextUtils.isEmpty(coverFilePath)) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The first pass reads only the image bounds; the second pass decodes the pixels.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(coverFilePath, options);
      if (options.outWidth > MUSIC_COVER_SIDE_LENGTH_60) {
        options.outWidth = MUSIC_COVER_SIDE_LENGTH_60;
      }
      if (options.outHeight > MUSIC_COVER_SIDE_LENGTH_60) {
        options.outHeight = MUSIC_COVER_SIDE_LENGTH_60;
      }
      options.inJustDecodeBounds = false;
      bitmap = BitmapFactory.decodeFile(coverFilePath, options);
    }
    // An empty path and an undecodable file both end up with the default avatar.
    if (bitmap == null) {
      bitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.tag_music_header_default_avatar);
    }
    return cropBitmap(bitmap);
  }
}
