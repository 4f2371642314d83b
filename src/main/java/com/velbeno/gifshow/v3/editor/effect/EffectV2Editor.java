/*
 * Drives the effect editing panel. On start it finds or creates the effect fragment in the preview
 * fragment's child fragment manager, slides it in, raises the editor container and shrinks the
 * shared timeline. On finish it hides the panel and restores the timeline. onStart and onFinish
 * write the same two timeline config fields, so they must stay paired. onRelease detaches the
 * fragment and clears the reference, so the next start looks it up again.
 */
package com.velbeno.gifshow.v3.editor.effect;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.RevertableEditor;

import java.util.ArrayList;
import java.util.List;

public class EffectV2Editor extends RevertableEditor { // effect editor v2
    public static final String TAG = "effectEditor2";

    @Override
    public int getTabHeight() {
        return R.dimen.editor_push_up_height_effect;
    }

    @Override
    public void onFinish(boolean isClick) {
        hideFragment(isClick);
        adjustEditorContainer(getTabHeight(), false);
        // Restores the full timeline height and clears the small-size flag that onStart set.
        mDelegate.getEditorContext().getTimelineSavedData().mTimelineConfig.mTimelineHeight =
            CommonUtil.dimen(R.dimen.range_container_height);
        mDelegate.getEditorContext().getTimelineSavedData().mTimelineConfig.mIsSmallSize = false;
    }

    @Override
    public void onStart() {
        FragmentManager helperActionHost = mDelegate.getPreviewFragment().getChildFragmentManager();
        // A fragment the manager still holds under TAG is reused; editor parameters are set only
        // when the reference is first filled.
        if (mFragment == null) {
            mFragment = findFragmentByTag(helperActionHost, TAG, EffectEditorV3Fragment.class);
            mFragment = (mFragment == null) ? new EffectEditorV3Fragment() : mFragment;
            mFragment.setEditorParam(mDelegate, mSubType);
        }
        // The helper contract is applied again on every start, not only when the fragment is
        // created.
        getFragment().setEditorHelperContact(mEditorHelperContract);
        snapEditorStatusThenReplace(getDelegate().getEditorContext(), getDelegate().getEditorPlayer());
        FragmentTransaction transaction = helperActionHost.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        addFragment(TAG, transaction);
        adjustEditorContainer(getTabHeight(), true);
        mDelegate.getEditorContext().getTimelineSavedData().mTimelineConfig.mTimelineHeight =
            CommonUtil.dimen(R.dimen.range_container_height_small);
        mDelegate.getEditorContext().getTimelineSavedData().mTimelineConfig.mIsSmallSize = true;
    }

    @Override
    public List<BaseCategory> getResourceCategories() {
        // Returns a new empty list on each call, so this editor declares no resource categories.
        return new ArrayList<>();
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
        // Skipped before the first start; onStart sets the contract itself once the fragment
        // exists.
        if (mFragment != null) {
            getFragment().setEditorHelperContact(mEditorHelperContract);
        }
    }

    @Override
    public String getEntranceForLog() {
        return "effects";
    }

    @Override
    public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
        return new BaseEditor.EditorLoggerParam(4, mSubType);
    }

    @Override
    public void onRelease() {
        // The removal is committed only for an attached fragment, but the reference is cleared
        // either way.
        if (mFragment != null && mFragment.isAdded()) {
            FragmentTransaction transaction = mDelegate.getPreviewFragment().getChildFragmentManager().beginTransaction();
            transaction.remove(mFragment);
            transaction.commit();
        }
        mFragment = null;
    }

    @Override
    public EffectEditorV3Fragment getFragment() {
        return (EffectEditorV3Fragment) mFragment;
    }
}
