/*
 * Hosts one KwaiFlutterFragment in a layout container and forwards activity-only callbacks to it.
 * onCreate inflates the layout, adds the fragment with the Intent's extras as its arguments, and
 * styles the status bar. After that, getFragment finds the fragment by container id, and each
 * forwarding method skips the fragment call when no such fragment is present.
 */
package com.kuaishou.flutter.pagestack.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import g.v.l.a.b_2;

import io.flutter.plugin.platform.PlatformPlugin;

public class KwaiFlutterActivity extends AppCompatActivity {

  /**
   * Subclasses can override this to supply a different fragment; getFragment still recognises only
   * KwaiFlutterFragment instances.
   */
  public KwaiFlutterFragment createFlutterFragment() {
    return new KwaiFlutterFragment();
  }

  public KwaiFlutterFragment getFragment() {
    Fragment fragmentByTag = getSupportFragmentManager().findFragmentById(getContainerId());
    return fragmentByTag instanceof KwaiFlutterFragment ? (KwaiFlutterFragment) fragmentByTag : null;
  }

  public int getContainerId() {
    return g.v.l.a.a_2.flutter_container;
  }

  public int getLayoutId() {
    return b_2.flutter_base_fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    // A fragment is created only on a fresh start. After recreation the fragment manager restores
    // the earlier fragment into the container, so adding another would duplicate it.
    Fragment fragment = savedInstanceState == null ? createFlutterFragment() : null;
    if (fragment != null) {
      fragment.setArguments(getIntent().getExtras());
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(getContainerId(), fragment);
      // commitNow attaches the fragment synchronously, so getFragment finds it in the callbacks
      // that follow onCreate.
      transaction.commitNow();
    }
    configureStatusBarForFullscreenFlutterExperience();
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    KwaiFlutterFragment fragment = getFragment();
    if (fragment != null) {
      fragment.onPostResume();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    KwaiFlutterFragment fragment = getFragment();
    if (fragment != null) {
      fragment.onNewIntent(intent);
    }
  }

  @Override
  public void onBackPressed() {
    // The fragment consumes the back press; the default behaviour runs only when no
    // KwaiFlutterFragment is in the container.
    KwaiFlutterFragment fragment = getFragment();
    if (fragment != null) {
      fragment.onBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    KwaiFlutterFragment fragment = getFragment();
    if (fragment != null) {
      fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onUserLeaveHint() {
    super.onUserLeaveHint();
    KwaiFlutterFragment fragment = getFragment();
    if (fragment != null) {
      fragment.onUserLeaveHint();
    }
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    KwaiFlutterFragment fragment = getFragment();
    if (fragment != null) {
      fragment.onTrimMemory(level);
    }
  }

  /**
   * From API 21 on, lets the window draw the status bar background, tints it 0x40000000 (black at
   * alpha 0x40, roughly 25% opaque) and applies Flutter's default system UI flags.
   */
  private void configureStatusBarForFullscreenFlutterExperience() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(0x40000000);
      window.getDecorView().setSystemUiVisibility(PlatformPlugin.DEFAULT_SYSTEM_UI);
    }
  }

}
