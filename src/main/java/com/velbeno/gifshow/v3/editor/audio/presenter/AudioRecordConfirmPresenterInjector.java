/*
 * Supplies the confirm presenter with the recording state and its change subject, looked up by
 * name in the caller context. It needs only two names and no types, and reset clears both fields.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AudioRecordConfirmPresenterInjector implements Injector<AudioRecordConfirmPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("AUDIO_RECORD_STATE");
    mInjectNames.add("AUDIO_RECORD_STATE_CHANGED_EVENT");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
  }

  @Override
  public final Set<String> allNames() {
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  @Override
  public final void inject(AudioRecordConfirmPresenter target, Object callerContext) {
    if (InjectHelper.has(callerContext, "AUDIO_RECORD_STATE")) {
      AudioRecordingState mAudioRecordingState = (AudioRecordingState) InjectHelper.get(callerContext, "AUDIO_RECORD_STATE");
      if (mAudioRecordingState == null) {
        throw new IllegalArgumentException("mAudioRecordingState 不能为空");
      }
      target.mAudioRecordingState = mAudioRecordingState;
    }
    if (InjectHelper.has(callerContext, "AUDIO_RECORD_STATE_CHANGED_EVENT")) {
      io.reactivex.subjects.PublishSubject mAudioRecordingStatePublisher = (io.reactivex.subjects.PublishSubject) InjectHelper.get(callerContext, "AUDIO_RECORD_STATE_CHANGED_EVENT");
      if (mAudioRecordingStatePublisher == null) {
        throw new IllegalArgumentException("mAudioRecordingStatePublisher 不能为空");
      }
      target.mAudioRecordingStatePublisher = mAudioRecordingStatePublisher;
    }
  }

  @Override
  public final void reset(AudioRecordConfirmPresenter target) {
    target.mAudioRecordingState = null;
    target.mAudioRecordingStatePublisher = null;
  }
}
