/*
 * Shows the karaoke crop panel as a child fragment of the preview. onStart reuses or creates the
 * fragment under a fixed tag, hands it the delegate, sub type and helper contract, then adds it
 * with a slide animation and raises the editor container. onFinish hides it and lowers the
 * container again. Playback is not paused when the editor opens.
 */
package com.velbeno.gifshow.v3.editor.ktv.crop;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.RevertableEditor;

public class KtvClipEditor extends RevertableEditor {

    public static final String FRAGMENT_TAG = "ktvEditor";

    @Override
    public boolean needPauseOnOpen() {
        return false;
    }

    @Override
    public void onStart() {
        KtvCropFragment fragment;
        FragmentManager fragmentManager = getDelegate().getPreviewFragment().getChildFragmentManager();
        // A fragment already held by the manager under FRAGMENT_TAG is reused, and arguments are
        // set only when it has none.
        if (mFragment == null) {
            mFragment = findFragmentByTag(fragmentManager, FRAGMENT_TAG, KtvCropFragment.class);
            if (mFragment == null) {
                fragment = new KtvCropFragment();
            } else {
                fragment = (KtvCropFragment) mFragment;
            }
            if (fragment.getArguments() == null) {
                fragment.setArguments(getDelegate().getArgs());
            }
            fragment.setEditorParam(mDelegate, mSubType);
            mFragment = (BaseEditorFragment) fragment;

        }
        fragment = (KtvCropFragment) mFragment;
        snapEditorStatusThenReplace(getDelegate().getEditorContext(), getDelegate().getEditorPlayer());

        // These setters run on every start, so a reused fragment always receives the current
        // contract, delegate and sub type.
        fragment.setEditorHelperContact(mEditorHelperContract);
        fragment.setEditorParam(mDelegate, mSubType);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_from_bottom,
                R.anim.slide_out_to_bottom
        );
        addFragment(FRAGMENT_TAG, fragmentTransaction);
        adjustEditorContainer(getTabHeight(), true);
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
        return new BaseEditor.EditorLoggerParam(1, "cut_ktv");
    }

    @Override
    public void onFinish(boolean abandon) {
        hideFragment(abandon);
        adjustEditorContainer(getTabHeight(), false);
    }

    @Override
    public int getTabHeight() {
        // Returns a dimension resource id rather than pixels, and both onStart and onFinish pass
        // it to adjustEditorContainer.
        return R.dimen.editor_push_up_height_150;
    }

}
