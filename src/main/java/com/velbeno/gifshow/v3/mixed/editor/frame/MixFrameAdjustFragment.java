/*
 * Builds the preset row once and shows or hides the same fragment over the activity's content.
 * setMixedInfo, and the listener if one is wanted, must come before showFragment, which checks the
 * button for the view model's current preset and then calls onShow. The buttons follow the order
 * of PRESET_LABELS, so the child at index i stands for preset i + 1, both when checking a button
 * and when reading the pick back. Hiding keeps the fragment added, so later shows reuse its
 * buttons.
 */
package com.velbeno.gifshow.v3.mixed.editor.frame;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.gifshow.v3.mixed.utils.MixLogger;

/**
 * The mix import page's frame adjust panel, which MixFrameAdjustEntrancePresenter shows over the
 * page: it offers the frames MixVideoSizeRetriever.onResize sizes the mix to (the presets 1 to 5:
 * original, 9:16, 3:4, 1:1, 4:3). Confirming puts the pick in the view model's mMixFrameAdjustInfo
 * before the listener hears onHide(true); cancelling leaves the frame as it was.
 */
public class MixFrameAdjustFragment extends Fragment {
  private static final int[] PRESET_LABELS = {R.string.frame_adjust_original,
      R.string.frame_adjust_9_16, R.string.frame_adjust_3_4, R.string.frame_adjust_1_1,
      R.string.frame_adjust_4_3};

  /** Hears the panel open and close (isConfirm: closed by confirming). */
  public interface FrameAdjustFragmentListener {
    void onHide(boolean isConfirm);

    void onShow();
  }

  private FrameAdjustFragmentListener mListener;
  private MixedViewModel mMixedInfo;
  private RadioGroup mPresets;

  public void setFrameAdjustFragmentListener(FrameAdjustFragmentListener listener) {
    mListener = listener;
  }

  public void setMixedInfo(MixedViewModel mixedInfo) {
    mMixedInfo = mixedInfo;
  }

  /** Shows the panel over the activity's content, adding it the first time. */
  public void showFragment(FragmentActivity activity) {
    if (isAdded()) {
      activity.getSupportFragmentManager().beginTransaction().show(this).commitNowAllowingStateLoss();
    } else {
      activity.getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, this).commitNowAllowingStateLoss();
    }
    MixFrameAdjustInfo info = mMixedInfo.mMixFrameAdjustInfo.getValue();
    // The transaction above is committed at once, before mPresets is read here. Preset 3 checks
    // child 2 (3:4); with no info, child 0 (original) is checked.
    mPresets.check(mPresets.getChildAt(info == null ? 0 : info.mVideoRatioPreset - 1).getId());
    if (mListener != null) {
      mListener.onShow();
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.mix_frame_adjust_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mPresets = view.findViewById(R.id.frame_adjust_content);
    for (int i = 0; i < PRESET_LABELS.length; i++) {
      RadioButton button = new RadioButton(requireContext());
      // A generated id lets check() and getCheckedRadioButtonId find each button, since both work
      // by id.
      button.setId(View.generateViewId());
      button.setText(PRESET_LABELS[i]);
      button.setTextColor(Color.WHITE);
      // One-based, so the logged preset matches the value MixFrameAdjustInfo stores.
      String preset = String.valueOf(i + 1);
      button.setOnClickListener(v -> MixLogger.logSelectAdjustSize(preset));
      // Zero width with weight 1 splits the row into equal shares, one per preset.
      mPresets.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
    view.findViewById(R.id.cancel_btn).setOnClickListener(v -> hide(false));
    view.findViewById(R.id.confirm_btn).setOnClickListener(v -> hide(true));
  }

  private void hide(boolean isConfirm) {
    if (isConfirm) {
      // Maps the checked id back to its position: the third button is index 2, stored as preset 3.
      // showFragment always checks a button, so one is checked here.
      int preset = mPresets.indexOfChild(mPresets.findViewById(mPresets.getCheckedRadioButtonId())) + 1;
      mMixedInfo.mMixFrameAdjustInfo.setValue(new MixFrameAdjustInfo(preset));
    }
    // Logs true when the panel was cancelled.
    MixLogger.logCollapseFrameAdjust(!isConfirm);
    // Hidden rather than removed, so a later showFragment takes its isAdded branch and keeps the
    // buttons already built.
    getParentFragmentManager().beginTransaction().hide(this).commitNowAllowingStateLoss();
    if (mListener != null) {
      mListener.onHide(isConfirm);
    }
  }
}
