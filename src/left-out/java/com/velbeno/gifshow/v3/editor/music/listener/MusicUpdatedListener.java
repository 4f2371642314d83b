package com.velbeno.gifshow.v3.editor.music.listener;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.v3.editor.music.MusicHelper;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.gifshow.v3.vm.SelectedMusicStateViewModel;

import androidx.annotation.NonNull;

/**
 * @desc :  音乐更新，音量更新，录音变更等
 */
public interface MusicUpdatedListener {
    void onMusicVolumeUpdated();

    /**
     * musicInfo must not be null; lastMusicType takes a MusicHelper.BackgroundMusicType value for
     * the music being replaced.
     */
    void onMusicBackgroundUpdated(@NonNull MusicClipInfo musicInfo, boolean needSwitchMusic,@MusicHelper.BackgroundMusicType int lastMusicType);

    /**
     * source takes a SelectedMusicStateViewModel.SelectSource value, not an arbitrary int.
     */
    void onMusicBackgroundCompleted(Music music, @SelectedMusicStateViewModel.SelectSource int source);

    void onOpenRecord();

    void onCloseRecord();

    void onUpdateAudioInfo(AudioDataManager.AudioRecordInfo audioRecordInfo);

    void onChangeVoice(int voiceInt, boolean fromUser);

    void onMusicRecordSegmentRemoved(long duration);

    void onMusicRecordRemoved();

    void onMusicRecordingStarted(boolean isResume);

    void onMusicRecordingPaused();

    void onMusicRecordingFinished();

    void onMusicRecordingPrepared();

    default void onOriginSoundStateChanged() {
    }
}
