package com.velbeno.gifshow.util.resource;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.zensarel.hlg.R;

/**
 * A dialog that downloads resources: it shows the download's status and progress, and a button
 * that starts it again after a failure. Subclasses start the download and read the status
 * broadcasts, which the dialog takes while it shows (the download starts when it first shows); the
 * listener hears the outcome.
 */
public abstract class ResourceDownloadBaseDialog extends Dialog {

  public static final int PROGRESS_MAX = 100;

  protected final TextView mDownloadStatusTv;
  protected final ProgressBar mProgressBar;
  protected final Button mDownloadBtn;
  protected ResourceDownloadListener mResourceDownloadListener;
  private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      onReceiveDownloadStatus(context, intent);
    }
  };
  private boolean mRegistered;
  private boolean mStarted;

  public ResourceDownloadBaseDialog(Context context, boolean cancelable) {
    super(context);
    setCancelable(cancelable);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER);
    mDownloadStatusTv = new TextView(context);
    mDownloadStatusTv.setText(R.string.model_loading);
    root.addView(mDownloadStatusTv);
    mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    mProgressBar.setMax(PROGRESS_MAX);
    root.addView(mProgressBar);
    mDownloadBtn = new Button(context);
    mDownloadBtn.setText(R.string.edit_resource_redownload);
    mDownloadBtn.setVisibility(Button.GONE);
    mDownloadBtn.setOnClickListener(v -> onStartDownload(true));
    root.addView(mDownloadBtn);
    setContentView(root);
  }

  /** Registers the receiver the status broadcasts come to. */
  public abstract void registerReceiver(Context context, BroadcastReceiver receiver);

  /** One status broadcast of the download. */
  public abstract void onReceiveDownloadStatus(Context context, Intent intent);

  /** Starts the download; retry is true when the user asked again after a failure. */
  public abstract void onStartDownload(boolean retry);

  /** What the button does in place of starting the download again. */
  public void setOnClickListener(View.OnClickListener listener) {
    mDownloadBtn.setOnClickListener(listener);
  }

  /** Shows a status text in place of the progress. */
  public void setDownloadStatusTvText(String text) {
    mDownloadStatusTv.setText(text);
    mProgressBar.setVisibility(ProgressBar.GONE);
  }

  /** Shows the button with this text. */
  public void setmDownloadBtnText(String text) {
    mDownloadBtn.setText(text);
    mDownloadBtn.setVisibility(Button.VISIBLE);
  }

  public void setResourceDownloadListener(ResourceDownloadListener listener) {
    mResourceDownloadListener = listener;
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (!mRegistered) {
      mRegistered = true;
      registerReceiver(getContext(), mReceiver);
    }
    if (!mStarted) {
      mStarted = true;
      onStartDownload(false);
    }
  }

  @Override
  protected void onStop() {
    if (mRegistered) {
      mRegistered = false;
      ResourceIntent.unRegisterResourceReceiver(getContext(), mReceiver);
    }
    super.onStop();
  }

  /** Shows the progress (0..1) of a running download. */
  protected void showProgress(float progress) {
    mDownloadStatusTv.setText(R.string.model_loading);
    mProgressBar.setVisibility(ProgressBar.VISIBLE);
    mProgressBar.setProgress((int) (progress * PROGRESS_MAX));
    mDownloadBtn.setVisibility(Button.GONE);
  }

  /** Shows a failed download with the button that starts it again. */
  protected void showFailed() {
    mDownloadStatusTv.setText(R.string.edit_resource_net_failed);
    mProgressBar.setVisibility(ProgressBar.GONE);
    mDownloadBtn.setVisibility(Button.VISIBLE);
  }
}
