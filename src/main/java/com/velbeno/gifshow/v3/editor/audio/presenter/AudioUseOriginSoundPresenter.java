/*
 * Runs the toggle that decides whether the original sound is kept while audio is recorded. The
 * injector fills the public fields before onBind runs. When the feature is disabled, onBind hides
 * the controls and stops there. Otherwise it sets the selection from the injected flag, installs a
 * click handler and subscribes to recording-state events. Those events enable or disable the
 * control and update the shared mIsRecording flag, which the click handler checks before it lets
 * the toggle change.
 */
package com.velbeno.gifshow.v3.editor.audio.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordLogger;
import com.velbeno.gifshow.v3.editor.audio.AudioRecordingState;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AudioUseOriginSoundPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "AudioUseSoundPresenter";

    //view
    public View mUseSoundBtn;
    public TextView mTvUseSound;
    public ImageView mUseSoundIcon;
    //other
    public AudioDataManager mAudioDataManager;
    /**
     * Shared state object: parseStateInfo writes mIsRecording, and the click handler reads it and
     * writes mIsOriginSoundUsed.
     */
    public AudioRecordingState mAudioRecordingState;
    public Observable<AudioRecordingState> mAudioRecordingStateObservable;
    /**
     * Boxed flags are unboxed in onBind, so they must be injected first; a null value there throws
     * NullPointerException.
     */
    public Boolean mOriginSoundEnabled;
    public Boolean mOriginSoundUsed;

    /**
     * State 1 disables the button and icon, dims the label to 40% and marks recording; states 2 to
     * 5 undo all of that; any other value leaves the UI and the flag as they were.
     */
    private void parseStateInfo(AudioRecordingState state) {
        switch (state.mRecordingState) {
            case 1:
                mUseSoundIcon.setEnabled(false);
                mUseSoundBtn.setEnabled(false);
                mTvUseSound.setAlpha(0.4f);
                mAudioRecordingState.mIsRecording = true;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                mUseSoundIcon.setEnabled(true);
                mUseSoundBtn.setEnabled(true);
                mTvUseSound.setAlpha(1.0f);
                mAudioRecordingState.mIsRecording = false;
                break;
            default:
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mUseSoundBtn = ViewBindUtils.bindWidget(rootView, R.id.ll_use_sound);
        mTvUseSound = ViewBindUtils.bindWidget(rootView, R.id.tv_use_sound);
        mUseSoundIcon = ViewBindUtils.bindWidget(rootView, R.id.ic_use_sound);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new AudioUseOriginSoundPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(AudioUseOriginSoundPresenter.class, new AudioUseOriginSoundPresenterInjector());
        } else {
            map.put(AudioUseOriginSoundPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // The early return means no click handler and no subscription exist when the feature is
        // off, so parseStateInfo never runs.
        if (!mOriginSoundEnabled) {
            mUseSoundBtn.setVisibility(View.GONE);
            mUseSoundIcon.setVisibility(View.GONE);
            mTvUseSound.setVisibility(View.GONE);
            return;
        }
        mUseSoundBtn.setSelected(mOriginSoundUsed);
        mUseSoundIcon.setSelected(mOriginSoundUsed);
        mUseSoundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While recording, the toggle is refused and the selection stays unchanged.
                if (mAudioRecordingState.mIsRecording) {
                    ToastHelper.show(R.string.switch_raw_audio_forbid);
                    return;
                }
                // The icon is set from the button's old state before the button flips, so both end
                // up equal: if the button was selected, the icon becomes false, then the button
                // becomes false.
                mUseSoundIcon.setSelected(!mUseSoundBtn.isSelected());
                mUseSoundBtn.setSelected(!mUseSoundBtn.isSelected());
                // The new choice is published on the shared state object for other readers.
                mAudioRecordingState.mIsOriginSoundUsed = mUseSoundBtn.isSelected();
                AudioRecordLogger.logRecordPanelOperation("click_record_music_switch");
                // The toast reflects the selection just set.
                if (mUseSoundIcon.isSelected()) {
                    ToastHelper.show(R.string.store_raw_audio);
                } else {
                    ToastHelper.show(R.string.not_store_raw_audio);
                }
            }
        });
        addToAutoDisposes(mAudioRecordingStateObservable.subscribe(state -> parseStateInfo(state)));
    }
}
