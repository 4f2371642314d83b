package com.velbeno.gifshow.v3.editor.clip_v2.view;

import android.view.View;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.gifshow.v3.editor.clip.ClipV2Logger;

import androidx.fragment.app.FragmentTransaction;

/**
 * The new cut (the enableNewEditCut experiment's clip item): the timeline panel ClipFragmentV2 on
 * a snapshot of the project, which its view model saves to the draft or drops when the panel
 * finishes.
 */
public class ClipV2Editor extends RevertableEditor {

    public static final String TAG = "clipV2";

    @Override
    public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
        return new BaseEditor.EditorLoggerParam(1, mSubType);
    }

    @Override
    public int getTabHeight() {
        // A dimension resource id, not a pixel value.
        return R.dimen.editor_push_up_height_new_clip;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onFinish(boolean apply) {
        hideFragment(apply);
        adjustEditorContainer(getTabHeight(), false);
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
    }

    @Override
    public void onStart() {
        // A fragment already registered under TAG is reused before a new one is created.
        if (mFragment == null) {
            mFragment = findFragmentByTag(getDelegate().getPreviewFragment().getChildFragmentManager(), TAG, ClipFragmentV2.class);
            if (mFragment == null) {
                mFragment = new ClipFragmentV2();
            }
            mFragment.setEditorParam(mDelegate, mSubType);
        }
        snapEditorStatusThenReplace(getDelegate().getEditorContext(), getDelegate().getEditorPlayer());
        // The fragment's view model is made in its onCreate from this contract.
        ((ClipFragmentV2) mFragment).setEditorHelperContract(mEditorHelperContract);
        EditUtils.getPlayerView(getDelegate()).setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = getDelegate().getPreviewFragment().getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        addFragment(TAG, fragmentTransaction);
        adjustEditorContainer(getTabHeight(), true);
        ClipV2Logger.logClickEditorItem(getTrackAssetCount());
    }

    @Override
    public ClipFragmentV2 getFragment() {
        return (ClipFragmentV2) mFragment;
    }
}
