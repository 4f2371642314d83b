/*
 * Routes the media a user picked in an album screen to one of three outcomes: handing the list
 * back to the calling activity, opening the photo editor, or opening the mixed video import
 * editor. The photo routes run PhotoMovieLoader, which measures the images on a background thread.
 * For multi-photo or very tall single-photo jobs it submits a crop job to
 * MultiplePhotosWorkManager. It then blocks on mPhotosWorkCountdownLatch until the EventBus
 * handler, on the main thread, sees that job's result. The constructor registers with EventBus, so
 * onDestroy must be called to unregister, and onResume clears mProcessed so a new selection can be
 * handled.
 */
package com.velbeno.gifshow.camera.record.album;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.melrivan.model.VideoContextUtils;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.log.ForegroundTimeCalculator;
import com.velbeno.gifshow.log.VideoProduceTime;
import com.velbeno.gifshow.media.util.MediaLocationRetriever;
import com.velbeno.gifshow.model.MixImportParams;
import com.velbeno.gifshow.model.MultiplePhotosProject;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.MultiplePhotosHelper;
import com.velbeno.gifshow.util.MultiplePhotosWorkManager;
import com.velbeno.gifshow.util.ProgressDialogAsyncTask;
import com.velbeno.gifshow.util.intent.IntentPassThroughUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Dimension;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.plugin.PluginManager;

