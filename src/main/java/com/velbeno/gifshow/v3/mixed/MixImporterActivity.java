package com.velbeno.gifshow.v3.mixed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.mixed.editor.frame.MixFrameAdjustFragment;

/**
 * The mix import page that EditPlugin.gotoMixImportVideo opens: it hosts MixImporterFragment, where
 * the picked media (the MixImportParams under {@link #KEY_PARAMS}) play as one video before they go
 * on to the edit page.
 */
public class MixImporterActivity extends GifshowActivity {
  public static final String KEY_PARAMS = "mix_import_params";
  /** The frame adjust panel, made on its entrance's first tap and kept for the later ones. */
  public MixFrameAdjustFragment mFrameAdjustFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, new MixImporterFragment()).commitNow();
    }
  }

  /** The page the hosted fragment logs under (0 while none is shown); the frame adjust panel over it is none. */
  public int getPage() {
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BaseFragment) {
        return ((BaseFragment) fragment).getPage();
      }
    }
    return 0;
  }
}
