/*
 * Describes a rank tab fragment by its class, with optional arguments and banner and tab mask
 * resource ids that default to -1.
 */
package com.velbeno.gifshow.rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

public class KwaiRankFragmentInfo<T extends Fragment> {

  @NonNull
  public final Class<T> mFragmentClass;

  public Bundle mArgs;
  public int mDefaultBannerRes = -1;
  public int mTabMaskRes = -1;

  public KwaiRankFragmentInfo(@NonNull Class<T> fragmentClass) {
    mFragmentClass = fragmentClass;
  }
}
