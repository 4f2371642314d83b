/*
 * Uploads an atlas post in two stages: the element files first, then the cover together with the
 * publish request. The constructor picks an IAtlasUploadSource from the UploadInfo. upload()
 * rejects a missing or invalid source, runs uploadItems() and, when that reports success, runs
 * uploadCover(). uploadItems() requests a key, sends each picture and the optional music file
 * under it, and keeps the returned keys in mPhotoKey and mMusicKey for the publish fields. Every
 * upload gets a progress listener that feeds per-index byte counts into the source and forwards
 * the overall fraction to the UploadListener until cancel() is called.
 */
package com.velbeno.gifshow.upload.atlas;

import android.text.TextUtils;

import com.velbeno.gifshow.postwork.PostExceptionDetector;
import com.velbeno.gifshow.retrofit.service.KwaiSegmentUploadService;
import com.velbeno.gifshow.upload.AtlasResponse;
import com.velbeno.gifshow.upload.IAtlasUploadSource;
import com.velbeno.gifshow.upload.IUploadInfo;
import com.velbeno.gifshow.upload.UploadInfo;
import com.velbeno.gifshow.upload.UploadManager;
import com.velbeno.gifshow.upload.UploadParamUtils;
import com.velbeno.gifshow.upload.UploadResult;
import com.velbeno.gifshow.upload.Uploader;
import com.velbeno.gifshow.upload.network.UploadApiService;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.multipart.MultipartFactory;
import com.velbeno.retrofit.multipart.OnProgressListener;
import com.velbeno.utility.Log;
import com.velbeno.utility.singleton.Singleton;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图集上传（默认实现）
 */
public class BaseAtlasUploader implements Uploader<UploadResult, UploadInfo> {
  /**
   * These are form field names sent with the publish request: the picture key, the music key and
   * the source's atlas type.
   */
  public static final String ATLAS_KEY = "atlasKey";
  public static final String ATLAS_MUSIC_KEY = "atlasMusicKey";
  public static final String ATLAS_TYPE = "atlasType";

  public static final String LOG = "AtlasUploader";

  /**
   * These are form field names for element uploads, and part names for the file bodies.
   */
  public static final String INDEX = "index";
  public static final String CRC32 = "crc32";
  public static final String KEY = "key";
  public static final String VOLUME = "volume";
  public static final String TYPE_PHOTO = "photo";
  public static final String TYPE_MUSIC = "music";

  /**
   * This service is used only for picture uploads; the key request, the music upload and the
   * publish go through mUploadApiService.
   */
  public KwaiSegmentUploadService mUploadService;

  public UploadApiService mUploadApiService = Singleton.get(UploadApiService.class);

  public UploadInfo mUploadInfo;

  public UploadManager.UploadListener mUploadListener;

  public IAtlasUploadSource mSource;

  /**
   * mCancel is set by cancel() and read in every progress callback. mSuccess is reset to true
   * before the element uploads, cleared on an element error, and emitted once all element results
   * are buffered.
   */
  public boolean mCancel;
  public boolean mSuccess;

  // 上传分段数：图片数，有音乐文件时再加一
  public int mSegmentNum;
  // 出错时的index
  public int mErrorIndex = -1;
  // 音乐文件
  public File mMusicFile;
  // 请求atlas key时返回的key
  public String mPhotoKey;
  public String mMusicKey;

  public BaseAtlasUploader(UploadInfo uploadInfo, KwaiSegmentUploadService uploadService, UploadManager.UploadListener listener) {
    mUploadInfo = uploadInfo;
    mUploadListener = listener;
    mUploadService = uploadService;

    // create may return null when the info matches no source, and upload() then fails with
    // IllegalStateException.
    mSource = create(uploadInfo);
    // 调用一下，确保uploadInfo中有这个source
    uploadInfo.setAtlasUploadSource(mSource);
  }

