package com.velbeno.gifshow.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.velbeno.page.router.ActivityCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's own screens: each names the page it shows by a url (ks://...), and a screen
 * can start another one for a result that comes back to a callback instead of onActivityResult.
 */
public abstract class GifshowActivity extends RxAppCompatActivity
    implements ActivityCallback.CallbackHandler {

  /** Only one launch waits for its result at a time; a later one replaces it. */
  private int mCallbackRequestCode;
  private ActivityCallback mActivityCallback;

  /** Marks an int that names the module a screen belongs to (getPageModule). */
  public @interface PageModule {
  }

  private Handler mUIHandler;
  private boolean mResuming;
  /** The dialogs this screen's dialog fragments have shown (showDialog), while they still show. */
  private final List<Dialog> mShowingDialogs = new ArrayList<>();

  /** The module the screen belongs to: 0 none; the record screens answer 1, 2 or 3. */
  @PageModule
  public int getPageModule() {
    return 0;
  }

  /** A handler on the main thread, for work the screen posts to itself. */
  public Handler getUIHandler() {
    if (mUIHandler == null) {
      mUIHandler = new Handler(Looper.getMainLooper());
    }
    return mUIHandler;
  }

  /** The page's url (ks://...); null when the screen names none. */
  public String getUrl() {
    return null;
  }

  /** True between onResume and onPause: the screen is in front and takes input. */
  public boolean isResuming() {
    return mResuming;
  }

  /** Records a dialog that one of this screen's dialog fragments has just shown. */
  public void showDialog(Dialog dialog, DialogFragment fragment) {
    if (!mShowingDialogs.contains(dialog)) {
      mShowingDialogs.add(dialog);
    }
  }

  /** True while a dialog recorded by showDialog is still showing; dismissed ones are dropped. */
  public boolean hasDialogShowing() {
    for (int i = mShowingDialogs.size() - 1; i >= 0; i--) {
      if (!mShowingDialogs.get(i).isShowing()) {
        mShowingDialogs.remove(i);
      }
    }
    return !mShowingDialogs.isEmpty();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mResuming = true;
  }

  @Override
  protected void onPause() {
    mResuming = false;
    super.onPause();
  }

  @Override
  public void startActivityForCallback(Intent intent, int requestCode, ActivityCallback callback) {
    mCallbackRequestCode = requestCode;
    mActivityCallback = callback;
    startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ActivityCallback callback = mActivityCallback;
    if (callback != null && requestCode == mCallbackRequestCode) {
      mActivityCallback = null;
      mCallbackRequestCode = 0;
      callback.onActivityCallback(requestCode, resultCode, data);
    }
  }
}
