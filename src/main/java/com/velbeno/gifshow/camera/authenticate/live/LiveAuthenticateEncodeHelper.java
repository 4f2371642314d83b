/*
 * Runs the submit path of a live authentication recording. buildAndUpload asks the user to submit
 * or reshoot; on submit, encodeVideo shows a progress dialog and queues one encode of the recorded
 * buffer into the output file on the post-work encode manager. When that task completes, a
 * background job writes a JPEG thumbnail next to the video and uploads the video. setRecordResult
 * then runs on the UI thread and either finishes the activity with the thumbnail path or offers a
 * retry. The progress dialog and error code are shared across these steps and across retries.
 */
package com.velbeno.gifshow.camera.authenticate.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.core.VideoContextManager;
import com.velbeno.gifshow.encode.EncodeInfo;
import com.velbeno.gifshow.encode.EncodeManager;
import com.velbeno.gifshow.encode.EncodeRequest;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.media.model.EncodeConfig;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.retrofit.service.UploadServiceGetter;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.VideoThumbUtils;
import com.velbeno.gifshow.webview.bridge.JsVideoCaptureParams;
import com.velbeno.retrofit.multipart.MultipartFactory;
import com.velbeno.utility.Utils;
import com.velbeno.utility.plugin.PluginManager;

import app.thread.TaskExecutor;
import app.popup.dialog.ConfirmDialog;
import app.popup.dialog.PopupDialogs;

import java.io.File;

public class LiveAuthenticateEncodeHelper {
    public static final String UPLOAD_FILE_KEY = "file";
    /**
     * Stays 0 until a failure sets 415 for encoding or 416 for thumbnail or upload; a later
     * success does not clear it.
     */
    public int mErrorCode = 0;
    public final LiveAuthenticateFragment mFragment;
    public final JsVideoCaptureParams mJsVideoCaptureParams;
    public final EncodeConfig mEncodeConfig;
    public final File mOutputVideoFile;
    /**
     * One dialog instance, created in the constructor and reused on every retry of encodeVideo.
     */
    public ProgressFragment mProgressDialog;

    public LiveAuthenticateEncodeHelper(LiveAuthenticateFragment fragment, JsVideoCaptureParams params, EncodeConfig encodeConfig, File file) {
        this.mFragment = fragment;
        this.mJsVideoCaptureParams = params;
        this.mEncodeConfig = encodeConfig;
        this.mOutputVideoFile = file;
        initProgressDialog();
    }

