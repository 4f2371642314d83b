/*
 * Given by IIIconAnimationController to the list through setMagicDownloadListener. A failed
 * download shows the recommend error toast, completion does nothing here, and progress is passed
 * to the interface's default onProgress.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify;

import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.record.R;

import androidx.annotation.NonNull;

import g.u.s.a.j.toast.ToastHelper;

public class IIIconMagicDownloadListener implements MagicDownloadListener {
  public final IIIconAnimationController controller;

  public IIIconMagicDownloadListener(IIIconAnimationController controller) {
    this.controller = controller;
  }

  @Override
  public void onFailed(@NonNull MagicEmoji.EvdeLia evdeLia, Throwable throwable) {
    ToastHelper.show(R.string.record_smart_shoot_recommend_error);
  }

  @Override
  public void onCompleted(@NonNull MagicEmoji.EvdeLia evdeLia) {
    // The list applies the face itself once it is downloaded (IdentifyResPicker).
  }

  @Override
  public void onProgress(@NonNull MagicEmoji.EvdeLia evdeLia, int progress, int total) {
    MagicDownloadListener.super.onProgress(evdeLia, progress, total);
  }

}
