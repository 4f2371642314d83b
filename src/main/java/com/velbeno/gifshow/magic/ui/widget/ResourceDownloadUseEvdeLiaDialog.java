package com.velbeno.gifshow.magic.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.util.resource.ResourceDownloadBaseDialog;

import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.Utils;

/**
 * Downloads one magic face through the magic downloader, showing its progress: the listener hears
 * onSuccess when the face is downloaded and onFailed when the download fails; the button asks
 * again, and onNetworkUnconnected tells of a missing network. The downloader calls back directly, so no status broadcast is listened to.
 */
public class ResourceDownloadUseEvdeLiaDialog extends ResourceDownloadBaseDialog {

  private final MagicEmoji.EvdeLia mEvdeLia;
  private final MagicDownloadListener mDownloadListener = new MagicDownloadListener() {
    @Override
    public void onProgress(@NonNull MagicEmoji.EvdeLia evdeLia, int progress, int size) {
      Utils.runOnUiThread(() -> showProgress(size > 0 ? (float) progress / size : 0f));
    }

    @Override
    public void onCompleted(@NonNull MagicEmoji.EvdeLia evdeLia) {
      Utils.runOnUiThread(() -> {
        showProgress(1f);
        if (mResourceDownloadListener != null) {
          mResourceDownloadListener.onSuccess();
        }
        dismiss();
      });
    }

    @Override
    public void onFailed(@NonNull MagicEmoji.EvdeLia evdeLia, Throwable throwable) {
      Utils.runOnUiThread(() -> {
        showFailed();
        if (mResourceDownloadListener != null) {
          mResourceDownloadListener.onFailed();
        }
      });
    }
  };

  public ResourceDownloadUseEvdeLiaDialog(Context context, MagicEmoji.EvdeLia evdeLia) {
    super(context, true);
    mEvdeLia = evdeLia;
  }

  @Override
  public void registerReceiver(Context context, BroadcastReceiver receiver) {
  }

  @Override
  public void onReceiveDownloadStatus(Context context, Intent intent) {
  }

  @Override
  public void onStartDownload(boolean retry) {
    if (!NetworkUtils.isNetworkConnected(getContext())) {
      showFailed();
      if (mResourceDownloadListener != null) {
        mResourceDownloadListener.onNetworkUnconnected();
      }
      return;
    }
    showProgress(0f);
    EvdeLiaController.getEvdeLiaDownloader().download(mEvdeLia, mDownloadListener);
  }
}
