/*
 * Handles the cancel button of the record panel. A click publishes state 4 with no last segment
 * selected and logs the cancel operation. A subscriber that ends recording on states 2 to 5, such
 * as the record button presenter when it shares the subject, treats this as a stop.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordLogger;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class AudioRecordCancelPresenter extends PresenterV2 implements CaptureListener,
    BindingCallback {
  public View mButtonCancel;

  public ValueProvider<AudioDataManager> mAudioDataManager;
  public AudioRecordingState mAudioRecordingState;
  public PublishSubject<AudioRecordingState> mAudioRecordingStatePublisher;

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mButtonCancel = ViewBindUtils.bindWidget(rootView, R.id.cancel_button);
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new AudioRecordCancelPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(AudioRecordCancelPresenter.class, new AudioRecordCancelPresenterInjector());
    } else {
      map.put(AudioRecordCancelPresenter.class, null);
    }
    return map;
  }

  @Override
  public void onBind() {
    super.onBind();
    mButtonCancel.setOnClickListener((v) -> {
      // The recording flag is not set here; only the state number and the segment selection
      // change.
      mAudioRecordingStatePublisher
          .onNext(mAudioRecordingState.setRecordingState(4)
              .setLastSegmentSelected(false));
      AudioRecordLogger.logRecordPanelOperation("collapse_record_audio_dialog_cancel");
    });
  }

}