  /**
   * Chooses the source from the info. Mixed type 1 or 2 gives AtlasUploadSource and 3 gives
   * SinglePictureUploadSource. Otherwise a karaoke type of 2 gives KtvSongUploadSource, and
   * anything else gives null.
   */
  private BaseAtlasUploadSource create(UploadInfo info) {
    if (info.getAtlasInfo() != null) {
      int type = info.getAtlasInfo().mMixedType;
      if (type == 1 || type == 2) {
        return new AtlasUploadSource(info);
      } else if (type == 3) {
        return new SinglePictureUploadSource(info);
      }
    }

    if (info.getKtvInfo() != null && info.getKtvInfo().getKaraokeType() == 2) {
      return new KtvSongUploadSource(info);
    }

    return null;
  }

  /**
   * index selects the slot in the source's per-file byte map: pictures use their list index, music
   * the index after them, and the cover mSegmentNum. Once cancelled, the callback skips all
   * progress work and returns true at once. The listener is not notified after the info reaches
   * COMPLETE.
   */
  private OnProgressListener createProgressListener(int index) {
    return (written, total, tag) -> {
      if (mCancel) {
        return mCancel;
      }

      mSource.updateProgress(index, written);
      mUploadInfo.mProgress = mSource.getProgress();
      if (!mCancel && mUploadInfo.getStatus() != IUploadInfo.Status.COMPLETE && mUploadListener != null) {
        mUploadListener.onProgressChanged(mUploadInfo.getProgress(), mUploadInfo);
      }

      return mCancel;
    };
  }

  /**
   * 请求上传图集的key，图片和音频分别需要用
   *
   * @param count photo数
   */
  private Observable<AtlasResponse> requestAtlasKey(int count) {
    Log.i(LOG, "请求atlas key " + Thread.currentThread());
    // The start time is set synchronously on the first emission, while logging runs later on the
    // shared single thread. The final map turns the service response into the AtlasResponse.
    return mUploadApiService.atlasKey(count)
        .doOnNext(value -> mUploadInfo.mUploadStartTime = CommonUtil.now())
        .doOnNext(SingleThreadAsyncConsumer.create(value -> {
          UploadAtlasLogger.onRequestAtlasKeySuccess(value, mUploadInfo);
          Log.i(LOG, "请求atlas key成功");
        })).doOnError(SingleThreadAsyncConsumer.create((Throwable throwable) -> {
          UploadAtlasLogger.onRequestAtlasKeyFailure(mUploadInfo, throwable);
          Log.logCrashStackTrace(LOG, throwable);
        })).map(new ResponseFunction<>());
  }

  private Observable<Response<UploadResult>> uploadCover() {
    // The fields built from the upload info get the atlas type and any keys obtained earlier. An
    // empty key is left out, which is the case when no element was uploaded.
    return UploadParamUtils.generateFields(mUploadInfo)
      .flatMap((Map<String, String> fields) -> {
        fields.put(ATLAS_TYPE, String.valueOf(mSource.getAtlasType()));
        if (!TextUtils.isEmpty(mPhotoKey)) {
          fields.put(ATLAS_KEY, mPhotoKey);
        }
        if (!TextUtils.isEmpty(mMusicKey)) {
          fields.put(ATLAS_MUSIC_KEY, mMusicKey);
        }

        final File coverFile = new File(mSource.getCoverFile());
        Log.i(LOG, "上传封面 " + Thread.currentThread() + " length: "
            + coverFile.length() + " " + coverFile.getAbsolutePath());

        Map<String, RequestBody> map = MultipartFactory.convertMap2RequestBodyMap(fields);
        // The cover reports progress at index mSegmentNum, the slot right after the pictures and
        // music, matching the order of getAllFiles. Example: 3 pictures plus music give
        // mSegmentNum 4, so the cover uses index 4 of five slots.
        MultipartBody.Part part = MultipartFactory.createFileRequestBody(TYPE_PHOTO, coverFile, createProgressListener(mSegmentNum));

        PostExceptionDetector.getInstance().logEvent(PostExceptionDetector.getPostWorkCacheIdByUploadInfo(mUploadInfo), "start_publish_task");
        return mUploadApiService.atlasPublish(map, part)
              .doOnNext(SingleThreadAsyncConsumer.create((Response<UploadResult> response) -> {
                mUploadInfo.mProgress = 1.0f;
                mSource.onElementSuccess();
                mSource.onTotalSuccess();

                UploadAtlasLogger.onUploadCoverSuccess(response, mUploadInfo, coverFile);
                Log.i(LOG, "上传封面成功");
                PostExceptionDetector.getInstance().logEvent(PostExceptionDetector.getPostWorkCacheIdByUploadInfo(mUploadInfo), "end_publish_task_complete");
              })).doOnError(SingleThreadAsyncConsumer.create((Throwable throwable) -> {
                UploadAtlasLogger.onUploadCoverFail(mUploadInfo, throwable, coverFile);
                Log.logCrashStackTrace(LOG, throwable);
                PostExceptionDetector.getInstance().logEvent(PostExceptionDetector.getPostWorkCacheIdByUploadInfo(mUploadInfo), "end_publish_task_fail");
              }));

      });
  }

