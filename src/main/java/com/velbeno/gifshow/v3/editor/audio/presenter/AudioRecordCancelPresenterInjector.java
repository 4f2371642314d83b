/*
 * Fills the cancel presenter's three injected fields from named context entries and clears them on
 * reset. The name and type sets are created on first request and then reused; the type set stays
 * empty.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AudioRecordCancelPresenterInjector implements Injector<AudioRecordCancelPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("AUDIO_DATA_MANAGER");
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
  public final void inject(AudioRecordCancelPresenter target, Object callerContext) {
    if (InjectHelper.has(callerContext, "AUDIO_DATA_MANAGER")) {
      target.mAudioDataManager = InjectHelper.getProvider(callerContext, "AUDIO_DATA_MANAGER", ValueProvider.class);
    }
    if (InjectHelper.has(callerContext, "AUDIO_RECORD_STATE")) {
      AudioRecordingState mAudioRecordingState = (AudioRecordingState) InjectHelper.get(callerContext, "AUDIO_RECORD_STATE");
      if (mAudioRecordingState == null) {
        throw new IllegalArgumentException("mAudioRecordingState 不能为空");
      }
      target.mAudioRecordingState = mAudioRecordingState;
    }
    if (InjectHelper.has(callerContext, "AUDIO_RECORD_STATE_CHANGED_EVENT")) {
      // A value that is not a PublishSubject fails here with ClassCastException.
      io.reactivex.subjects.PublishSubject mAudioRecordingStatePublisher = (io.reactivex.subjects.PublishSubject) InjectHelper.get(callerContext, "AUDIO_RECORD_STATE_CHANGED_EVENT");
      if (mAudioRecordingStatePublisher == null) {
        throw new IllegalArgumentException("mAudioRecordingStatePublisher 不能为空");
      }
      target.mAudioRecordingStatePublisher = mAudioRecordingStatePublisher;
    }
  }

  @Override
  public final void reset(AudioRecordCancelPresenter target) {
    target.mAudioDataManager = null;
    target.mAudioRecordingState = null;
    target.mAudioRecordingStatePublisher = null;
  }
}
