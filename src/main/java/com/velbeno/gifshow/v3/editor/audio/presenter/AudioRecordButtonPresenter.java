/*
 * Drives the audio record button. A touch on the button or on the shrink image starts or stops
 * recording, switches the two views, and publishes the new AudioRecordingState on the injected
 * subject. It also subscribes to state changes: state 1 switches the views to recording and states
 * 2 to 5 switch them back. It blocks new recordings once the duration limit is reached. onBind
 * needs doBindView and injection done first, since it uses the bound views and the injected
 * stream.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordLogger;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class AudioRecordButtonPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

  public View mButtonRecord;
  public ImageView mRecordShrinkImage;

  public ValueProvider<AudioDataManager> mAudioDataManager;
  public AudioRecordingState mAudioRecordingState;
  public Observable<AudioRecordingState> mAudioRecordingStateObservable;
  public PublishSubject<AudioRecordingState> mAudioRecordingStatePublisher;
  public long mMaxDuration;

  /**
   * Taken on every ACTION_DOWN, including the press that stops recording; the release check
   * measures from it.
   */
  public long mLastRecordingStartTime;
  public boolean mIsRecording = false;
  /**
   * An ACTION_DOWN while idle starts recording only when this is true; it turns false once the
   * recorded duration reaches mMaxDuration.
   */
  public boolean mCanRecord = true;

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);

    mButtonRecord = ViewBindUtils.bindWidget(rootView, R.id.record_button);
    mRecordShrinkImage = ViewBindUtils.bindWidget(rootView, R.id.record_shrink_image);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new AudioRecordButtonPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(AudioRecordButtonPresenter.class, new AudioRecordButtonPresenterInjector());
    } else {
      map.put(AudioRecordButtonPresenter.class, null);
    }
    return map;
  }

  /**
   * Makes the button both press-and-hold and toggle. Pressing at t=0 starts recording and
   * releasing at 500 ms stops it. Releasing at 200 ms leaves it running until the next press,
   * whose ACTION_DOWN stops it. Returns true for down, up and cancel so the gesture keeps coming
   * here, and false for other actions.
   */
  private boolean onRecordButtonTouchEvent(MotionEvent motionEvent) {
    switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        if (mIsRecording) {
          stopRecord();
        } else if (mCanRecord) {
          startRecord();
        }
        mLastRecordingStartTime = CommonUtil.now();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // a release within 300 ms of the press does not stop the recording
        if (mIsRecording && CommonUtil.since(mLastRecordingStartTime) > 300) {
          stopRecord();
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  public void onBind() {
    super.onBind();

    // One listener serves both views, because the button is hidden while recording and later
    // touches land on the shrink image.
    View.OnTouchListener touchListener = (v, event) -> onRecordButtonTouchEvent(event);
    mButtonRecord.setOnTouchListener(touchListener);
    mRecordShrinkImage.setVisibility(View.INVISIBLE);
    mRecordShrinkImage.setOnTouchListener(touchListener);

    // mCanRecord is updated before parseStateInfo so that onRecordStop enables the button using
    // the new duration.
    addToAutoDisposes(mAudioRecordingStateObservable.subscribe((stateInfo) -> {
      if (stateInfo.mRecordDurationUpdated) {
        mCanRecord = stateInfo.mRecordDuration < mMaxDuration;
      }
      parseStateInfo(stateInfo);
    }));

    // Example: with mMaxDuration 60000 and an audio duration of 59.96, 60000 - 59960 = 40, which
    // is not above 50, so recording is blocked; with no manager the default true stays.
    if (mAudioDataManager.get() != null) {
      mCanRecord =
          (mMaxDuration - (long) (mAudioDataManager.get().getAudioDuration() * 1000)) > 50;
    }

    mButtonRecord.setEnabled(mCanRecord);

    reset();
  }

  /**
   * Views change first, then state 1 is published. When the observable is the same subject, this
   * presenter's own subscription receives it and calls onRecordStart again, which repeats the same
   * settings and restarts the animation.
   */
  private void startRecord() {
    onRecordStart();
    mAudioRecordingStatePublisher
        .onNext(mAudioRecordingState.setRecordingState(1)
            .setLastSegmentSelected(false).setRecording(true));
    AudioRecordLogger.logRecordPanelOperation("click_record_audio");
  }

  private void stopRecord() {
    onRecordStop();
    mAudioRecordingStatePublisher
        .onNext(mAudioRecordingState.setRecordingState(2)
            .setLastSegmentSelected(false).setRecording(false));
  }

  private void onRecordStart() {
    mIsRecording = true;

    mButtonRecord.setSelected(true);

    mRecordShrinkImage.setVisibility(View.VISIBLE);
    mButtonRecord.setVisibility(View.INVISIBLE);

    // Stopping before starting makes the animation replay from its first frame instead of being
    // left running.
    if (mRecordShrinkImage.getDrawable() instanceof AnimationDrawable) {
      ((AnimationDrawable) mRecordShrinkImage.getDrawable()).stop();
      ((AnimationDrawable) mRecordShrinkImage.getDrawable()).start();
    }
  }

  private void onRecordStop() {
    mIsRecording = false;
    mButtonRecord.setSelected(false);

    if (mRecordShrinkImage.getDrawable() instanceof AnimationDrawable) {
      ((AnimationDrawable) mRecordShrinkImage.getDrawable()).stop();
    }
    mRecordShrinkImage.setVisibility(View.INVISIBLE);
    mButtonRecord.setVisibility(View.VISIBLE);
    // Re-applies mCanRecord, which the subscription may have turned false when the duration
    // reached the limit.
    mButtonRecord.setEnabled(mCanRecord);
  }

  private void parseStateInfo(AudioRecordingState stateInfo) {
    // state 1 starts the recording, states 2 to 5 end it
    switch (stateInfo.mRecordingState) {
      case 1:
        onRecordStart();
        break;
      case 2:
      case 3:
      case 4:
      case 5:
        onRecordStop();
        break;
      default:
        break;
    }
  }

  /**
   * Returns to the idle look without publishing any state or touching mCanRecord.
   */
  private void reset() {
    mIsRecording = false;

    mButtonRecord.setSelected(false);
    mButtonRecord.setVisibility(View.VISIBLE);
    mRecordShrinkImage.setVisibility(View.INVISIBLE);

    if (mRecordShrinkImage.getDrawable() instanceof AnimationDrawable) {
      ((AnimationDrawable) mRecordShrinkImage.getDrawable()).stop();
    }
  }
}
