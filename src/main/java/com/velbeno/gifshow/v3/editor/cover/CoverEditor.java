/*
 * Chooses the photos or the video cover panel from the delegate's project type, each time it is
 * asked. On start it reuses a fragment the preview fragment's child manager holds under the
 * matching tag, or creates one, then slides it in and pushes the editor container up by the tab
 * height. onFinish hides the panel and lowers the container again. onRelease removes the fragment
 * and forgets it, so the next onStart finds or builds one afresh.
 */
package com.velbeno.gifshow.v3.editor.cover;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;

/**
 * The cover item of the edit page (MODEL_VIDEO_COVER and MODEL_PHOTO_COVER): it shows the video
 * cover panel for videos and the photos cover panel for picture projects.
 */
public class CoverEditor extends BaseEditor {
    /**
     * Same string as PhotosCoverEditorV3Fragment.PAGE_TAG, so a panel added under either name is
     * found by the other.
     */
    public static final String PHOTOS_PAGE_TAG = "photosCover";

    private boolean isPictures() {
        return EditUtils.isPicturesType(mDelegate.getType());
    }

    private String getPageTag() {
        return isPictures() ? PHOTOS_PAGE_TAG : VideoCoverEditorV3Fragment.PAGE_TAG;
    }

    @Override
    public void onStart() {
        FragmentManager childFragmentManager = mDelegate.getPreviewFragment().getChildFragmentManager();
        if (mFragment == null) {
            // Looking up by tag first reuses a panel the child manager still holds, instead of
            // adding a second one.
            mFragment = isPictures()
                    ? findFragmentByTag(childFragmentManager, PHOTOS_PAGE_TAG, PhotosCoverEditorV3Fragment.class)
                    : findFragmentByTag(childFragmentManager, VideoCoverEditorV3Fragment.PAGE_TAG, VideoCoverEditorV3Fragment.class);
            if (mFragment == null) {
                mFragment = isPictures() ? new PhotosCoverEditorV3Fragment() : new VideoCoverEditorV3Fragment();
            }
            // setEditorParam runs only when the fragment is first resolved, not on every start.
            mFragment.setEditorParam(mDelegate, mSubType);
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        // getPageTag makes the same type choice as the lookup above, so the tag added matches the
        // fragment class chosen.
        addFragment(getPageTag(), transaction);
        adjustEditorContainer(getTabHeight(), true);
    }

    @Override
    public void onFinish(boolean animate) {
        hideFragment(animate);
        adjustEditorContainer(getTabHeight(), false);
    }

    @Override
    public void onRelease() {
        BaseEditorFragment fragment = mFragment;
        // Only a fragment that is added gets removed. commitAllowingStateLoss lets the removal go
        // through even after the host has saved its state.
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction transaction = mDelegate.getPreviewFragment().getChildFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
        mFragment = null;
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
    }

    @Override
    public int getTabHeight() {
        // A dimension resource id, which adjustEditorContainer takes in both onStart and onFinish.
        return R.dimen.editor_push_up_height_160;
    }

    @Override
    public EditorLoggerParam createEditorLoggerParam() {
        return new EditorLoggerParam(6, mSubType);
    }

    @Override
    public String getEntranceForLog() {
        return "cover";
    }
}
