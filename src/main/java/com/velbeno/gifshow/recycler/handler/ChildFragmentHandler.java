/*
 * Passes results that reach a parent fragment on to that fragment's child fragments. Activity
 * results skip children that are null, not added, or being removed. Permission results skip only
 * null children.
 */
package com.velbeno.gifshow.recycler.handler;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class ChildFragmentHandler {

  public void onActivityResult(@NonNull Fragment fragment,
                               int requestCode, int resultCode, Intent intent) {
    // A missing manager or an empty child list ends the call without passing anything on.
    FragmentManager fragmentManager = fragment.getChildFragmentManager();
    if (fragmentManager == null) {
      return;
    }
    List<Fragment> fragments = fragmentManager.getFragments();
    if (fragments == null || fragments.isEmpty()) {
      return;
    }
    for (Fragment f : fragments) {
      // Children being removed or no longer added would otherwise get results they can no longer
      // act on.
      if (f == null || !f.isAdded() || f.isRemoving()) {
        continue;
      }
      f.onActivityResult(requestCode, resultCode, intent);
    }
  }

  public void onRequestPermissionsResult(@NonNull Fragment fragment,
                                         int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    List<Fragment> fragments = fragment.getChildFragmentManager()
            .getFragments();
    if (fragments != null) {
      for (Fragment f : fragments) {
        if (f != null) {
          f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
      }
    }
  }
}
