package com.velbeno.gifshow.rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import d.b.a_2;

public class KwaiRankFragmentInfo<T extends Fragment> {

  @a_2
  public final Class<T> mFragmentClass;

  public Bundle mArgs;
  public int mDefaultBannerRes = -1;
  public int mTabMaskRes = -1;

  public KwaiRankFragmentInfo(@a_2 Class<T> fragmentClass) {
    mFragmentClass = fragmentClass;
  }
}