    private void encodeVideo(final RecordInfo recordInfo) {
        try {
            // Dismissed first because retries reuse the same instance, which must not be shown
            // while it is already added.
            if (this.mProgressDialog.isAdded()) {
                this.mProgressDialog.dismiss();
            }
            FragmentActivity act = this.mFragment.getActivity();
            // Nothing happens when the fragment has left its activity.
            if (act != null && this.mFragment.isAdded()) {
                this.mProgressDialog.show(act.getSupportFragmentManager(), "process");
                // Any earlier output is removed so the encode writes a fresh file.
                if (this.mOutputVideoFile.exists()) {
                    this.mOutputVideoFile.delete();
                }
                EncodeRequest.Builder builder = EncodeRequest.newBuilder().setOutputPath(this.mOutputVideoFile.getAbsolutePath()).setAudioPath(recordInfo.mBGMAudioFile, null, 1.0f, 0.0f, false).setWidth(this.mEncodeConfig.getWidth()).setHeight(this.mEncodeConfig.getHeight()).setComment(VideoContextManager.generateDescriptionByUserId(QCurrentUser.me().getId()));
                String[] videoFileNames = recordInfo.mVideoFiles;
                final EncodeManager encodeManager = PluginManager.get(PostPlugin.class).getPostWorkManager().getEncodeManager();
                // Only the first recorded buffer file is encoded, so recordInfo must hold at least
                // one.
                int taskId = encodeManager.add(builder.setVideoBufferPath(videoFileNames[0]).setAutoDeleteBuffer(false).setIsPhotoMovie(false).setHidden(true).setExportTaskInQueueing(false).build());
                encodeManager.addListener(new EncodeManager.EncodeListener() {
                    @Override
                    public void onProgressChanged(float progress, EncodeInfo encodeInfo) {
                    }

                    @Override
                    public void onStatusChanged(EncodeInfo.Status status, EncodeInfo encodeInfo) {
                        // The manager's listeners hear about every task, so events for other task
                        // ids are ignored.
                        if (encodeInfo.mId != taskId) {
                            return;
                        }
                        // Defaults to canceled and becomes failed only for FAILED; other statuses
                        // fall through with no action.
                        String statusText = "canceled";
                        if (status == EncodeInfo.Status.COMPLETE) {
                            Logger.onEvent(LiveAuthenticateEncodeHelper.this.mFragment.getUrl(), "encodeFinish");
                            // Each terminal status removes this listener, so it does not stay
                            // registered for later tasks such as a retry.
                            encodeManager.removeListener(this);
                            LiveAuthenticateEncodeHelper.this.executeSaveThumbAndUpload(recordInfo);
                        } else if (status == EncodeInfo.Status.FAILED || status == EncodeInfo.Status.CANCELED) {
                            String url = LiveAuthenticateEncodeHelper.this.mFragment.getUrl();
                            if (status == EncodeInfo.Status.FAILED) {
                                statusText = "failed";
                            }
                            Logger.onEvent(url, "encodeFailure", "status", statusText);
                            encodeManager.removeListener(this);
                            LiveAuthenticateEncodeHelper.this.mErrorCode = 415;
                            LiveAuthenticateEncodeHelper.this.setRecordResult(recordInfo, false);
                        }
                    }
                });
                // The listener is added before the task runs, so no status change of this run is
                // missed.
                encodeManager.runTask(encodeManager.getEncodeInfo(taskId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void executeSaveThumbAndUpload(final RecordInfo recordInfo) {
        // Runs off the main thread because the uploads block on blockingFirst; results go back to
        // the UI thread through Utils.runOnUiThread.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (LiveAuthenticateEncodeHelper.this.mFragment.isAdded()) {
                        LiveAuthenticateEncodeHelper.this.saveThumbnail(LiveAuthenticateEncodeHelper.this.mOutputVideoFile.getAbsolutePath());
                        Logger.onEvent(LiveAuthenticateEncodeHelper.this.mFragment.getUrl(), "saveThumbnailFinish");
                        // A non-empty upload token from the params selects the token upload;
                        // otherwise the default live authentication upload is used, and both send
                        // the video under the part key file.
                        if (LiveAuthenticateEncodeHelper.this.mJsVideoCaptureParams == null || TextUtils.isEmpty(LiveAuthenticateEncodeHelper.this.mJsVideoCaptureParams.mUploadToken)) {
                            UploadServiceGetter.getApiService().uploadLiveAuthVideo(MultipartFactory.createFileRequestBody(LiveAuthenticateEncodeHelper.UPLOAD_FILE_KEY, LiveAuthenticateEncodeHelper.this.mOutputVideoFile, null)).blockingFirst();
                        } else {
                            UploadServiceGetter.getApiService().isolatedUpload(LiveAuthenticateEncodeHelper.this.mJsVideoCaptureParams.mUploadToken, MultipartFactory.createFileRequestBody(LiveAuthenticateEncodeHelper.UPLOAD_FILE_KEY, LiveAuthenticateEncodeHelper.this.mOutputVideoFile, null)).blockingFirst();
                        }
                        Logger.onEvent(LiveAuthenticateEncodeHelper.this.mFragment.getUrl(), "uploadFinish");
                        // Success is reported only while the fragment is still added; if it has
                        // left, no result is set.
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LiveAuthenticateEncodeHelper.this.setRecordResult(recordInfo, true);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.logCustomEvent(LiveAuthenticateEncodeHelper.this.mFragment.getUrl(), "uploadFailure error " + e.getMessage());
                    if (LiveAuthenticateEncodeHelper.this.mFragment.isAdded()) {
                        LiveAuthenticateEncodeHelper.this.mErrorCode = 416;
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LiveAuthenticateEncodeHelper.this.setRecordResult(recordInfo, false);
                            }
                        });
                    }
                }
            }
        });
    }

    private void initProgressDialog() {
        this.mProgressDialog = new ProgressFragment();
        // Not cancelable, so only setRecordResult or the next encodeVideo dismiss it.
        this.mProgressDialog.setCancelable(false);
        this.mProgressDialog.setTitle(R.string.model_loading);
    }

    private void saveThumbnail(String recordFilePath) throws Exception {
        Bitmap videoBitmap = BitmapUtil.decodeFile(recordFilePath);
        if (videoBitmap != null) {
            // Quality 98 at the bitmap's own size, written to the JPEG path that setRecordResult
            // later returns as the snapshot.
            MediaUtility.compressBitmapToJpeg(videoBitmap, videoBitmap.getWidth(), videoBitmap.getHeight(), 98, VideoThumbUtils.getJpgFile(this.mOutputVideoFile).getAbsolutePath(), true);
            return;
        }
        // A null decode becomes an exception, so executeSaveThumbAndUpload treats it as a failure
        // with code 416.
        throw new Exception("fail to create thumb");
    }

    private void setRecordResult(RecordInfo recordInfo, boolean success) {
        if (this.mFragment.isAdded()) {
            Activity activity = this.mFragment.getActivity();
            if (activity != null) {
                this.mProgressDialog.dismiss();
                if (success) {
                    Intent data = new Intent();
                    data.putExtra("snapshot", VideoThumbUtils.getJpgFile(this.mOutputVideoFile).getAbsolutePath());
                    // -1 is Activity.RESULT_OK; the caller gets the thumbnail path under the
                    // snapshot extra.
                    activity.setResult(-1, data);
                    activity.finish();
                    return;
                }
                // On failure, a non-cancelable dialog offers reupload or cancel. Reupload runs the
                // whole encode again from the same recording; cancel resets the fragment's
                // capture.
                PopupDialogs.showSimple(new ConfirmDialog.Builder(activity).setTitleText(R.string.live_auth_upload_fail).setPositiveText(R.string.live_auth_reupload).setNegativeText(R.string.cancel).onPositive((dialog, view) -> encodeVideo(recordInfo)).onNegative((dialog, view) -> mFragment.onCaptureReset()).setCancelable(false));
            }
        }
    }

    /**
     * Entry point after a recording: a non-cancelable dialog asks the user to submit, which starts
     * encodeVideo, or to reshoot, which hands back to the fragment. Nothing is shown once the
     * fragment is detached.
     */
    public void buildAndUpload(RecordInfo recordInfo) {
        if (this.mFragment.isAdded()) {
            PopupDialogs.showSimple(new ConfirmDialog.Builder(this.mFragment.getActivity()).setTitleText(R.string.live_auth_should_upload).setPositiveText(R.string.live_auth_submit).setNegativeText(R.string.live_auth_reshoot).onPositive((dialog, view) -> encodeVideo(recordInfo)).onNegative((dialog, view) -> mFragment.reshoot()).setCancelable(false));
        }
    }

    public int getErrorCode() {
        // Read by callers after a failure; it stays 0 if nothing has failed.
        return this.mErrorCode;
    }
}
