// Stands in for the Neptune Flutter container fragment (shows a Flutter page of a cached engine
// inside a native screen; no renderer here): an empty surface that can be detached from its screen.
package com.kwai.neptune;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class NeptuneFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }

  /** Takes the page off its screen (the engine stays running for other pages). */
  public void detach() {
    if (isAdded()) {
      getParentFragmentManager().beginTransaction().detach(this).commitAllowingStateLoss();
    }
  }
}
