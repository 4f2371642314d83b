/*
 * Runs the crop step of a picture's edit page. onStart finds or makes the crop panel fragment,
 * gives it the delegate, sub type and helper contract, and calls snapEditorStatusThenReplace with
 * the editor context and player. It then adds the panel with a slide-up animation and raises the
 * editor container by the crop tab height. onFinish hides the panel, passing apply through, and
 * lowers the container again.
 */
package com.braderia.gifshow.v3.editor.crop;

import androidx.fragment.app.FragmentTransaction;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.RevertableEditor;

/**
 * The crop item of a picture work's edit page (MODEL_CROP): it shows the crop panel
 * (CropEditorFragment) over the preview.
 */
public class CropEditor extends RevertableEditor {

    public static final String TAG = "cropEditor";

    @Override
    public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
        return new BaseEditor.EditorLoggerParam(21, mSubType);
    }

    @Override
    public int getTabHeight() {
        // This is a dimension resource id, not a pixel size; adjustEditorContainer receives the
        // id.
        return R.dimen.editor_push_up_height_crop;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onFinish(boolean apply) {
        hideFragment(apply);
        // Passes the same height as onStart, with false, to undo its raise.
        adjustEditorContainer(getTabHeight(), false);
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
    }

    @Override
    public void onStart() {
        // A fragment already registered under TAG is reused before a new one is created.
        if (mFragment == null) {
            mFragment = findFragmentByTag(getDelegate().getPreviewFragment().getChildFragmentManager(), TAG, CropEditorFragment.class);
            if (mFragment == null) {
                mFragment = new CropEditorFragment();
            }
            // Delegate and sub type are set only when the fragment is first bound. A later onStart
            // with mFragment already set skips this.
            mFragment.setEditorParam(mDelegate, mSubType);
        }
        snapEditorStatusThenReplace(getDelegate().getEditorContext(), getDelegate().getEditorPlayer());
        ((CropEditorFragment) mFragment).setEditorHelperContact(mEditorHelperContract);
        FragmentTransaction fragmentTransaction = getDelegate().getPreviewFragment().getChildFragmentManager().beginTransaction();
        // Custom animations apply only to operations added after them, so they are set before
        // addFragment.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        addFragment(TAG, fragmentTransaction);
        adjustEditorContainer(getTabHeight(), true);
    }

    @Override
    public CropEditorFragment getFragment() {
        return (CropEditorFragment) mFragment;
    }
}
