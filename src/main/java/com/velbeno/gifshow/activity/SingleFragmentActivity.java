package com.velbeno.gifshow.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensarel.hlg.R;

/**
 * A screen that shows the one fragment createFragment gives, in getContainerId of getLayoutId.
 * Closing it when it is the last screen of its task opens the app's home (onFinishedAsTheLastActivity).
 */
public abstract class SingleFragmentActivity extends GifshowActivity {

  public abstract Fragment createFragment();

  public int getLayoutId() {
    return R.layout.activity_container;
  }

  public int getContainerId() {
    return R.id.fragment_container;
  }

  public Fragment getFragment() {
    return getSupportFragmentManager().findFragmentById(getContainerId());
  }

  /** The page's id for the logs; 0 when the screen names none. */
  public int getPageId() {
    return 0;
  }

  /** Whether the status bar shows dark content (a light page below it). */
  public boolean isDarkImmersiveMode() {
    return false;
  }

  /** Whether the screen sets up its immersive status bar itself. */
  public boolean isCustomImmersiveMode() {
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    replaceFragment();
  }

  public void replaceFragment() {
    Fragment fragment = createFragment();
    if (fragment == null) {
      return;
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(getContainerId(), fragment);
    transaction.commitAllowingStateLoss();
  }

  @Override
  public void finish() {
    if (isTaskRoot()) {
      onFinishedAsTheLastActivity();
    }
    super.finish();
  }

  /** The last screen of the task is closing: the app's home opens, so the app isn't left. */
  public void onFinishedAsTheLastActivity() {
    Intent home = getPackageManager().getLaunchIntentForPackage(getPackageName());
    if (home != null) {
      startActivity(home);
    }
  }
}
