package com.velbeno.gifshow.util;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Runs an observable behind a loading dialog on the params' activity: the dialog shows while the
 * observable is subscribed and goes away when it ends or is disposed; a cancelable dialog that the
 * user dismisses disposes the work.
 */
public final class ObservableBox {

  private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

  private ObservableBox() {
  }

  public static <T> Observable<T> box(Observable<T> source, Params params) {
    return Observable.defer(() -> {
      final ProgressFragment progress = new ProgressFragment();
      progress.setCancelable(params.mCancelable);
      final Disposable[] subscription = new Disposable[1];
      final boolean[] finished = new boolean[1];
      return source
          .doOnSubscribe(disposable -> {
            subscription[0] = disposable;
            sMainHandler.post(() -> {
              FragmentActivity activity = params.mActivity;
              if (finished[0] || !CommonUtil.isActivityAvailable(activity)
                  || activity.getSupportFragmentManager().isStateSaved()) {
                return;
              }
              progress.setOnDismissListener(dialog -> {
                if (!finished[0] && subscription[0] != null) {
                  subscription[0].dispose();
                }
              });
              progress.showNow(activity.getSupportFragmentManager(), "observable_box");
            });
          })
          .doFinally(() -> sMainHandler.post(() -> {
            finished[0] = true;
            if (progress.isAdded()) {
              progress.dismiss();
            }
          }));
    });
  }

  /** Where the dialog shows, and whether the user may cancel the work with it. */
  public static class Params {
    final FragmentActivity mActivity;
    boolean mCancelable;

    public Params(FragmentActivity activity) {
      mActivity = activity;
    }

    public Params setCancelable(boolean cancelable) {
      mCancelable = cancelable;
      return this;
    }
  }
}
