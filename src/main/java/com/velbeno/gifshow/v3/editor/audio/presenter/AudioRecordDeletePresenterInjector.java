/*
 * Copies named values from a context object into the public fields of an
 * AudioRecordDeletePresenter and clears them again in reset. allNames and allTypes build their
 * sets on first call and return the same instance afterwards. inject walks the keys in a fixed
 * order and assigns each one only when the context has it. Every key except the data manager is
 * null-checked, and the state-change key feeds two fields: an observable and a publisher.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class AudioRecordDeletePresenterInjector implements Injector<AudioRecordDeletePresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  @Override
  public final Set<String> allNames() {
    // Built on the first call; later calls skip namesInit and return the same set.
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("AUDIO_DATA_MANAGER");
    mInjectNames.add("AUDIO_DELETE_BUTTON_CLICKED_EVENT");
    mInjectNames.add("AUDIO_RECORD_STATE");
    mInjectNames.add("AUDIO_RECORD_STATE_CHANGED_EVENT");
    // The second add of this key changes nothing, since a HashSet holds each string once, so the
    // set ends with four names.
    mInjectNames.add("AUDIO_RECORD_STATE_CHANGED_EVENT");
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  private void typesInit() {
    // Left empty, because inject matches values only by name, never by type.
    mInjectTypes = new HashSet<>();

  }

  @Override
  public final void inject(AudioRecordDeletePresenter binding, Object object) {
    if (InjectHelper.hasValue(object, "AUDIO_DATA_MANAGER")) {
      // Fetched through getValue with ValueProvider.class rather than getObject and, unlike the
      // other keys, not checked for null here.
      binding.mAudioDataManager = InjectHelper.getValue(object, "AUDIO_DATA_MANAGER", ValueProvider.class);
    }
    if (InjectHelper.hasValue(object, "AUDIO_DELETE_BUTTON_CLICKED_EVENT")) {
      PublishSubject deleteButtonClickedPublisher = (PublishSubject) InjectHelper.getObject(object, "AUDIO_DELETE_BUTTON_CLICKED_EVENT");
      if (deleteButtonClickedPublisher == null) {
        // Throwing here stops injection midway: the data manager field assigned above stays set,
        // and the later keys are not read.
        throw new IllegalArgumentException("mAudioRecordDeleteButtonClickedPublisher 不能为空");
      }
      binding.mAudioRecordDeleteButtonClickedPublisher = deleteButtonClickedPublisher;
    }
    if (InjectHelper.hasValue(object, "AUDIO_RECORD_STATE")) {
      AudioRecordingState recordingState = (AudioRecordingState) InjectHelper.getObject(object, "AUDIO_RECORD_STATE");
      if (recordingState == null) {
        throw new IllegalArgumentException("mAudioRecordingState 不能为空");
      }
      binding.mAudioRecordingState = recordingState;
    }
    if (InjectHelper.hasValue(object, "AUDIO_RECORD_STATE_CHANGED_EVENT")) {
      // This field and the publisher below both read the same key. The value must therefore pass
      // both the Observable cast and the PublishSubject cast.
      Observable recordingStateObservable = (Observable) InjectHelper.getObject(object, "AUDIO_RECORD_STATE_CHANGED_EVENT");
      if (recordingStateObservable == null) {
        throw new IllegalArgumentException("mAudioRecordingStateObservable 不能为空");
      }
      binding.mAudioRecordingStateObservable = recordingStateObservable;
    }
    if (InjectHelper.hasValue(object, "AUDIO_RECORD_STATE_CHANGED_EVENT")) {
      PublishSubject recordingStatePublisher = (PublishSubject) InjectHelper.getObject(object, "AUDIO_RECORD_STATE_CHANGED_EVENT");
      if (recordingStatePublisher == null) {
        throw new IllegalArgumentException("mAudioRecordingStatePublisher 不能为空");
      }
      binding.mAudioRecordingStatePublisher = recordingStatePublisher;
    }
  }

  @Override
  public final void reset(AudioRecordDeletePresenter binding) {
    // Nulls each of the five fields inject can set, so the presenter keeps none of the injected
    // references after unbinding.
    binding.mAudioDataManager = null;
    binding.mAudioRecordDeleteButtonClickedPublisher = null;
    binding.mAudioRecordingState = null;
    binding.mAudioRecordingStateObservable = null;
    binding.mAudioRecordingStatePublisher = null;
  }
}
