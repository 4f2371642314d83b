/*
 * Plays a video preview by building an editor SDK project from the given files and handing it to a
 * VideoSDKPlayerView. setDataSource builds the project on the computation scheduler and then
 * switches to the default scheduler to attach it to the view. Once attached, supportPlay reports
 * true and play, pause and seek calls go straight to the view. The first video file is the project
 * base, and each audio file becomes a looping track.
 */
package com.velbeno.gifshow.activity.share.player;

import android.app.Activity;
import android.net.Uri;

import com.kwai.video.editorsdk2.EditorSdk2InternalErrorException;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;

import com.zensarel.hlg.R;

import app.thread.ThreadSchedulers;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;

public class VideoPreviewPlayer extends PreviewPlayer<VideoSDKPlayerView> {
    public final static String TAG = "VideoPreviewPlayer";

    public VideoPreviewPlayer(Activity activity, VideoSDKPlayerView videoSDKPlayerView) {
        super(activity, videoSDKPlayerView);
    }

    /**
     * Playback is possible only once a project is attached to the player, which happens after
     * setDataSource emits true.
     */
    @Override
    public boolean supportPlay() {
        return mPlayerView != null && mPlayerView.getPlayer() != null &&
                mPlayerView.getPlayer().mProject != null;
    }

    /**
     * Unlike the base hooks, these lifecycle calls use mPlayerView without a null check, so the
     * view must not be null.
     */
    @Override
    public void onPause() {
        mPlayerView.onPause();
        mPlayerView.pause();
    }

    @Override
    public void bindUri(@NonNull final Uri uri, int width, int height) {
        // do nothing
    }

    @Override
    public boolean startPlay() {
        mPlayerView.play();
        return true;
    }

    @Override
    public void onResume() {
        mPlayerView.onResume();
    }

    /**
     * true pauses and seeks back to the start so the same project can replay; false releases the
     * player.
     */
    @Override
    public void release(boolean isPause) {
        if (isPause) {
            mPlayerView.pause();
            mPlayerView.seekToPlaybackStart();
        } else {
            mPlayerView.release();
        }
    }

    @Override
    public Observable<Boolean> setDataSource(final List<VideoInfo> videoInfoList, final List<AudioInfo> audioInfoList) {
        // Bad input or a missing player gives false at once and schedules no work.
        if (videoInfoList == null || videoInfoList.size() == 0 || mPlayerView == null
                || mPlayerView.getPlayer() == null) {
            Log.e(TAG, "");
            return Observable.just(false);
        }
        // Errors thrown while building the project, such as EditorSdk2InternalErrorException or
        // IOException, arrive as onError and not as false.
        return Observable.fromCallable(() -> createVideoEditorProject(videoInfoList, audioInfoList))
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .map(videoEditorProject -> {
                    // Checked a second time, because the view or player may have gone away while
                    // the project was being built off the main scheduler.
                    if (mPlayerView == null || mPlayerView.getPlayer() == null) {
                        Log.e(TAG, "setProject playerView is null");
                        return false;
                    }
                    mPlayerView.setVideoProject(videoEditorProject);
                    mPlayerView.setBackgroundColor(CommonUtil.color(R.color.p_color_black));
                    return true;
                });
    }

    private EditorSdk2.VideoEditorProject createVideoEditorProject(List<VideoInfo> videoInfoList,
            List<AudioInfo> audioInfoList) throws EditorSdk2InternalErrorException, IOException {

        // Only the first video path is used; any later VideoInfo entries are ignored.
        EditorSdk2.VideoEditorProject project =
                EditorSdk2Utils.createProjectWithFile(videoInfoList.get(0).mPhotoFilePath);
        // Each audio file becomes its own track at full volume and normal speed, set to repeat,
        // with a random asset id.
        if (audioInfoList != null && audioInfoList.size() > 0) {
            project.audioAssets = new EditorSdk2.AudioAsset[audioInfoList.size()];
            for (int i = 0; i < audioInfoList.size(); ++i) {
                project.audioAssets[i] = EditorSdk2Utils.openAudioAsset(audioInfoList.get(i).mFilePath);
                project.audioAssets[i].assetPath = audioInfoList.get(i).mFilePath;
                project.audioAssets[i].volume = 1.0;
                project.audioAssets[i].assetSpeed = 1.0;
                project.audioAssets[i].isRepeat = true;
                project.audioAssets[i].assetId = EditorSdk2Utils.getRandomID();
            }
        }
        // Margins are fully transparent. Padding is an opaque dark grey, 0.125 in each color
        // channel with alpha 1.
        project.marginColor = EditorSdk2Utils.createRGBAColor(0.0f,
                0.0f, 0.0f, 0.0f);
        project.paddingColor = EditorSdk2Utils.createRGBAColor(0.125f,
                0.125f, 0.125f, 1.0f);
        // The project is loaded with a size limit from PostEditorSdkUtil so the preview stays
        // within the editor's preview resolution.
        return EditorSdk2Utils.loadProjectWithSizeLimitation(project,
                PostEditorSdkUtil.getEditorSdkPreviewSizeLimitation());
    }
}
