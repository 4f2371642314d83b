/*
 * Lets the user tune a karaoke edit: vocal volume, accompaniment volume, vocal offset and denoise.
 * Each control writes its value to the shared KtvEditParamsHolder singleton, to the first Karaoke
 * entry of the draft (with its attributes passed through DraftUtils.touch), and to the matching
 * audio asset of the editor project. It then pushes the project and logs a click event carrying
 * all four current values. The listeners use mKaraokeDraft and mEditorHelperContract without null
 * checks, so the host must call the three setters before the user can touch a control.
 */
package com.velbeno.gifshow.v3.editor.ktv.voice;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.edit.draft.Karaoke;
import com.kuaishou.edit.draft.KaraokeGeneral;
import com.kwai.library.widget.button.SlipSwitchButton;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.music.IndicatorSeekBar;
import com.velbeno.gifshow.music.KaraokeDoubleSeekBar;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditParamsHolder;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditUtils;
import com.velbeno.gifshow.v3.widget.SimpleSeekBarChangeListener;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.widget.selector.view.SelectShapeImageView;

import app.resources.view.binding.CaptureListener;

public class KtvEditVolumeFragment extends BaseFragment implements CaptureListener {

  public IndicatorSeekBar mRecordVolume;
  public IndicatorSeekBar mAccompanyVolume;
  public SlipSwitchButton mNoiseSwitcher;
  public EditorHelperContract mEditorHelperContract;
  public KaraokeDoubleSeekBar mTuningLineView;
  public SelectShapeImageView mDownBtn;
  public SelectShapeImageView mUpBtn;
  public TextView mVocalOffsetView;
  public KaraokeDraft mKaraokeDraft;
  public KtvInfo mKtvInfo;
  /**
   * During a drag only the holder is updated; the project and draft are written once, on release.
   * The draft is still updated when the asset lookup or project update throws, because the catch
   * block does not return.
   */
  public SeekBar.OnSeekBarChangeListener mRecordVolumeListener = new SimpleSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
      KtvEditParamsHolder.get().setRecordVolume(i);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      // With an empty draft nothing reaches the project or draft, but the holder already holds the
      // dragged value from onProgressChanged.
      if(mKaraokeDraft.isEmpty()){
        return;
      }
      int progress = seekBar.getProgress();
      try{
        EditorSdk2.AudioAsset asset = KtvEditUtils.getRecordAsset(mEditorHelperContract);
        if(asset != null){
          // Slider progress becomes asset volume by dividing by 100, so progress 80 gives 0.8.
          asset.volume = progress / VOLUME_NORMAL_CONVERT;
          KtvEditUtils.updateProject(mEditorHelperContract);
          Log.d("ktv_log", "set record volume " + progress);
        }
      }catch (Exception e){
        Log.e("ktv_log", "fail to change volume " , e);
      }
      // getGeneral is copied with toBuilder, edited and set back; touching the attributes on every
      // edit keeps them current along with the value.
      Karaoke.Builder karaokeBuilder = mKaraokeDraft.ensureFirstBuilder();
      KaraokeGeneral.Builder generalBuilder = karaokeBuilder.getGeneral().toBuilder();
      karaokeBuilder.setGeneral(
          generalBuilder.setVoiceVolume(progress / VOLUME_NORMAL_CONVERT)
              .setAttributes(DraftUtils.touch(generalBuilder.getAttributes())));
      logTuning();
    }

    @Override
    public void onUserChangeProgress(int i) {
    }
  };
  /**
   * Mirrors the record listener, but targets the accompaniment asset and the accompany fields of
   * the holder and draft.
   */
  public SeekBar.OnSeekBarChangeListener mAccompanyVolumeListener = new SimpleSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
          KtvEditParamsHolder.get().setAccompanyVolume(i);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
          if(mKaraokeDraft.isEmpty()){
            return;
          }
          int progress = seekBar.getProgress();
          try{
            EditorSdk2.AudioAsset asset = KtvEditUtils.getAccompanyAsset(mEditorHelperContract);
            if(asset != null){
              asset.volume = progress / VOLUME_NORMAL_CONVERT;
              KtvEditUtils.updateProject(mEditorHelperContract);
              Log.d("ktv_log", "set accompany volume " + progress);
            }
          }catch (Exception e){
            Log.e("ktv_log", "fail to change volume " , e);
          }
          Karaoke.Builder karaokeBuilder = mKaraokeDraft.ensureFirstBuilder();
          KaraokeGeneral.Builder generalBuilder = karaokeBuilder.getGeneral().toBuilder();
          karaokeBuilder.setGeneral(
              generalBuilder.setAccompanyVolume(progress / VOLUME_NORMAL_CONVERT)
                  .setAttributes(DraftUtils.touch(generalBuilder.getAttributes())));
          logTuning();
        }

        @Override
        public void onUserChangeProgress(int i) {
        }
      };
  /**
   * Divisor between slider progress and the float volume stored in assets and the draft, e.g.
   * progress 50 becomes 0.5.
   */
  public static final float VOLUME_NORMAL_CONVERT = 100.f;
  /**
   * Delay before a queued offset change is pushed to the project.
   */
  public static final int VOICE_OFFSET_UPDATE_DELAY_MILLI = 600;

  public Handler mHandler = new Handler();

  /**
   * Applies the offset to the project: recomputes the track offset from mKtvInfo on the current
   * project, then pushes it.
   */
  public Runnable mOffsetChangeAction = new Runnable() {
    @Override
    public void run() {
      // Every offset change posts another copy of this runnable, so the first copy to run drops
      // the rest; changes at 0 and 100 ms queue runs at 600 and 700 ms, and the 600 ms run cancels
      // the 700 ms one.
      mHandler.removeCallbacks(mOffsetChangeAction);
      KtvEditUtils.updateTrackOffset(mEditorHelperContract.getVideoEditProject() ,
          mKtvInfo);
      KtvEditUtils.updateProject(mEditorHelperContract);
    }
  };

  /**
   * Offset changes reach the holder and draft at once, while the project update waits for
   * mOffsetChangeAction.
   */
  public KaraokeDoubleSeekBar.OnKaraokeDoubleSeekBarChangeListener mOffsetListener = new KaraokeDoubleSeekBar.OnKaraokeDoubleSeekBarChangeListener() {
        @Override
        public void onProgressChanged(KaraokeDoubleSeekBar seekBar, int progress) {
          try{
            if(mKaraokeDraft.isEmpty()){
              return;
            }
            // Unlike the volume listeners, the holder is skipped when the draft is empty.
            KtvEditParamsHolder.get().setOffset(progress);
            Karaoke.Builder karaokeBuilder = mKaraokeDraft.ensureFirstBuilder();
            KaraokeGeneral.Builder generalBuilder = karaokeBuilder.getGeneral().toBuilder();
            // The draft stores progress divided by 1000, so progress 250 is saved as 0.25.
            generalBuilder.setVoiceOffset(progress / 1000.);
            karaokeBuilder.setGeneral(
                generalBuilder.setAttributes(DraftUtils.touch(generalBuilder.getAttributes())));
            mHandler.postDelayed(mOffsetChangeAction, VOICE_OFFSET_UPDATE_DELAY_MILLI);  //时间过来再更新

          }catch (Exception e){
            Log.e("ktv_log", "fail to change offset " , e);
          }
        }

        @Override
        public void onStartTrackingTouch(KaraokeDoubleSeekBar seekBar, int progress) {

        }

        // Releasing the drag only refreshes the label and logs; the project update still comes
        // from the delayed runnable.
        @Override
        public void onStopTrackingTouch(KaraokeDoubleSeekBar seekBar, int progress) {
          refreshOffsetView();
          logTuning();
        }

      };
  /**
   * Denoise is applied at once on each switch change: draft first, then holder, then the record
   * asset's filter flag. No try/catch surrounds these steps.
   */
  public SlipSwitchButton.OnSwitchChangeListener mNoiseListener = new SlipSwitchButton.OnSwitchChangeListener() {
        @Override
        public void onSwitchChanged(SlipSwitchButton button, boolean checked) {
          if(mKaraokeDraft.isEmpty()){
            return;
          }
          Karaoke.Builder karaokeBuilder = mKaraokeDraft.ensureFirstBuilder();
          KaraokeGeneral.Builder generalBuilder = karaokeBuilder.getGeneral().toBuilder();
          karaokeBuilder.setGeneral(
              generalBuilder.setDenoise(checked)
                  .setAttributes(DraftUtils.touch(generalBuilder.getAttributes())));
          KtvEditParamsHolder.get().setDenoise(checked);
          EditorSdk2.AudioAsset recordAsset = KtvEditUtils.getRecordAsset(mEditorHelperContract);
          if(recordAsset != null){
            recordAsset.audioFilterParam.enableDenoise = checked;
            KtvEditUtils.updateProject(mEditorHelperContract);
          }
          logTuning();
        }
      };

  /**
   * Reports all four holder values as JSON params, whichever control changed, so each event is a
   * full snapshot of the settings.
   */
  private void logTuning() {
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.type = 1;
    elementPackage.action2 = "CLICK_VOLUMN_BUTTON";
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("moving_vocal", KtvEditParamsHolder.get().getOffset());
    jsonObject.addProperty("reduce_noise", KtvEditParamsHolder.get().isDenoise());
    jsonObject.addProperty("vocal_volume", KtvEditParamsHolder.get().getRecordVolume());
    jsonObject.addProperty("acc_volume", KtvEditParamsHolder.get().getAccompanyVolume());
    elementPackage.params = jsonObject.toString();
    Logger.logClickEvent(
        1,
        elementPackage,
        new ClientContent.ContentPackage());
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Widgets are bound here so they exist before onViewCreated attaches listeners and calls
    // refresh.
    View view = KwaiLayoutInflater.inflate(inflater, R.layout.fragment_ktv_editor_volume, container, false);
    doBindView(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecordVolume.addOnSeekBarChangeListener(mRecordVolumeListener);
    mAccompanyVolume.addOnSeekBarChangeListener(mAccompanyVolumeListener);
    mTuningLineView.setOnSeekBarChangeListener(mOffsetListener);
    mNoiseSwitcher.setOnSwitchChangeListener(mNoiseListener);
    // The step buttons move the offset line by one step, then refresh the label and log, as a
    // finished drag does.
    mDownBtn.setOnClickListener((v) -> {
      mTuningLineView.moveBackward();
      refreshOffsetView();
      logTuning();
    });
    mUpBtn.setOnClickListener((v) -> {
      mTuningLineView.moveForward();
      refreshOffsetView();
      logTuning();
    });
    // Loads the holder's current values into the widgets once the listeners are attached.
    refresh();
  }

  public void doBindView(View view) {
    mAccompanyVolume = ViewBindUtils.bindWidget(view, R.id.ktv_editor_volume_accompany);
    mNoiseSwitcher = ViewBindUtils.bindWidget(view, R.id.ktv_denoise);
    mRecordVolume = ViewBindUtils.bindWidget(view, R.id.ktv_editor_volume_record);
    mTuningLineView = ViewBindUtils.bindWidget(view, R.id.filter_double_seek_bar);
    mDownBtn = ViewBindUtils.bindWidget(view, R.id.ktv_edit_offset_backward);
    mUpBtn = ViewBindUtils.bindWidget(view, R.id.ktv_edit_offset_forward);
    mVocalOffsetView = ViewBindUtils.bindWidget(view, R.id.vocal_offset);
  }

  /**
   * Copies holder values into the widgets; call it after the holder changes elsewhere to resync
   * the panel.
   */
  public void refresh() {
    mRecordVolume.setProgress(KtvEditParamsHolder.get().getRecordVolume());
    mAccompanyVolume.setProgress(KtvEditParamsHolder.get().getAccompanyVolume());
    mTuningLineView.setProgress(KtvEditParamsHolder.get().getOffset());
    mNoiseSwitcher.setSwitch(KtvEditParamsHolder.get().isDenoise());
    refreshOffsetView();
  }

  /**
   * The sign of the progress picks the text: 120 shows the forward string with 120, -300 shows the
   * backward string with 300, and 0 hides the label while keeping its layout space.
   */
  private void refreshOffsetView(){
    int progress = mTuningLineView.getProgress();
    if(progress > 0){
      mVocalOffsetView.setVisibility(View.VISIBLE);
      mVocalOffsetView.setText(CommonUtil.string(R.string.ktv_vocal_offset_forward, progress));
    }else if(progress < 0){
      mVocalOffsetView.setVisibility(View.VISIBLE);
      mVocalOffsetView.setText(CommonUtil.string(R.string.ktv_vocal_offset_backward, -progress));
    }else{
      mVocalOffsetView.setVisibility(View.INVISIBLE);
    }
  }

  public void setEditorHelperContact(EditorHelperContract editorHelperContract) {
    mEditorHelperContract = editorHelperContract;
  }

  public void setKaraokeDraft(KaraokeDraft draft) {
    mKaraokeDraft = draft;
  }

  public void setKtvInfo(KtvInfo ktvInfo) {
    mKtvInfo = ktvInfo;
  }

  /**
   * Reapplies the holder's two volumes (divided by 100) and the track offset from mKtvInfo to the
   * project of the given contract. Unlike the listeners, it does not call
   * KtvEditUtils.updateProject.
   */
  public void updateProject(EditorHelperContract contact) {
    // Returns without touching the project when the holder has no instance.
    if(KtvEditParamsHolder.get() == null){
      return;
    }
    EditorSdk2.AudioAsset accompanyAsset = KtvEditUtils.getAccompanyAsset(contact);
    if(accompanyAsset != null){
      accompanyAsset.volume = KtvEditParamsHolder.get().getAccompanyVolume() / VOLUME_NORMAL_CONVERT;
    }
    EditorSdk2.AudioAsset recordAsset = KtvEditUtils.getRecordAsset(contact);
    if(recordAsset != null){
      recordAsset.volume = KtvEditParamsHolder.get().getRecordVolume() / VOLUME_NORMAL_CONVERT;
    }
    KtvEditUtils.updateTrackOffset(contact.getVideoEditProject() ,
        mKtvInfo);
  }
}
