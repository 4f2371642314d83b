package com.velbeno.gifshow.util;

import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.utility.AsyncTask;

/**
 * A background task that shows a progress dialog (a ProgressFragment) over its activity from
 * onPreExecute until it ends (onPostExecute or onCancelled). The dialog shows the message set with
 * setMessage and, once setProgress is called, the progress out of its maximum; a cancelable dialog
 * cancels the task when the user backs out of it. onProgressDialogInit lets a task shape the
 * dialog before it shows.
 */
public abstract class ProgressDialogAsyncTask<Params, Result> extends AsyncTask<Params, Integer, Result> {

  protected final FragmentActivity mContext;
  private ProgressFragment mDialog;
  private CharSequence mMessage;
  private boolean mCancelable;
  // Kept here: the dialog holds its cancel listener weakly.
  private final DialogInterface.OnCancelListener mCancelListener = dialog -> cancel(true);

  public ProgressDialogAsyncTask(FragmentActivity activity) {
    mContext = activity;
  }

  public ProgressDialogAsyncTask<Params, Result> setMessage(@StringRes int message) {
    mMessage = mContext.getString(message);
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
    if (mContext == null || mContext.isFinishing()
        || mContext.getSupportFragmentManager().isStateSaved()) {
      return;
    }
    mDialog = new ProgressFragment();
    mDialog.setTitle(mMessage);
    mDialog.setCancelable(mCancelable);
    mDialog.setOnCancelListener(mCancelListener);
    onProgressDialogInit(mDialog);
    mDialog.show(mContext.getSupportFragmentManager(), "progress_dialog_async_task");
  }

  /** Called with the dialog before it shows. */
  public void onProgressDialogInit(ProgressFragment progressFragment) {
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    if (mDialog != null && values.length >= 2) {
      mDialog.setProgress(values[0], values[1], true);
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
    if (mDialog != null && mDialog.isAdded()) {
      mDialog.dismiss();
    }
    mDialog = null;
  }
}
