/*
 * Drives the text panel's fragment through the editor lifecycle. onStart obtains the fragment
 * once, snapshots the editor state, hands over the helper contract and adds the fragment with a
 * slide, then pushes the container up by the tab height. onFinish hides the fragment and brings
 * the container back down.
 */
package com.velbeno.gifshow.v3.editor.text;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.RevertableEditor;

/**
 * The text panel (the bottom bar's MODEL_TEXT): shows TextEditorV3Fragment under the preview,
 * whose presenters add texts to the workspace's text draft.
 */
public class TextEditor extends RevertableEditor {
    public static final String TAG = "textEditor";

    @Override
    public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
        // The 5 matches the report type the fragment's CallerContext starts with.
        return new BaseEditor.EditorLoggerParam(5, mSubType);
    }

    @Override
    public int getTabHeight() {
        // A dimension resource id, not pixels; it is passed unchanged to adjustEditorContainer.
        return R.dimen.editor_push_up_height_sticker;
    }

    @Override
    public void onStart() {
        // A fragment already registered under the tag is reused, so a second copy is never made.
        FragmentManager childFragmentManager = mDelegate.getPreviewFragment().getChildFragmentManager();
        // setEditorParam runs only when the fragment is first obtained, so later starts keep the
        // first delegate and sub type.
        if (mFragment == null) {
            mFragment = findFragmentByTag(childFragmentManager, TAG, TextEditorV3Fragment.class);
            if (mFragment == null) {
                mFragment = new TextEditorV3Fragment();
            }
            mFragment.setEditorParam(mDelegate, mSubType);
        }
        // The contract is handed over before addFragment, because attachPresenter reads the
        // timeline data from it when the view is created.
        snapEditorStatusThenReplace(mDelegate.getEditorContext(), mDelegate.getEditorPlayer());
        ((TextEditorV3Fragment) mFragment).setEditorHelperContact(mEditorHelperContract);
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        addFragment(TAG, transaction);
        adjustEditorContainer(getTabHeight(), true);
    }

    @Override
    public void onFinish(boolean apply) {
        hideFragment(apply);
        adjustEditorContainer(getTabHeight(), false);
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
        // Before the first onStart there is no fragment to update.
        if (mFragment != null) {
            ((TextEditorV3Fragment) mFragment).setEditorHelperContact(mEditorHelperContract);
        }
    }

    @Override
    public void onRelease() {
    }
}
