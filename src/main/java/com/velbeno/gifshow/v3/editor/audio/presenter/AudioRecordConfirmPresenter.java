/*
 * Handles the accept button of the record panel. A click publishes state 5 together with whether
 * the original sound is used, and logs the finish operation. That flag is read from the selected
 * state of the ll_use_sound view at click time; this presenter never changes it.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordLogger;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class AudioRecordConfirmPresenter extends PresenterV2 implements CaptureListener,
    BindingCallback {
  public View mOriginSoundBtn;
  public View mButtonAccept;

  public AudioRecordingState mAudioRecordingState;
  public PublishSubject<AudioRecordingState> mAudioRecordingStatePublisher;

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mOriginSoundBtn = ViewBindUtils.bindWidget(rootView, R.id.ll_use_sound);
    mButtonAccept = ViewBindUtils.bindWidget(rootView, R.id.accept_button);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new AudioRecordConfirmPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(AudioRecordConfirmPresenter.class, new AudioRecordConfirmPresenterInjector());
    } else {
      map.put(AudioRecordConfirmPresenter.class, null);
    }
    return map;
  }

  @Override
  public void onBind() {
    super.onBind();
    mButtonAccept.setOnClickListener((v) -> {
      // Sending a false last-segment selection with state 5 also clears any pending selection in
      // subscribers that copy mLastSegmentSelected, such as the delete presenter.
      mAudioRecordingStatePublisher.onNext(mAudioRecordingState.setLastSegmentSelected(false)
          .setRecordingState(5)
          .setOriginSoundUsed(mOriginSoundBtn.isSelected()));
      AudioRecordLogger.logRecordPanelOperation("collapse_record_audio_dialog_finish");
    });
  }

}
