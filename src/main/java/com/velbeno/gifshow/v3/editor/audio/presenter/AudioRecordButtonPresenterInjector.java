/*
 * Injects the record button presenter's dependencies by name from a caller context. allNames and
 * allTypes build their sets lazily on first call, and the type set stays empty, so lookup is by
 * name only. inject copies each present key into the target's field, and reset clears those fields
 * again.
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

@SuppressWarnings("unchecked")
public final class AudioRecordButtonPresenterInjector implements Injector<AudioRecordButtonPresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("AUDIO_DATA_MANAGER");
    mInjectNames.add("AUDIO_RECORD_STATE");
    mInjectNames.add("AUDIO_RECORD_STATE_CHANGED_EVENT");
    // A set keeps one copy, so the names stay four; this one context entry feeds both the
    // observable and the publisher.
    mInjectNames.add("AUDIO_RECORD_STATE_CHANGED_EVENT");
    mInjectNames.add("AUDIO_RECORD_MAX_DURATION");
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
  public final void inject(AudioRecordButtonPresenter target, Object callerContext) {
    if (InjectHelper.has(callerContext, "AUDIO_DATA_MANAGER")) {
      target.mAudioDataManager = InjectHelper.getProvider(callerContext, "AUDIO_DATA_MANAGER", ValueProvider.class);
    }
    if (InjectHelper.has(callerContext, "AUDIO_RECORD_STATE")) {
      // A value of another type fails here with ClassCastException before the null check.
      AudioRecordingState mAudioRecordingState = (AudioRecordingState) InjectHelper.get(callerContext, "AUDIO_RECORD_STATE");
      if (mAudioRecordingState == null) {
        throw new IllegalArgumentException("mAudioRecordingState 不能为空");
      }
      target.mAudioRecordingState = mAudioRecordingState;
    }
    if (InjectHelper.has(callerContext, "AUDIO_RECORD_STATE_CHANGED_EVENT")) {
      // The observable and the publisher are both read from AUDIO_RECORD_STATE_CHANGED_EVENT, cast
      // to Observable and PublishSubject respectively.
      Observable mAudioRecordingStateObservable = (Observable) InjectHelper.get(callerContext, "AUDIO_RECORD_STATE_CHANGED_EVENT");
      if (mAudioRecordingStateObservable == null) {
        throw new IllegalArgumentException("mAudioRecordingStateObservable 不能为空");
      }
      target.mAudioRecordingStateObservable = mAudioRecordingStateObservable;
    }
    if (InjectHelper.has(callerContext, "AUDIO_RECORD_STATE_CHANGED_EVENT")) {
      io.reactivex.subjects.PublishSubject mAudioRecordingStatePublisher = (io.reactivex.subjects.PublishSubject) InjectHelper.get(callerContext, "AUDIO_RECORD_STATE_CHANGED_EVENT");
      if (mAudioRecordingStatePublisher == null) {
        throw new IllegalArgumentException("mAudioRecordingStatePublisher 不能为空");
      }
      target.mAudioRecordingStatePublisher = mAudioRecordingStatePublisher;
    }
    if (InjectHelper.has(callerContext, "AUDIO_RECORD_MAX_DURATION")) {
      // The Long is unboxed into a primitive field, so null must be rejected first.
      Long mMaxDuration = (java.lang.Long) InjectHelper.get(callerContext, "AUDIO_RECORD_MAX_DURATION");
      if (mMaxDuration == null) {
        throw new IllegalArgumentException("mMaxDuration 不能为空");
      }
      target.mMaxDuration = mMaxDuration;
    }
  }

  @Override
  public final void reset(AudioRecordButtonPresenter target) {
    target.mAudioDataManager = null;
    target.mAudioRecordingState = null;
    target.mAudioRecordingStateObservable = null;
    target.mAudioRecordingStatePublisher = null;
    target.mMaxDuration = 0L;
  }
}