  private Observable<Boolean> uploadItems() {
    // mSegmentNum counts the pictures, plus one when the music path names an existing file.
    // onStart must run here, before any request, so that totals, CRCs and the byte slots are ready
    // for the progress listeners.
    final List<String> pictures = mSource.getPictureFiles();
    final int photoNum = pictures.size();
    mSegmentNum = photoNum;
    if (!TextUtils.isEmpty(mSource.getMusicFile())) {
      mMusicFile = new File(mSource.getMusicFile());
    }
    if (mMusicFile != null && mMusicFile.exists()) {
      mSegmentNum++;
    }
    Log.i(LOG, "上传资源， mSegmentNum = " + mSegmentNum);

    mSource.onStart();

    // 此处认为一定为单张图的情况
    if (mSegmentNum == 0) {
      Log.i(LOG, "单图无音乐的情况，只上传一张图片，不需要请求atlas key了");
      return Observable.just(true);
    }

    // When mSegmentNum is 0 the method has already returned true without a key request, so the
    // publish then carries neither key.
    mSuccess = true;

    mErrorIndex = -1;
    // The key is requested for photoNum items only, so music is not counted. range emits 0 to
    // mSegmentNum-1 and flatMap merges one upload per index; only the last index is music, and
    // only when mSegmentNum is photoNum + 1. Example: 2 pictures and a music file give pictures at
    // 0 and 1 and music at 2. buffer(mSegmentNum) gathers all element results into one list so a
    // single mSuccess value is emitted.
    return requestAtlasKey(photoNum)
      .flatMap((AtlasResponse atlasResponse) -> {
        mPhotoKey = atlasResponse.mKey;
        return Observable.range(0, mSegmentNum).flatMap((Integer input) -> {
          boolean isMusic =
              mSegmentNum == photoNum + 1 && input == mSegmentNum - 1 && mMusicFile != null && mMusicFile.exists();
          if (isMusic) {
            return uploadMusic(atlasResponse, input);
          } else {
            return uploadPicture(pictures, atlasResponse, input);
          }
        }).doOnError((Throwable s) -> {
          // On an element error mSuccess turns false. mErrorIndex falls back to 0 when no element
          // index has been recorded yet, and the second handler logs it asynchronously.
          Log.logCrashStackTrace(LOG, s);
          mSuccess = false;
          if (mErrorIndex < 0) {
            mErrorIndex = 0;
          }
        }).doOnError(SingleThreadAsyncConsumer.create((Throwable throwable) -> {
          UploadAtlasLogger.onUploadAtlasElementFailure(1, mUploadInfo, mErrorIndex, throwable);
          Log.logCrashStackTrace(LOG, throwable);
        })).buffer(mSegmentNum).map((List<ActionResponse> list) -> mSuccess);
      });
  }