import g.s.c.e.d.EditSessionHolder;
import g.u.s.a.j.toast.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectedMediasHandler {
    /**
     * Request code for starting the editor when the loader has no callback; the mixed import route
     * uses 771 instead.
     */
    public static final int REQ_PREVIEW_PHOTO = 770;
    public static final String TAG = "SelectedMediasHandler";

    /**
     * Created with a count of 1 by each loader run in onPreExecute. The loader's background thread
     * waits on it, and the event handler counts it down on Prepared, Failed or Canceled for the
     * matching work id.
     */
    public CountDownLatch mPhotosWorkCountdownLatch;
    /**
     * Set by the event handler only on Prepared, nulled on failure or cancel and in onPreExecute;
     * a non-null value is what allows atlas upload in the editor parameters.
     */
    public MultiplePhotosProject mPhotosProject;

    public String mInitialCaption;
    public VideoContext mVideoContext;
    public String mImmutableText;
    /**
     * Elapsed-realtime stamp taken when processing starts, passed to the editor as the next-click
     * start time.
     */
    public long mNextClickStartTime;
    public Bundle mExtraInfo;

    @NonNull
    public FragmentActivity mActivity;
    public String mTaskId;
    public String mTag;

    public boolean mFinishAfterCrop = false;

    /**
     * Id returned by MultiplePhotosWorkManager for the current crop job; crop events carrying any
     * other id are ignored.
     */
    public long mPhotosCropWorkId;

    /**
     * Set true once the editor intent has been built, so repeated process calls return early until
     * onResume resets it.
     */
    public volatile boolean mProcessed = false;

    @NonNull
    public final ForegroundTimeCalculator mForegroundTimeCalculator = new ForegroundTimeCalculator();

    /**
     * Registers with EventBus at construction, so crop events can arrive as soon as the object
     * exists; onDestroy is the matching unregister.
     */
    public SelectedMediasHandler(@NonNull FragmentActivity activity) {
        EventBus.getDefault().register(this);

        mActivity = activity;
        if (mActivity.getIntent() != null) {
            mExtraInfo = mActivity.getIntent().getExtras();
        }
        if (mExtraInfo != null) {
            mImmutableText = mExtraInfo.getString("immutable_text");
            mInitialCaption = mExtraInfo.getString("share_initial_caption");
            String videoContext = mExtraInfo.getString("VIDEO_CONTEXT");
            // A missing or malformed VIDEO_CONTEXT leaves mVideoContext null; a JSON error is only
            // logged, and the loader later creates a fresh VideoContext.
            if (!TextUtils.isEmpty(videoContext)) {
                try {
                    mVideoContext = VideoContext.fromJSON(new JSONObject(videoContext));
                } catch (JSONException e) {
                    Log.e(TAG, "String to VideoContext exception", e);
                }
            }
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MultiplePhotosWorkManager.CropPhotoWorkEvent event) {
        // Several crop jobs may be running, so only the job this handler submitted is acted on.
        if (event.getCropWorkInfo().getCropWorkId() != mPhotosCropWorkId) {
            return;
        }
        switch (event.getEventType()) {
            case Prepared: {
                // Counting down releases the waiting loader thread whether the job succeeded or
                // not. onPostExecute also runs on the main thread after this handler, so it sees
                // the project assigned on the next line.
                if (mPhotosWorkCountdownLatch != null) {
                    mPhotosWorkCountdownLatch.countDown();
                }
                mPhotosProject = event.getPhotosProject();
                break;
            }
            case Failed:
            case Canceled: {
                if (mPhotosWorkCountdownLatch != null) {
                    mPhotosWorkCountdownLatch.countDown();
                }
                mPhotosProject = null;
                break;
            }
        }
    }

    public void onPause() {
        Log.d(TAG, "onPause: ");
        mForegroundTimeCalculator.onPause();
    }

    /**
     * Clearing mProcessed and the PostPlugin enter flag on return lets the user pick media again
     * after coming back from the editor.
     */
    public void onResume() {
        Log.d(TAG, "onResume: ");
        mForegroundTimeCalculator.onResume();
        mProcessed = false;
        PluginManager.get(PostPlugin.class).resetEnterFlag();
    }

    public void process(List<QMedia> selectedList, boolean onlyImageSelected, String taskId, String tag, String activityId) {
        process(selectedList, onlyImageSelected, false, taskId, tag, activityId);
    }

    public void process(final List<QMedia> selectedList, boolean onlyImageSelected, boolean finishAfterCrop,
            final String taskId, String tag, String activityId) {
        Log.i(TAG, "process() called with: selectedList = [" + selectedList + "], onlyImageSelected = [" + onlyImageSelected + "], " +
                "taskId = [" + taskId + "], tag = [" + tag + "], ActivityId = [" + activityId + "], processed = [" + mProcessed + "]");
        // The PostPlugin enter gate is checked before mProcessed, and either one can make this
        // call a no-op.
        if (!PluginManager.get(PostPlugin.class).checkAndSetEnterFlag()) {
            Log.i(TAG, "process: canEnterEditorPage return false ignore this call");
            return;
        }
        if(mProcessed){
            return;
        }
        mNextClickStartTime = SystemClock.elapsedRealtime();
        mTag = tag;
        mTaskId = taskId;
        mFinishAfterCrop = finishAfterCrop;
        Log.i(TAG, "process: start processing " + " onlyImageSelected= " + onlyImageSelected + " mFinishAfterCrop=" + mFinishAfterCrop);
        // With finishAfterCrop and 3 items, the photos are cropped and the built intent goes back
        // to the caller. With 1 item the activity finishes at once with an empty intent and no
        // crop. With onlyImageSelected and 0 items nothing happens. Anything else opens the mixed
        // import editor.
        if (mFinishAfterCrop) {
            if (selectedList.size() > 1) {
                cropPhotos(selectedList, activityId, intent -> finishActivity(intent, selectedList));
            } else {
                Intent intent = new Intent();
                finishActivity(intent, selectedList);
            }
        } else if (onlyImageSelected) {
            if (selectedList.size() > 1) {
                completePhotoMovie(selectedList, activityId);
            } else if (selectedList.size() == 1) {
                QMedia media = selectedList.get(0);
                editSinglePhoto(media, activityId);
            }
        } else {
            MixImportParams params = new MixImportParams.Builder()
                    .setActivityId(activityId)
                    .setTaskId(mTaskId)
                    .setTag(mTag)
                    .setImmutableText(mImmutableText)
                    .setInitialCaption(mInitialCaption)
                    .setVideoContext(mVideoContext)
                    .setMediaList(new ArrayList<>(selectedList))
                    .setIsBackIconCross(false)
                    .setStartEnterAnimRes(0)
                    .setCloseEnterAnimRes(0)
                    .setFromPage(1)
                    .setIsNeedFinishGoHome(IntentUtils.getBooleanExtra(mActivity.getIntent(), "INTENT_GO_HOME_ON_POST_COMPLETE",
                            true))
                    .build();
            PluginManager.get(EditPlugin.class).gotoEditVideo(mActivity, 771, params);
        }
    }

    /**
     * Returns the selection to the caller under "album_data_list" with result code 265. The cast
     * requires the passed list to be Serializable at runtime.
     */
    private void finishActivity(Intent intent, List<QMedia> selectedList) {
        intent.putExtra("album_data_list", (Serializable) selectedList);
        mActivity.setResult(265, intent);
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.placehold_anim, R.anim.placehold_anim);
    }

    /**
     * Passes no callback, so the loader starts the editor itself with REQ_PREVIEW_PHOTO.
     */
    private void completePhotoMovie(List<QMedia> selectedList, String activityId) {
        cropPhotos(selectedList, activityId, null);
    }

    private void cropPhotos(List<QMedia> selectedList, String ActivityId, Callback callback) {
        // An empty or null selection only shows a toast; no loader is started.
        if (CollectionUtils.isEmpty(selectedList)) {
            ToastHelper.show(R.string.select_too_few, 1);
            return;
        }
        if (mActivity.isFinishing()) {
            return;

        }
        QMedia[] medias = getSelectedMediaToStringArray(selectedList);
        Log.i(TAG, "cropPhotos: ");
        new PhotoMovieLoader(medias, ActivityId, callback).execute();
    }

    /**
     * Unlike cropPhotos, this path has no empty-list or finishing check; the loader's
     * onPostExecute still skips the editor if the activity is finishing.
     */
    private void editSinglePhoto(QMedia media, String ActivityId) {
        new PhotoMovieLoader(new QMedia[]{media}, ActivityId).execute();
    }

    /**
     * Drops null entries so the loader never dereferences a null QMedia.
     */
    private QMedia[] getSelectedMediaToStringArray(List<QMedia> selectedList) {
        List<QMedia> photos = new ArrayList<>();
        for (QMedia media : selectedList) {
            if (media != null) {
                photos.add(media);
            }
        }
        return photos.toArray(new QMedia[photos.size()]);
    }

    private void logCostEvent(String event, int photoCount, ClientContent.ImportOriginPhotoPackage importOriginPhotoPackage) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.importOriginPhotoPackage = importOriginPhotoPackage;

    }

    /**
     * Lets a caller take the built editor intent instead of the loader starting the editor
     * activity.
     */
    private interface Callback {
        void onCropFinished(Intent intent);
    }

    /**
     * Background job behind the progress dialog. It measures the images, optionally waits for the
     * crop job, builds a VideoContext and then an editor intent on the main thread.
     */
    public class PhotoMovieLoader extends ProgressDialogAsyncTask<Void, VideoContext> {
        public QMedia[] mPhotos;
        public List<QMedia> mValidPhotos = new ArrayList<>();
        public MediaLocationRetriever mLocationRetriever;
        /**
         * Starts true only for more than one photo; doInBackground can also switch it on for a
         * very tall single photo.
         */
        public boolean mEnableUploadAtlas;
        /**
         * Starts true for exactly one photo and is cleared when that photo is tall enough to be
         * treated as a long picture.
         */
        public boolean mIsSinglePicture;
        public final Callback mCallback;
        public String mActivityJson;

        public PhotoMovieLoader(QMedia[] mPhotos, String ActivityJson) {
            this(mPhotos, ActivityJson, null);
        }

        public PhotoMovieLoader(QMedia[] photos, String ActivityJson, Callback callback) {
            super(mActivity);
            mPhotos = photos;
            mEnableUploadAtlas = mPhotos != null && mPhotos.length > 1;
            mIsSinglePicture = (mPhotos != null && mPhotos.length == 1);
            setMessage(R.string.loading);
            mCallback = callback;
            mActivityJson = ActivityJson;
        }

        /**
         * Records each measured photo's size. With no valid photos the segment array is left
         * unset.
         */
        private void logSuccessEvent(List<ClientContent.PhotoSegmentPackage> segmentPackageList) {

            ClientContent.ImportOriginPhotoPackage importOriginPhotoPackage = new ClientContent.ImportOriginPhotoPackage();
            importOriginPhotoPackage.isClipped = false;
            importOriginPhotoPackage.isRotated = false;

            if (segmentPackageList.size() > 0) {
                importOriginPhotoPackage.originPhotoSegmentPackage = segmentPackageList.toArray(new ClientContent.PhotoSegmentPackage[0]);
            }

            logCostEvent("success", 7, importOriginPhotoPackage);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "PhotoMovieLoader onPreExecute: ");
            // A fresh latch per run, and a nulled project, so a previous run's result can't be
            // mistaken for this one's.
            mPhotosWorkCountdownLatch = new CountDownLatch(1);
            mPhotosProject = null;

            // The list lives on the task instance, so it is emptied before being refilled in
            // doInBackground.
            mValidPhotos.clear();
        }

        @Override
        public void onProgressDialogInit(ProgressFragment progressFragment) {
            progressFragment.setSquareLayout(true);
            progressFragment.setFixedSize(R.dimen.dimen_110dp, R.dimen.dimen_110dp);
        }

        @Override
        public final VideoContext doInBackground(Void... params) {
            mLocationRetriever = null;
            List<ClientContent.PhotoSegmentPackage> segmentPackageList = new ArrayList<>();
            if (mPhotos != null) {
                Dimension dimension;
                for (QMedia photo : mPhotos) {
                    dimension = BitmapUtil.getDimension(photo.path);
                    // Images whose size can't be read (width or height below 1) are skipped and
                    // never reach the editor.
                    if (dimension.width < 1 || dimension.height < 1) {
                        continue;
                    }
                    mValidPhotos.add(photo);
                    // A lone photo of 1000x3000 gives a ratio of 3.0, above the threshold, so it
                    // goes through the crop job like a multi-photo set. A 1000x2500 photo, at 2.5,
                    // stays a single picture.
                    if (mPhotos.length == 1 && (float) dimension.height / dimension.width > 2.7777777F) {
                        mIsSinglePicture = false;
                        mEnableUploadAtlas = true;
                    }

                    ClientContent.PhotoSegmentPackage segmentPackage = new ClientContent.PhotoSegmentPackage();
                    segmentPackage.height = dimension.height;
                    segmentPackage.width = dimension.width;
                    segmentPackageList.add(segmentPackage);

                    // Location comes from the first photo whose metadata yields one; retrieval is
                    // tried photo by photo until one is available.
                    if (mLocationRetriever == null) {
                        MediaLocationRetriever locationRetriever = new MediaLocationRetriever(photo.path);
                        locationRetriever.retrieve();
                        if (locationRetriever.isAvailable()) {
                            mLocationRetriever = locationRetriever;
                        }
                    }
                }
            }
            if (mEnableUploadAtlas) {
                // A new project folder is emptied and recreated, then only the valid photos' paths
                // are used for the signature and the crop job.
                MultiplePhotosProject photosProject = new MultiplePhotosProject(MultiplePhotosProject.generateProjectId());
                FileUtils.deleteContents(photosProject.getProjectFolder());
                photosProject.ensureProjectFolder();
                String[] photos = CollectionUtils.map(mValidPhotos, data -> data.path).toArray(new String[0]);
                photosProject.mPhotosSignStr = MultiplePhotosProject.generatePhotosSignString(photos);
                MultiplePhotosWorkManager.CropWorkInfo cropWorkInfo =
                        new MultiplePhotosWorkManager.CropWorkInfo(photosProject.getProjectFolder(), photos);
                // The id is stored so the main-thread event handler can match this job's events.
                mPhotosCropWorkId = MultiplePhotosWorkManager.getInstance().add(cropWorkInfo, photosProject);
                // wait for work
                try {
                    // Blocks this background thread until the event handler counts down for this
                    // job.
                    mPhotosWorkCountdownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // single picture: export a jpg copy (gif converted)
            if (mIsSinglePicture && mPhotos != null) {
                // Only the first photo gets an exported JPG path, and only when it is still
                // treated as a single picture after the tall-image check.
                mPhotos[0].mExportFilePath = MultiplePhotosHelper.covertGifToJpg(mPhotos[0].path);
            }
            logSuccessEvent(segmentPackageList);
            // The VideoContext parsed from the intent is reused and filled in place rather than
            // replaced.
            VideoContext videoContext = mVideoContext != null ? mVideoContext : new VideoContext();
            videoContext.setPhoto(mValidPhotos.size());
            videoContext.setImport(true);
            videoContext.setLocationRetrieveResult(mLocationRetriever);
            videoContext.setActivityJson(mActivityJson);
            if (mPhotos != null && mPhotos.length > 0) {
                VideoContextUtils.fillImportParts(videoContext.getPhotoMeta(), mValidPhotos);
            }
            return videoContext;
        }

        @Override
        public void onPostExecute(VideoContext videoContext) {
            super.onPostExecute(videoContext);
            Log.i(TAG, "PhotoMovieLoader onPostExecute: ");
            // With no valid photos, or a finishing activity, nothing is launched and mProcessed
            // stays false, so process can run again.
            if (mValidPhotos != null && !mValidPhotos.isEmpty() && !mActivity.isFinishing()) {
                mProcessed = true;
                EditPageParam.Builder builder = new EditPageParam.Builder();

                VideoProduceTime videoProduceTime = new VideoProduceTime();
                // Pick time is the foreground time accumulated between the onResume and onPause
                // calls.
                videoProduceTime.mPickTime = mForegroundTimeCalculator.getTotalForgroundTime();
                builder.setVideoProduceTime(videoProduceTime);

                if (!TextUtils.isEmpty(mTag)) {
                    builder.setTag(mTag);
                }
                List<String> photos = new ArrayList<>();
                for (QMedia media : mValidPhotos) {
                    // convert gif to jpg
                    if (mIsSinglePicture && media.mExportFilePath != null) {
                        photos.add(media.mExportFilePath);
                    } else {
                        photos.add(media.path);
                    }
                }
                builder.setPhotos(photos.toArray(new String[photos.size()]))
                        .setDataDelay(2000)
                        .setSource("photo")
                        .setImmutableText(mImmutableText)
                        .setInitalCaption(mInitialCaption)
                        .setEnableUploadAtlas(mPhotosProject != null && mEnableUploadAtlas)
                        .setBeautyEnabled(false)
                        .setVideoContext(videoContext.toString())
                        .setPhotosCropWorkId(mPhotosCropWorkId)
                        .setSinglePic(mIsSinglePicture)
                        .setNextClickStartTime(mNextClickStartTime)
                        .setTaskId(mTaskId);
                // The prepared project is handed to EditSessionHolder, and the piece counts of its
                // atlas and long-picture sub-projects go to the editor.
                if (mPhotosProject != null && mEnableUploadAtlas) {
                    EditSessionHolder.getInstance().setPhotoProject(mPhotosProject);
                    MultiplePhotosProject.PhotosSubProject atlasSubProject =
                            mPhotosProject.getSubProjectByType(MultiplePhotosProject.Type.ATLAS);
                    if (atlasSubProject != null) {
                        List<MultiplePhotosProject.ImagePieceInfo> pictures = atlasSubProject.mPictures;
                        if (pictures != null) {
                            builder.setAtlasCount(pictures.size());
                        }
                    }
                    MultiplePhotosProject.PhotosSubProject longPictureSubProject =
                            mPhotosProject.getSubProjectByType(MultiplePhotosProject.Type.LONGPICTURE);
                    if (longPictureSubProject != null) {
                        List<MultiplePhotosProject.ImagePieceInfo> pictures = longPictureSubProject.mPictures;
                        if (pictures != null) {
                            builder.setLongPicCount(pictures.size());
                        }
                    }
                }
                if (mExtraInfo != null) {
                    builder.setPublishProductsParam(mExtraInfo.getString("PUBLISH_PRODUCTS_PARAMETER") + "+" +
                            mTaskId);
                }
                Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(mActivity, builder.build());
                // Carries pass-through extras from the album's launching intent over to the editor
                // intent.
                IntentPassThroughUtil.fromAlbumToMixImport(mActivity.getIntent(), intent);
                // On the finish-after-crop route the callback returns this intent to the caller
                // instead of starting the editor.
                if (mCallback != null) {
                    mCallback.onCropFinished(intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Log.i(TAG, "PhotoMovieLoader onPostExecute: start editor activity");
                    mActivity.startActivityForResult(intent, REQ_PREVIEW_PHOTO);
                }
            }
        }
    }
}
