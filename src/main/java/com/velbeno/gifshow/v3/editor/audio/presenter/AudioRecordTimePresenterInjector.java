/*
 * Copies named values from a context object into the public fields of an AudioRecordTimePresenter
 * and clears them in reset. It follows the same lazy name set and per-key pattern as the delete
 * presenter's injector, with one added maximum-duration key. Keys are handled in a fixed order.
 * Each present key other than the data manager must be non-null, or injection stops with
 * IllegalArgumentException and the fields already set stay in place.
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

public final class AudioRecordTimePresenterInjector implements Injector<AudioRecordTimePresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  @Override
  public final Set<String> allNames() {
    // Built on the first call and returned as the same instance afterwards.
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
    // Re-adding a key leaves the HashSet unchanged, so it ends with five names.
    mInjectNames.add("AUDIO_RECORD_STATE_CHANGED_EVENT");
    mInjectNames.add("AUDIO_RECORD_MAX_DURATION");
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  private void typesInit() {
    // Stays empty, because inject looks values up only by name.
    mInjectTypes = new HashSet<>();

  }

  @Override
  public final void inject(AudioRecordTimePresenter binding, Object object) {
    if (InjectHelper.hasValue(object, "AUDIO_DATA_MANAGER")) {
      // The only key fetched through getValue, and the only one not null-checked here.
      binding.mAudioDataManager = InjectHelper.getValue(object, "AUDIO_DATA_MANAGER", ValueProvider.class);
    }
    if (InjectHelper.hasValue(object, "AUDIO_DELETE_BUTTON_CLICKED_EVENT")) {
      // Here the delete-click value is cast to Observable, while the delete presenter's injector casts
      // the same key to PublishSubject. The value must satisfy both casts.
      Observable deleteButtonClickedObservable = (Observable) InjectHelper.getObject(object, "AUDIO_DELETE_BUTTON_CLICKED_EVENT");
      if (deleteButtonClickedObservable == null) {
        throw new IllegalArgumentException("mAudioRecordDeleteButtonClickedObservable 不能为空");
      }
      binding.mAudioRecordDeleteButtonClickedObservable = deleteButtonClickedObservable;
    }
    if (InjectHelper.hasValue(object, "AUDIO_RECORD_STATE")) {
      AudioRecordingState recordingState = (AudioRecordingState) InjectHelper.getObject(object, "AUDIO_RECORD_STATE");
      if (recordingState == null) {
        throw new IllegalArgumentException("mAudioRecordingState 不能为空");
      }
      binding.mAudioRecordingState = recordingState;
    }
    if (InjectHelper.hasValue(object, "AUDIO_RECORD_STATE_CHANGED_EVENT")) {
      // The subscriber field here and the publisher field below come from one context entry;
      // onBind listens on the first, while the presenter's ticks publish through the second.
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
    if (InjectHelper.hasValue(object, "AUDIO_RECORD_MAX_DURATION")) {
      // A value that is not a Long fails the cast with ClassCastException; a Long is unboxed into
      // the primitive field.
      Long maxDuration = (Long) InjectHelper.getObject(object, "AUDIO_RECORD_MAX_DURATION");
      if (maxDuration == null) {
        throw new IllegalArgumentException("mMaxDuration 不能为空");
      }
      binding.mMaxDuration = maxDuration;
    }
  }

  @Override
  public final void reset(AudioRecordTimePresenter binding) {
    binding.mAudioDataManager = null;
    binding.mAudioRecordDeleteButtonClickedObservable = null;
    binding.mAudioRecordingState = null;
    binding.mAudioRecordingStateObservable = null;
    binding.mAudioRecordingStatePublisher = null;
    // mProgressUpdater skips every update when the limit is zero, so a reset presenter draws no
    // progress.
    binding.mMaxDuration = 0L;
  }
}