  /**
   * 上传音乐
   *
   * @param index 表示第几个上传资源，不表示音乐文件在列表的第几个
   */
  private Observable<ActionResponse> uploadMusic(AtlasResponse atlasResponse, int index) {
    Log.i(LOG, "上传音乐 " + index + " " + Thread.currentThread() + " length: "
        + mMusicFile.length() + " " + mMusicFile.getAbsolutePath());
    Map<String, String> fields = new HashMap<>();
    // The music is filed under the atlas key from the key request. Its own key is read from the
    // response and later sent as ATLAS_MUSIC_KEY in the publish fields.
    fields.put(KEY, atlasResponse.mKey);
    fields.put(VOLUME, String.valueOf(mSource.getMusicVolume()));

    Map<String, RequestBody> fieldsBody = MultipartFactory.convertMap2RequestBodyMap(fields);
    OnProgressListener listener = createProgressListener(index);
    MultipartBody.Part file = MultipartFactory.createFileRequestBody(TYPE_MUSIC, mMusicFile, listener);
    return mUploadApiService.uploadMusic(fieldsBody, file)
        .doOnNext(SingleThreadAsyncConsumer.create(response -> {
          UploadAtlasLogger.onUploadAtlasElementSuccess(2, response, mUploadInfo, index);
          Log.i(LOG, "上传音乐成功 " + index);
        })).doOnError(SingleThreadAsyncConsumer.create((Throwable t) -> {
          UploadAtlasLogger.onUploadAtlasElementFailure(2, mUploadInfo, index, t);
          Log.logCrashStackTrace(LOG, t);
        })).map(new ResponseFunction<>())
        .doOnNext(value -> mMusicKey = value.mKey)
        .map(musicUploadResponse -> {
          // Unlike picture uploads, this success count runs synchronously inside the chain.
          mSource.onElementSuccess();
          return new ActionResponse();
        });
  }

  /**
   * 上传单张图片
   */
  private ObservableSource<? extends ActionResponse> uploadPicture(List<String> pictures, AtlasResponse atlasResponse, Integer index) {
    File image = new File(pictures.get(index));
    Log.i(LOG, "上传图片 " + index + " " + Thread.currentThread() + " length: "
        + image.length() + " " + image.getAbsolutePath());
    Map<String, String> fields = new HashMap<>();
    // Each picture carries the shared atlas key, its list index and the CRC32 computed in onStart;
    // a path without a computed CRC sends 0.
    fields.put(KEY, atlasResponse.mKey);
    fields.put(INDEX, String.valueOf(index));
    fields.put(CRC32, String.valueOf(mSource.getPictureCrc(image.getAbsolutePath())));

    Map<String, RequestBody> fieldsBody = MultipartFactory.convertMap2RequestBodyMap(fields);
    OnProgressListener listener = createProgressListener(index);
    MultipartBody.Part file = MultipartFactory.createFileRequestBody(TYPE_PHOTO, image, listener);
    return mUploadService.atlasUpload(fieldsBody, file)
        .doOnNext(SingleThreadAsyncConsumer.create(uploadPhotoResponse -> {
          mSource.onElementSuccess();
          UploadAtlasLogger.onUploadAtlasElementSuccess(1, uploadPhotoResponse, mUploadInfo, index);
          Log.i(LOG, "上传图片成功 " + index);
        })).doOnError(SingleThreadAsyncConsumer.create(e -> {
          // The failing index is recorded on the executor thread.
          mErrorIndex = index;
          Log.logCrashStackTrace(LOG, e);
        })).map(new ResponseFunction<>());
  }

  @Override
  public void cancel() {
    mCancel = true;
  }

  @Override
  public Observable<Response<UploadResult>> upload(UploadInfo uploadInfo, OnProgressListener listener) {
    // A null source from create(), or one whose isValid() fails, ends the chain with
    // IllegalStateException before any request is made.
    if (mSource == null || !mSource.isValid()) {
      Log.i(LOG, "upload invalid");
      return Observable.error(new IllegalStateException("mSource not valid "));
    }
    // The cover publish is started only after uploadItems() emits true.
    return uploadItems().flatMap((Boolean success) -> {
      if (success) {
        return uploadCover();
      }

      return null;
    });
  }
}
