/*
 * Runs the music panel of the editor. It finds or creates a music fragment in the preview
 * fragment's child fragment manager, hands it to a MusicHelper picked by media type, and shows it
 * with slide animations. onCreated must run first, because it creates mHelper, which
 * createFragment, onFinish and onRelease all use. On finish, or on a back press that returns to
 * another fragment, the helper writes the music results into the editor's video context and share
 * intent.
 */
package com.velbeno.gifshow.v3.editor.music;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.utility.Log;

public class MusicEditor extends BaseEditor {

    /**
     * Used as the fragment lookup tag and as the log tag.
     */
    public static final String TAG = "musicEditor";

    public static final String VOLUME_KEY = "volume";

    /**
     * Set in onCreated: PhotoMusicEditHelper for picture workspaces, VideoMusicEditHelper
     * otherwise.
     */
    public MusicHelper mHelper;
    /**
     * May be null; it is pushed to the fragment on every createFragment call.
     */
    public Music mExternalSelectedMusic;

    @Override
    public EditorLoggerParam createEditorLoggerParam() {
        return new EditorLoggerParam(3, mSubType);
    }

    @Override
    public BaseEditorFragment createFragment() {
        // isNewFragment becomes true whenever mFragment was unset on entry, even when an existing
        // fragment was found by tag. The helper therefore treats a re-attached fragment as new.
        boolean isNewFragment = false;
        if (mFragment == null) {
            // Looking up by tag reuses a fragment the fragment manager still holds instead of
            // adding a duplicate.
            mFragment = findFragmentByTag(getDelegate().getPreviewFragment().getChildFragmentManager(), TAG, MusicV3Fragment.class);
            if (mFragment == null) {
                mFragment = new MusicV3Fragment();
                if (mFragment.getArguments() == null) {
                    mFragment.setArguments(new Bundle());
                }
                mFragment.setEditorParam(mDelegate, mSubType);
            }
            isNewFragment = true;
        }
        ((MusicV3Fragment) mFragment).setExternalSelectedMusic(mExternalSelectedMusic);
        // start binds the shared state to the fragment before onSelect acts on the selection.
        mHelper.start(mFragment, isNewFragment);
        mHelper.onSelect(mFragment, isNewFragment, mDelegate.getType());
        return mFragment;
    }

    @Override
    public boolean enableSwipeToChangeFilter() {
        return !EditUtils.isCurDordaRexStyleDisplay(mDelegate.getWorkspaceDraft());
    }

    @Override
    public void onStart() {
        // The fragment must exist before showFragment adds it.
        createFragment();
        showFragment();
    }

    @Override
    public boolean needPauseOnOpen() {
        return false;
    }

    @Override
    public boolean needCloseWhenClickOutside() {
        return true;
    }

    @Override
    public int getTabHeight() {
        return 0;
    }

    @Override
    public void onFinish(boolean firstOpen) {
        hideFragment(firstOpen);
        // Hiding comes first; the helper then writes music results so they are kept on close.
        doOnFinish();
    }

    @Override
    public boolean saveEditWhenClose() {
        return true;
    }

    private void doOnFinish() {
        // Fills the video context first, then updates the share intent.
        mHelper.fillVideoContext(mDelegate.getEditorContext().getVideoContext());
        mHelper.setStartNextActivityParm(mDelegate.getEditorContext().getShareIntent());
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
    }

    @Override
    public void onRelease() {
        mHelper.release();
    }

    @Override
    public View getRootView() {
        if (mFragment != null) {
            return mFragment.getRootView();
        }
        return null;
    }

    @Override
    public void onCreated(EditorDelegate editorDelegate, String backToAnotherFragmentTAG) {
        super.onCreated(editorDelegate, backToAnotherFragmentTAG);
        // The helper is chosen from the delegate type. Its setEditorDelegate also starts the
        // operation music request.
        if (EditUtils.isPicturesType(mDelegate.getType())) {
            mHelper = new PhotoMusicEditHelper();
        } else {
            mHelper = new VideoMusicEditHelper();
        }
        mHelper.setEditorDelegate(mDelegate);
        mHelper.setStartNextActivityParm(mDelegate.getEditorContext().getShareIntent());
    }

    private void showFragment() {
        FragmentTransaction mFragmentTransaction = getDelegate().getPreviewFragment().getChildFragmentManager().beginTransaction();
        mFragmentTransaction.setCustomAnimations(
                R.anim.slide_in_from_bottom,
                R.anim.slide_out_to_bottom
        );
        addFragment("MusicEditor", mFragmentTransaction);
    }

    @Override
    public boolean handleBackPressed() {
        // The custom return path applies only when the editor was opened from another fragment. If
        // it fails, the default back handling runs.
        if (!TextUtils.isEmpty(mBackToAnotherFragmentTAG)) {
            return handleBackPressedInner() || super.handleBackPressed();
        }
        return super.handleBackPressed();
    }

    private boolean handleBackPressedInner() {
        Log.d(TAG, "handleBackPressedInner() called");
        // Results are saved, each view listener commits its changes, and the close is reported,
        // all before any fragment switch.
        doOnFinish();
        for (EditorViewListener editorViewListener : mFragment.getViewListeners()) {
            editorViewListener.saveEditorChanges();
        }
        reportClose(2);

        FragmentManager fragmentManager = mDelegate.getPreviewFragment().getChildFragmentManager();
        Fragment portraitFragment = fragmentManager.findFragmentByTag(mBackToAnotherFragmentTAG);
        // If the fragment to return to is gone, this returns false so the default handling runs;
        // changes are already saved.
        if (portraitFragment == null) {
            DebugUtil.logError(TAG, "handleBackPressedInner ");
            return false;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.slide_out_to_bottom
        );
        fragmentTransaction.hide(mFragment);
        fragmentTransaction.show(portraitFragment);
        // Committing while allowing state loss keeps the swap from being rejected after state was
        // saved.
        fragmentTransaction.commitAllowingStateLoss();
        return true;
    }

    public void setExternalSelectedMusic(Music externalSelectedMusic) {
        mExternalSelectedMusic = externalSelectedMusic;
    }
}
