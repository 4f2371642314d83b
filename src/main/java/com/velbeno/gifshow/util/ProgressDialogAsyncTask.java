package com.velbeno.gifshow.util;

import android.app.ProgressDialog;

import androidx.annotation.StringRes;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.AsyncTask;

/**
 * A background task that shows a progress dialog over its activity from onPreExecute until it
 * ends (onPostExecute or onCancelled). The dialog shows the message set with setMessage and,
 * once setProgress is called, the progress out of its maximum; a cancelable dialog cancels the
 * task when the user backs out of it.
 */
public abstract class ProgressDialogAsyncTask<Params, Result> extends AsyncTask<Params, Integer, Result> {

  private final GifshowActivity mHostActivity;
  private ProgressDialog mDialog;
  private CharSequence mMessage;
  private boolean mCancelable;

  public ProgressDialogAsyncTask(GifshowActivity activity) {
    mHostActivity = activity;
  }

  public ProgressDialogAsyncTask<Params, Result> setMessage(@StringRes int message) {
    mMessage = mHostActivity.getString(message);
    return this;
  }

  public ProgressDialogAsyncTask<Params, Result> setCancelable(boolean cancelable) {
    mCancelable = cancelable;
    return this;
  }

  /** Reports progress from the background work; the dialog shows it on the main thread. */
  public ProgressDialogAsyncTask<Params, Result> setProgress(int progress, int max) {
    publishProgress(progress, max);
    return this;
  }

  @Override
  protected void onPreExecute() {
    if (mHostActivity == null || mHostActivity.isFinishing()) {
      return;
    }
    mDialog = new ProgressDialog(mHostActivity);
    mDialog.setMessage(mMessage);
    mDialog.setCancelable(mCancelable);
    mDialog.setOnCancelListener(dialog -> cancel(true));
    mDialog.show();
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    if (mDialog != null && values.length >= 2) {
      mDialog.setIndeterminate(false);
      mDialog.setMax(values[1]);
      mDialog.setProgress(values[0]);
    }
  }

  @Override
  protected void onPostExecute(Result result) {
    dismissDialog();
  }

  @Override
  protected void onCancelled() {
    dismissDialog();
  }

  private void dismissDialog() {
    if (mDialog != null && mDialog.isShowing()) {
      mDialog.dismiss();
    }
    mDialog = null;
  }
}
