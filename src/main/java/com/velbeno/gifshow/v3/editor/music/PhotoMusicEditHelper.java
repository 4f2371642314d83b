/*
 * Drives the audio preview of picture drafts in the music editor: it receives music updates from
 * MusicV3Fragment and applies them to the DraftAudioPlayer of the editor's picture player.
 * Background music and recorded voice are kept in separate source fields, and each update either
 * rebuilds and starts the matching track or mutes or releases it, while recording events mute both
 * tracks until recording finishes. The stored clip info, scene, volumes and record segment data
 * are later written into a VideoContext by updateVideoContext. start registers the helper as the
 * fragment's listener, and onSelect or the first music update must supply mPlayer before the
 * recording and volume callbacks use it.
 */
package com.velbeno.gifshow.v3.editor.music;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.v3.previewer.player.EditorPicturesPlayer;
import com.velbeno.gifshow.v3.vm.SelectedMusicStateViewModel;
import com.velbeno.gifshow.widget.DraftAudioPlayer;
import com.velbeno.utility.Log;

import app.editor.music.listener.MusicUpdatedListenerHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoMusicEditHelper extends MusicHelper implements MusicUpdatedListener {
    public static final String TAG = "@PhotoMusicHelper";

    /**
     * 编辑声音大小乘了100
     */
    public static final int NORMALIZED_VOLUME_TO_META = 100;

    /**
     * Taken from EditorPicturesPlayer; null until onSelect or onMusicBackgroundUpdated assigns it.
     */
    public DraftAudioPlayer mPlayer;

    /**
     * 背景音乐的音源
     */
    public MusicSource mMusicSource;

    /**
     * 录音的音源
     */
    public MusicSource mRecordSource;

    /**
     * 编辑音乐的信息(背景音乐)
     */
    public MusicClipInfo mMusicInfo;

    /**
     * 编辑音乐的场景
     */
    public MusicClipInfo.MusicScenes mMusicScenes;

    /**
     * 声音片段数据
     */
    public AudioDataManager.AudioRecordInfo mAudioRecordInfo;

    /**
     * Scales the float music volume to the int form written into the music meta.
     */
    private int getMusicVolume() {
        return (int) (mMusicEditorState.getMusicVolume() * NORMALIZED_VOLUME_TO_META);
    }

    @Override
    public int getVoiceVolume() {
        return (int) (mMusicEditorState.getVoiceVolume() * NORMALIZED_VOLUME_TO_META);
    }

    @Override
    public void onSelect(BaseEditorFragment editorFragment, boolean isNew, Workspace.Type type) {
        // Without an editor delegate neither the player nor the durations are set; the casts
        // require an EditorPicturesPlayer and a MusicV3Fragment, and the record duration passed is
        // 140 * 1000 = 140000.
        if (mEditorDelegate != null) {
            mPlayer = ((EditorPicturesPlayer) mEditorDelegate.getEditorPlayer()).getDraftAudioPlayer();
            ((MusicV3Fragment) editorFragment).setDuration(getLocalDuration(), 140 * 1000);
        }
        Log.i(TAG, "onCursorOn isNew:" + isNew + ",type:" + type);
    }

    @Override
    public int getLocalDuration() {
        // No local duration exists for picture drafts, so -1 is reported.
        return -1;
    }

    @Override
    public void onCloseRecord() {
        setViewBoxVisibility(View.VISIBLE);
    }

    @Override
    public void onOpenRecord() {
        setViewBoxVisibility(View.GONE);
        // Opening the recorder hides the view box and rewinds playback to the start.
        mPlayer.seekToStart();
    }

    @Override
    public void onMusicBackgroundUpdated(@NonNull MusicClipInfo fromMusicInfo, boolean isRestoreMusic, @BackgroundMusicType int type) {
        // Fetches the player lazily when an update arrives before onSelect set it.
        if (mPlayer == null) {
            mPlayer = ((EditorPicturesPlayer) mEditorDelegate.getEditorPlayer()).getDraftAudioPlayer();
        }
        String recordBackgroundAudio = null;
        String musicBackgroundAudio = null;
        // Type 0 fills the background-music fields and any other type fills only the record
        // source, so the unused path stays null in the log below.
        if (type == 0) {
            mMusicInfo = fromMusicInfo;
            mMusicSource = fromMusicInfo.mMusicSource;
            musicBackgroundAudio = fromMusicInfo.mOriginFilePath;
        } else {
            mRecordSource = fromMusicInfo.mMusicSource;
            recordBackgroundAudio = fromMusicInfo.mOriginFilePath;
        }
        // The scene is overwritten on every update, whichever track changed.
        mMusicScenes = fromMusicInfo.mMusicScenes;
        boolean allowLoopPlay = fromMusicInfo.mAllowLoopPlay;
        // intValue narrows the millisecond longs, so a value above Integer.MAX_VALUE wraps instead
        // of clamping.
        int clipStartPos = Long.valueOf(fromMusicInfo.mClipStartMills).intValue();
        int clipResultDuration = Long.valueOf(fromMusicInfo.mClipResultDuration).intValue();
        // Restored music only updates the stored fields and logs; the player is left as it is.
        if (!isRestoreMusic) {
            boolean isRecord = type == 1;
            //删除了伴奏或者音源
            if ((isRecord && recordBackgroundAudio == null) || (!isRecord && musicBackgroundAudio == null)) {
                // A null path means the track was removed: a voice track is only muted, while
                // removing background music releases the player.
                if (isRecord) {
                    mPlayer.setRecordMuted(true);
                } else {
                    mPlayer.release(true);
                }
            } else {
                // Chooses the path and its matching editor-state volume, rebuilds that track from
                // the file with the clip window and loop flag, then starts playback.
                String audioFileName = isRecord ? recordBackgroundAudio : musicBackgroundAudio;
                float volume = isRecord ? mMusicEditorState.getVoiceVolume() : mMusicEditorState.getMusicVolume();
                mPlayer.createAudioPlayerWithFileByType(new File(audioFileName), volume, allowLoopPlay, clipStartPos, clipResultDuration, isRecord);
                mPlayer.start();
                Log.i(TAG, "onMusicBackgroundUpdated filePath:" + audioFileName + ",volume:" + volume + ",isRecord:" + isRecord);
            }
        }

        Log.i(TAG, "onMusicBackgroundUpdated recordBackgroundAudio:" + recordBackgroundAudio + ",musicBackgroundAudio:" + musicBackgroundAudio + ",type:" + type
                + ",musicInfo:" + fromMusicInfo + ",isRestoreMusic:" + isRestoreMusic + ",mMusicSource:" + mMusicSource + ",mRecordSource:"
                + mRecordSource + ",mMusicScenes:" + mMusicScenes + ",allowLoopPlay:" + allowLoopPlay
                + ",clipStartPos:" + clipStartPos + ",clipResultDuration:" + clipResultDuration + ",mMusicEditorState:" + mMusicEditorState);
    }

    @Override
    public void onMusicBackgroundCompleted(Music music, @SelectedMusicStateViewModel.SelectSource int source) {
        // The selection is mirrored into the view model only when the auto-music strategy is
        // non-zero; the current state gets code 1 with no music and code 3 with a music.
        if (PostExperimentUtils.getPicAutoMusicStrategy() != 0) {
            getSelectedMusicStateViewModel().setSelectedMusic(music, source);
            if (music == null) {
                getSelectedMusicStateViewModel().setCurrentState(null, 1);
            } else {
                getSelectedMusicStateViewModel().setCurrentState(music, 3);
            }
        }
    }

    @Override
    public void onMusicVolumeUpdated() {
        // The record segment volume keeps the same scaled int form as the meta, while the player
        // gets the raw float volumes, music (false) first and then voice (true).
        if (mAudioRecordInfo != null) {
            mAudioRecordInfo.mVolume = (int) (mMusicEditorState.getVoiceVolume() * NORMALIZED_VOLUME_TO_META);
        }
        mPlayer.setVolume(mMusicEditorState.getMusicVolume(), false);
        mPlayer.setVolume(mMusicEditorState.getVoiceVolume(), true);
    }

    @Override
    public boolean updateVideoContext(VideoContext videoContext, JSONObject baseMeta) {
        if (mMusicInfo != null) {
            videoContext.setMusic(mMusicInfo.mMusicTypeName);
        }
        // With no music info the meta is empty, which skips the whole block, including the source
        // and audio info.
        String value = mMusicInfo == null ? "" : mMusicInfo.mMusicMeta;
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject metaJson = new JSONObject(value);
                // Only EDITPAGE adds the current volume, and the collect source when it is
                // non-zero, before merging with baseMeta; RECORDPAGE stores the meta unchanged;
                // other scenes add nothing.
                if (mMusicScenes != null) {
                    if (mMusicScenes == MusicClipInfo.MusicScenes.EDITPAGE) {
                        metaJson.put("volume", getMusicVolume());
                        if (mMusicEditorState.getCollectMusicSource() != 0) {
                            metaJson.put("KEY_MUSIC_COLLECT_MUSIC_SOURCE", mMusicEditorState.getCollectMusicSource());
                        }
                        videoContext.setEditMusic(updateMusicMeta(baseMeta, metaJson));
                    } else if (mMusicScenes == MusicClipInfo.MusicScenes.RECORDPAGE) {
                        videoContext.setRecordMusic(metaJson);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The background-music source wins; the record source is used only when there is no
            // music source, and with neither the edit source is removed.
            if (mMusicSource != null) {
                videoContext.setEditMusicSource(mMusicSource.getValue());
            } else if (mRecordSource != null) {
                videoContext.setMusicSource(mRecordSource.getValue());
            } else {
                videoContext.removeEditMusicSource();
            }
            if (mAudioRecordInfo != null) {
                videoContext.setAudioInfo(mAudioRecordInfo.mSegmentCount, mAudioRecordInfo.mVolume, mAudioRecordInfo.mStartTime, mAudioRecordInfo.mDuration);
            }
        }

        // The audio flag is set to false on every call, even when no meta was written.
        videoContext.setAudio(false);

        Log.i(TAG, "updateVideoContext");
        // True only for the edit-page scene; a null scene returns false.
        return mMusicScenes == MusicClipInfo.MusicScenes.EDITPAGE;
    }

    @Override
    public void onUpdateAudioInfo(AudioDataManager.AudioRecordInfo audioInfo) {
        mAudioRecordInfo = audioInfo;
    }

    @Override
    public void start(@NonNull Fragment fragment, boolean isEditorMusicProject) {
        // The listener is registered on the inherited music fragment only for editor music
        // projects.
        super.start(fragment, isEditorMusicProject);
        if (isEditorMusicProject) {
            mMusicFragment.setOnMusicUpdatedListener(this);
        }
    }

    @Override
    public void onChangeVoice(int voiceEffectId, boolean voiceEffectByUser) {
        MusicUpdatedListenerHelper.onClipRangeChanged(this, voiceEffectId, voiceEffectByUser);
    }

    /**
     * Preparing, starting, pausing and removing a segment all mute both tracks, so the preview
     * stays silent around recording; only onMusicRecordingFinished unmutes them.
     */
    @Override
    public void onMusicRecordingStarted(boolean isFromTail) {
        mPlayer.setRecordMuted(true);
        mPlayer.setMusicMuted(true);
    }

    @Override
    public void onMusicRecordingPrepared() {
        mPlayer.setRecordMuted(true);
        mPlayer.setMusicMuted(true);
    }

    @Override
    public void onMusicRecordingPaused() {
        mPlayer.setRecordMuted(true);
        mPlayer.setMusicMuted(true);
    }


    @Override
    public void onMusicRecordSegmentRemoved(long lastRecordSegmentDuration) {
        mPlayer.setRecordMuted(true);
        mPlayer.setMusicMuted(true);
    }

    @Override
    public void onMusicRecordingFinished() {
        // Recording is done, so the voice and music tracks are both unmuted.
        mPlayer.setRecordMuted(false);
        mPlayer.setMusicMuted(false);
    }

    @Override
    public void onMusicRecordRemoved() {
        MusicUpdatedListenerHelper.onMusicUpdateStart(this);
    }

    @Override
    public void onOriginSoundStateChanged() {
        MusicUpdatedListenerHelper.onMusicFailed(this);
    }

}
