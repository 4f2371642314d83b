/*
 * Runs the delete button as a two-step delete of the last recorded segment: the first click
 * selects the segment and the second drops it. Each click publishes state 2 with the new selection
 * and sends on a separate Boolean subject, false for select and true for delete. A state
 * subscription copies the selection and segment presence from published states. Both paths redraw
 * the icon and enable the button only while a segment exists.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import android.view.View;
import android.widget.ImageButton;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordLogger;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordUtils;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class AudioRecordDeletePresenter extends PresenterV2 implements CaptureListener,
    BindingCallback {
  public ImageButton mButtonDelete;

  public ValueProvider<AudioDataManager> mAudioDataManager;
  public PublishSubject<Boolean> mAudioRecordDeleteButtonClickedPublisher;
  public AudioRecordingState mAudioRecordingState;
  public Observable<AudioRecordingState> mAudioRecordingStateObservable;
  public PublishSubject<AudioRecordingState> mAudioRecordingStatePublisher;

  /**
   * Starts false until onBind or a state event sets it, which keeps the button disabled.
   */
  public boolean mHasSegment;
  public boolean mIsLastSegmentSelected = false;

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mButtonDelete = ViewBindUtils.bindWidget(rootView, R.id.delete_button);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new AudioRecordDeletePresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(AudioRecordDeletePresenter.class, new AudioRecordDeletePresenterInjector());
    } else {
      map.put(AudioRecordDeletePresenter.class, null);
    }
    return map;
  }

  @Override
  public void onBind() {
    super.onBind();
    mButtonDelete.setOnClickListener((v) -> {
      // With no segment the button is disabled, so only the selected-and-present case acts; a
      // selected state with no segment does nothing.
      if (mIsLastSegmentSelected) {
        if (mHasSegment) {
          mAudioRecordingStatePublisher
              .onNext(mAudioRecordingState.setRecordingState(2)
                  .setLastSegmentSelected(false));
          mAudioRecordDeleteButtonClickedPublisher.onNext(true);
          mIsLastSegmentSelected = false;
          onLastSegmentStatusChange();

          AudioRecordLogger.logRecordPanelOperation("drop_audio");
        }
      } else {
        mAudioRecordingStatePublisher
            .onNext(mAudioRecordingState.setRecordingState(2)
                .setLastSegmentSelected(true));
        mAudioRecordDeleteButtonClickedPublisher.onNext(false);
        mIsLastSegmentSelected = true;
        onLastSegmentStatusChange();
      }
    });

    // Every state event overwrites the selection, so a state 2 from the record button, which
    // carries false, ends a pending delete when the subject is shared. mHasSegment changes only
    // when the event marks its segment info as updated.
    addToAutoDisposes(mAudioRecordingStateObservable.subscribe((stateInfo) -> {
      mIsLastSegmentSelected = stateInfo.mLastSegmentSelected;
      if (AudioRecordUtils.isSegmentInfoUpdated(stateInfo)) {
        mHasSegment = AudioRecordUtils.isSegmentExists(stateInfo);
      }
      onRecordStatusChanged();
      onLastSegmentStatusChange();
    }));

    // Initial values come from the data manager: a null or empty segment duration array means no
    // segment, and the selection starts cleared.
    if (mAudioDataManager.get() != null) {
      mIsLastSegmentSelected = false;
      mHasSegment = mAudioDataManager.get().getSegmentDurations() != null
          && mAudioDataManager.get().getSegmentDurations().length > 0;
      onRecordStatusChanged();
      onLastSegmentStatusChange();
    }
  }

  /**
   * Uses delete icons while a segment is selected and cancel icons otherwise; in both cases the
   * pressed drawable also serves for the disabled state.
   */
  private void onLastSegmentStatusChange() {
    if (mIsLastSegmentSelected) {
      mButtonDelete.setImageDrawable(
          new DrawableCreator.Builder().setPressedDrawable(getContext().getResources()
              .getDrawable(R.drawable.record_icon_delete_pressed))
              .setUnEnabledDrawable(getContext().getResources()
                  .getDrawable(R.drawable.record_icon_delete_pressed))
              .setEnabledDrawable(getContext().getResources()
                  .getDrawable(R.drawable.record_icon_delete_normal))
              .build());
    } else {
      mButtonDelete.setImageDrawable(
          new DrawableCreator.Builder()
              .setPressedDrawable(getContext().getResources()
                  .getDrawable(R.drawable.record_icon_cancel_pressed))
              .setUnEnabledDrawable(getContext().getResources()
                  .getDrawable(R.drawable.record_icon_cancel_pressed))
              .setEnabledDrawable(getContext().getResources()
                  .getDrawable(R.drawable.record_icon_cancel_normal))
              .build());
    }

    if (mHasSegment) {
      mButtonDelete.setEnabled(true);
    } else {
      mButtonDelete.setEnabled(false);
    }
  }

  /**
   * Sets only the enabled state, using the same rule as the end of onLastSegmentStatusChange.
   */
  private void onRecordStatusChanged() {
    if (mHasSegment) {
      mButtonDelete.setEnabled(true);
    } else {
      mButtonDelete.setEnabled(false);
    }
  }
}
