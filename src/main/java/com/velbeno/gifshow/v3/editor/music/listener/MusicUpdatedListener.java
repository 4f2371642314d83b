/*
 * Callback contract through which the music editor reports changes to background music, volume and
 * original sound, and the steps of a voice recording: prepared, started or resumed, paused,
 * finished, and one segment or the whole recording removed. Every method has an empty default
 * body, so a listener overrides only the events it handles.
 */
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
    default void onMusicVolumeUpdated() {
    }

    /**
     * lastMusicType is passed alongside the new MusicClipInfo and is constrained by the
     * MusicHelper.BackgroundMusicType annotation.
     */
    default void onMusicBackgroundUpdated(@NonNull MusicClipInfo musicInfo, boolean needSwitchMusic,@MusicHelper.BackgroundMusicType int lastMusicType) {
    }

    default void onMusicBackgroundCompleted(Music music, @SelectedMusicStateViewModel.SelectSource int source) {
    }

    default void onOpenRecord() {
    }

    default void onCloseRecord() {
    }

    default void onUpdateAudioInfo(AudioDataManager.AudioRecordInfo audioRecordInfo) {
    }

    default void onChangeVoice(int voiceInt, boolean fromUser) {
    }

    default void onMusicRecordSegmentRemoved(long duration) {
    }

    default void onMusicRecordRemoved() {
    }

    default void onMusicRecordingStarted(boolean isResume) {
    }

    default void onMusicRecordingPaused() {
    }

    default void onMusicRecordingFinished() {
    }

    default void onMusicRecordingPrepared() {
    }

    default void onOriginSoundStateChanged() {
    }
}
