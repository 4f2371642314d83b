/*
 * Shows the karaoke editing panel as a child of the preview fragment and hides it on finish.
 * onStart reuses a KtvEditOperationFragment already registered under FRAGMENT_TAG or creates one.
 * It snapshots the editor state, gives the fragment the helper contract and editor params, then
 * adds it with a slide-from-bottom animation.
 */
package com.velbeno.gifshow.v3.editor.ktv.voice;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.RevertableEditor;

public class KtvEditor extends RevertableEditor{
  public static final String FRAGMENT_TAG = "ktvEditor";

  @Override
  public void onRelease() {
  }

  @Override
  public void onStart() {
    // The lookup uses the preview fragment's child manager, so an instance already added under the
    // tag is reused instead of a second one being added.
    FragmentManager fm = getDelegate().getPreviewFragment().getChildFragmentManager();
    if (mFragment == null) {
      mFragment = findFragmentByTag(fm, FRAGMENT_TAG, KtvEditOperationFragment.class);
      mFragment = (mFragment != null) ? mFragment : new KtvEditOperationFragment();

      // Arguments are set only when absent, so a reused fragment keeps the ones it already has.
      if (mFragment.getArguments() == null) {
        mFragment.setArguments(getDelegate().getArgs());
      }
    }
    KtvEditOperationFragment fragment = (KtvEditOperationFragment) mFragment;
    snapEditorStatusThenReplace(getDelegate().getEditorContext(), getDelegate().getEditorPlayer());
    fragment.setEditorHelperContact(mEditorHelperContract);
    fragment.setEditorParam(mDelegate, mSubType);
    FragmentTransaction ft = fm.beginTransaction();
    ft.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
    addFragment(FRAGMENT_TAG, ft);
  }


  @Override
  public int getTabHeight() {
    return 0;
  }

  @Override
  public EditorLoggerParam createEditorLoggerParam() {
    return new EditorLoggerParam(13, "effect_ktv");
  }

  @Override
  public boolean needPauseOnOpen() {
    return false;
  }

  @Override
  public void onFinish(boolean quitPreview) {
    // quitPreview is passed on to hideFragment before the video context of the editor is filled.
    hideFragment(quitPreview);
    fillVideoContext(mDelegate.getEditorContext().getVideoContext());
  }

  @Override
  public void onEditorContextUpdated(EditorContext editorContext) {
  }

  private void fillVideoContext(VideoContext videoContext) {
  }

  private void fillIntent(Intent intent) {
  }
}
