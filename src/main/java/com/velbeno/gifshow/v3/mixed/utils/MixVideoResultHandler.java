/*
 * A background task behind a progress dialog that turns the current mix-import state into an
 * Intent for the edit page, then starts that page on the UI thread. doInBackground copies the
 * tracks and trims them to the duration limit. It then checks that each non-empty track's file
 * exists and collects the frame ratio, video context, splash image and music-recommendation values
 * into an EditPageParam before logging the next-step event. onPostExecute launches the edit page
 * for REQ_MIX_IMPORT, or shows a toast and notifies OnFailedListener when the intent is null.
 */
package com.velbeno.gifshow.v3.mixed.utils;

import android.content.Intent;
import android.graphics.Bitmap;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.camera.multipleFrameUpload.FrameUploadManager;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.localwork.model.LongVideoLocalProject;
import com.velbeno.gifshow.model.EditorSplashImageInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.ProgressDialogAsyncTask;
import com.velbeno.gifshow.util.intent.IntentPassThroughUtil;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.gifshow.v3.mixed.editor.frame.MixFrameAdjustInfo;
import com.velbeno.gifshow.v3.mixed.model.MixVideoTrack;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import g.u.s.a.j.toast.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MixVideoResultHandler extends ProgressDialogAsyncTask<Void, Intent> {

    /**
     * Request code passed to startActivityForResult when launching the edit page.
     */
    public static final int REQ_MIX_IMPORT = 0x303;
    public static final String TAG = "MixVideoResultHandler";
    public final MixedViewModel mInfo;
    public final boolean mIsFull;
    /**
     * Limit in seconds. In full mode it comes from LongVideoLocalProject's maximum milliseconds
     * divided by 1000; otherwise it is 57.5.
     */
    public final double mMaxDuration;
    public GifshowActivity mGifshowActivity;
    public final VideoSDKPlayerView mPlayerView;
    public FrameUploadManager mFrameUploadManager;
    /**
     * Handed to the splash image info in doInBackground and then set to null.
     */
    public Bitmap mEditorSplashImageBitmap;
    public OnFailedListener mListener;

    public MixVideoResultHandler(
            GifshowActivity context,
            MixedViewModel info,
            boolean isFull,
            VideoSDKPlayerView playerView,
            FrameUploadManager frameUploadManager,
            OnFailedListener listener,
            Bitmap bitmap
    ) {
        super(context);
        mGifshowActivity = context;
        mFrameUploadManager = frameUploadManager;
        mInfo = info;
        mIsFull = isFull;
        mMaxDuration = isFull ?
                LongVideoLocalProject.getMaxMilliseconds(true) / 1000f
                : MixConstants.MAX_TOTAL_DURATION;
        mPlayerView = playerView;
        this.mEditorSplashImageBitmap = bitmap;

        this.mListener = listener;
        Log.i(MixConstants.LOG, "MixVideoResultHandler, mIsFull = " + mIsFull);
    }


    /**
     * Copies tracks in order and adds each copy's speed-adjusted duration to offset. The first
     * track that would pass mMaxDuration is shortened and the loop stops, so later tracks are
     * dropped. The remaining playback time is turned back into source time by multiplying by
     * speed. For example, with a max of 57.5, an offset of 50 and speed 2, the 7.5 s left becomes
     * 15 s of source, so mClipEnd = mClipStart + 15.
     */
    private ArrayList<MixVideoTrack> createVideoTracks() {
        ArrayList<MixVideoTrack> tracks = new ArrayList<>();
        double offset = 0;
        for (MixVideoTrack track : mInfo.mTracks) {
            MixVideoTrack newTrack = track.copy();
            tracks.add(newTrack);
            boolean overMaxDuration = mMaxDuration - offset < newTrack.getDurationWithSpeed();
            if (overMaxDuration) {
                double fixedDuration = (mMaxDuration - offset) * newTrack.mSpeed;
                newTrack.mClipEnd = track.mClipStart + fixedDuration;
                break;
            } else {
                offset += newTrack.getDurationWithSpeed();
            }
            // Trimmed tracks skip this log because the break comes first.
            Log.i(TAG, " copy : MixVideoTrack = " + newTrack);
        }
        return tracks;
    }

    @Override
    public Intent doInBackground(Void... args) {
        EditPageParam.Builder taskParamBuilder = new EditPageParam.Builder();
        // When the launching intent's show_clip_full_video extra is false (it defaults to true),
        // the edit page gets the 57.5 s cap.
        if (!IntentUtils.getBooleanExtra(mContext.getIntent(), "show_clip_full_video", true)) {
            taskParamBuilder.setMaxTotalDuration(MixConstants.MAX_TOTAL_DURATION);
        }


        long totalPhotoDuration = 0;
        ArrayList<MixVideoTrack> tracks = createVideoTracks();

        for (MixVideoTrack track : tracks) {
            // mFullDuration is summed for every kept track, not the trimmed length, scaled by
            // 1000. The compound assignment truncates each sum to long; for example, 3.2 adds
            // 3200.
            totalPhotoDuration += track.mFullDuration * 1000;
            // A positive-length track whose media file is missing aborts the whole task with null.
            // onPostExecute turns that into a toast and the failure callback.
            if (track.getDurationIgnoreSpeed() > 0 && !new File(track.mMedia.path).exists()) {
                Log.e(MixConstants.LOG, "点击下一步，有track无效" + track);
                return null;
            }
        }

        MixFrameAdjustInfo mixFrameAdjustInfo = mInfo.mMixFrameAdjustInfo.getValue();
        // Frame type 1 is used when no frame adjustment has been chosen.
        int frameType = mixFrameAdjustInfo == null ? 1 : mixFrameAdjustInfo.mVideoRatioPreset;


        //put photoMeta
        VideoContext videoContext = appendPhotoMeta();

        taskParamBuilder
                .setSource("import")
                .setImmutableText(IntentUtils.getStringExtra(mContext.getIntent(), "immutable_text"))
                .setInitalCaption(IntentUtils.getStringExtra(mContext.getIntent(), "share_initial_caption"))
                .setTracks(tracks)
                .setMixProjectOutputSize(createOutputSize())
                .setFromMixImport(true)
                .setFrameType(frameType)
                .setVideoContext(videoContext.toString());
        // Only a valid bitmap becomes splash info, and the reference is then dropped.
        if (BitmapUtil.isValid(mEditorSplashImageBitmap)) {
            taskParamBuilder.setSplashImageInfo(EditorSplashImageInfo.generateEditorSplashImageInfoWithBitmap(mGifshowActivity, mEditorSplashImageBitmap));
            mEditorSplashImageBitmap = null;
        }

        MusicRecommendParams musicRecommendParams = new MusicRecommendParams();
        musicRecommendParams.mPhotoDuration = totalPhotoDuration;

        // Without a FrameUploadManager, the music params carry only the duration and no edit
        // session id is set.
        if (mFrameUploadManager != null) {
            musicRecommendParams.mEditSessionId = mFrameUploadManager.getEditSessionId();
            musicRecommendParams.mExtraInfo = mFrameUploadManager.getMusicRecoExtraInfo();
            taskParamBuilder.setEditSessionId(mFrameUploadManager.getEditSessionId());
        }
        taskParamBuilder.setMusicRecommendParams(musicRecommendParams);

        if (mIsFull) {
            taskParamBuilder.setIsLongVideo(true);
        }
        // isClick is the inverse of mIsFull, so full mode logs "edit_full_video".
        MixLogger.logNextStep(tracks, !mIsFull);
        EditPlugin plugin = PluginManager.get(EditPlugin.class);
        Intent intent = plugin.buildEditIntent(mContext, taskParamBuilder.build());
        IntentPassThroughUtil.fromMixImportToEdit(mContext.getIntent(), intent);
        return intent;
    }

    @Override
    public void onPostExecute(Intent intent) {
        super.onPostExecute(intent);
        if (intent != null) {
            // The player is shared only if it exists and has not been released, and this happens
            // before the edit page starts.
            if (null != mPlayerView && !mPlayerView.isReleased()) {
                mPlayerView.sharePlayer();
            }
            mContext.startActivityForResult(intent, REQ_MIX_IMPORT);
        } else {
            ToastHelper.show(R.string.album_file_not_found);
            if (mListener != null) {
                mListener.onVideoHandleFailed();
            }
        }
    }

    private Size createOutputSize() {
        return mInfo.getOutputSize();
    }

    /**
     * Reads the video context from the intent and, when frame adjustment info exists, writes its
     * log info into the photo meta.
     */
    private VideoContext appendPhotoMeta() {
        VideoContext videoContext = getVideoContext();
        MixFrameAdjustInfo mixFrameAdjustInfo = mInfo.mMixFrameAdjustInfo.getValue();
        if (mixFrameAdjustInfo != null) {
            videoContext.getPhotoMeta().meta.logInfo = mixFrameAdjustInfo.getLogInfo();
        }
        return videoContext;
    }


    /**
     * A missing, empty or malformed VIDEO_CONTEXT extra yields a fresh VideoContext, so this
     * method never returns null.
     */
    private VideoContext getVideoContext() {
        String videoContextJson = IntentUtils.getStringExtra(mContext.getIntent(), "VIDEO_CONTEXT");
        if (!TextUtils.isEmpty(videoContextJson)) {
            try {
                return VideoContext.fromJSON(new JSONObject(videoContextJson));
            } catch (JSONException e) {
                return new VideoContext();
            }
        }
        return new VideoContext();
    }

    /**
     * True when the first track starts after zero, is rotated, or is landscape (height less than
     * width). It needs at least one track, since get(0) on an empty list throws.
     */
    private boolean shouldForbidMp4AsCover() {
        MixVideoTrack firstTrack = mInfo.mTracks.get(0);
        return firstTrack.mClipStart != 0 || firstTrack.mRotate != 0 ||
                firstTrack.mOriginHeight < firstTrack.mOriginWidth;
    }

    public interface OnFailedListener {
        void onVideoHandleFailed();
    }
}
