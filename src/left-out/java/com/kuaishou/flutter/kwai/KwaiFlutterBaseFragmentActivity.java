/*
 * Hosts a single Flutter fragment in the layout container and relays Activity callbacks to it:
 * back press, new intents, permission results, memory trimming, user-leave hints and post-resume.
 * Every relay looks up the fragment in the container and casts it, so the container must hold a
 * KwaiFlutterBaseFragment or nothing. The mHasPostResumed flag is set after post-resume and
 * cleared on pause. It lets onResume schedule a fallback post-resume without running it twice, and
 * it lets replaceFragment tell a late-added fragment that post-resume has already passed.
 */
package com.kuaishou.flutter.kwai;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.SwipeBack;
import com.velbeno.utility.Utils;

import app.flutter.ui.res.R;

import io.reactivex.disposables.Disposable;

public abstract class KwaiFlutterBaseFragmentActivity extends GifshowActivity {
  public Disposable mDisposable;
  public boolean mHasPostResumed;

  public int getContainerId() {
    return R.id.flutter_container;
  }

  public int getLayoutId() {
    return R.layout.flutter_base_fragment;
  }

  public Fragment getFragment() {
    return getSupportFragmentManager().findFragmentById(getContainerId());
  }

  @Override
  public void onBackPressed() {
    // With no fragment attached, the default Activity back handling runs instead.
    KwaiFlutterBaseFragment kwaiFlutterBaseFragment = (KwaiFlutterBaseFragment) getFragment();
    if (kwaiFlutterBaseFragment != null) {
      kwaiFlutterBaseFragment.onBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Subclasses opt in by overriding installSwipeBack; the attach happens before setContentView
    // inflates the layout.
    if (installSwipeBack()) {
      SwipeBack.attach(this);
    }
    setContentView(getLayoutId());
  }

  public boolean installSwipeBack() {
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null until a subclass assigns it; disposing here ends any subscription still tied to this
    // Activity.
    if (mDisposable != null) {
      mDisposable.dispose();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    KwaiFlutterBaseFragment fragment = (KwaiFlutterBaseFragment) getFragment();
    if (fragment != null) {
      fragment.onNewIntent(intent);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Clearing the flag lets the next resume cycle relay post-resume again.
    mHasPostResumed = false;
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    KwaiFlutterBaseFragment fragment = (KwaiFlutterBaseFragment) getFragment();
    if (fragment != null) {
      fragment.onPostResume();
    }
    // Set only after the fragment has been told, so the delayed check in onResume skips a second
    // call.
    mHasPostResumed = true;
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    KwaiFlutterBaseFragment fragment = (KwaiFlutterBaseFragment) getFragment();
    if (fragment != null) {
      fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Fallback: if the platform's onPostResume has not run by the time this delayed task executes,
    // it is invoked manually; if it has already run, the flag makes the task a no-op.
    Utils.runOnUiThreadDelay(() -> {
      if (mHasPostResumed) {
        return;
      }
      onPostResume();
    }, 1);
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    KwaiFlutterBaseFragment kwaiFlutterBaseFragment = (KwaiFlutterBaseFragment) getFragment();
    if (kwaiFlutterBaseFragment != null) {
      kwaiFlutterBaseFragment.onTrimMemory(level);
    }
  }

  @Override
  public void onUserLeaveHint() {
    super.onUserLeaveHint();
    KwaiFlutterBaseFragment fragment = (KwaiFlutterBaseFragment) getFragment();
    if (fragment != null) {
      fragment.onUserLeaveHint();
    }
  }

  @Override
  public void replaceFragment(int resId, Fragment fragment) {
    super.replaceFragment(resId, fragment);
    if (fragment instanceof KwaiFlutterBaseFragment) {
      // A fragment added after this cycle's post-resume will not get it relayed, so it is flagged
      // through setDirectCallPostResume instead.
      if (mHasPostResumed) {
        ((KwaiFlutterBaseFragment) fragment).setDirectCallPostResume();
      }
    }
  }
}
