package com.velbeno.gifshow.magic.ui.magicemoji;

import androidx.fragment.app.Fragment;

/**
 * One page of magic faces in the magic face panel. sColumnCount is the number of columns its grid
 * shows, which the download logs report with each face (EvdeLiaAdapter.NORMAL_MAX_SPAN_CNT).
 */
public class EvdeLiaFragment extends Fragment {

  public static int sColumnCount = 5;
}
