/*
 * Drives a karaoke tuning panel with three tabs: voice change, effect and volume. Each tab shows
 * its own child fragment. After the first layout, onCreate clicks the tab saved in AppPreferences.
 * onClick saves the clicked id and swaps the matching fragment into the container, using the
 * injected host fragment's child fragment manager. onBind starts a draft edit, registers
 * mViewListener in the shared listener set, snapshots the params holder and refreshes any
 * fragments already built; onUnbind unregisters the listener. On save the listener commits the
 * draft; on discard it restores the snapshot, re-applies it and discards the draft.
 */
package com.velbeno.gifshow.v3.editor.ktv.voice;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.view.binding.CaptureListener;
import app.preferences.AppPreferences;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditParamsHolder;
import com.velbeno.gifshow.v3.previewer.ktv.KtvEditUtils;
import com.velbeno.utility.ViewBindUtils;

import java.util.Set;

public class KtvOperationEditorPresenter extends PresenterV2 implements CaptureListener, BindingCallback{

    /**
     * These fields are filled by KtvOperationEditorPresenterInjector before binding, and onBind
     * dereferences the draft and the listener set.
     */
    public EditorHelperContract mEditorHelperContract;

    public KtvEditOperationFragment mFragment;

    public KaraokeDraft mKaraokeDraft;

    public KtvInfo mKtvInfo;

    public Set<EditorViewListener> mViewListeners;

    public View mGroupContainer;
    public RadioButton mChangeBtn;
    public RadioButton mEffectBtn;
    public RadioButton mVolumeBtn;

    /**
     * Built lazily by getChildFragment and then kept, so switching back to a tab reuses the same
     * fragment instance.
     */
    public KtvEditEffectFragment mChangeFragment;
    public KtvEditEffectFragment mEffectFragment;
    public KtvEditVolumeFragment mVolumeFragment;

    /**
     * Added to mViewListeners in onBind and removed in onUnbind, so the editor reaches it only
     * while the presenter is bound.
     */
    public EditorViewListener mViewListener = new EditorViewListener() {

        @Override
        public void discardEditChanges() {
            mEditorHelperContract.finishEditor(false);
            // Restores the parameters snapshotted in onBind, then pushes them into each tab
            // fragment built so far and into the project, before the draft edit is discarded.
            KtvEditParamsHolder.get().restore();

            if (mVolumeFragment != null) {
                mVolumeFragment.updateProject(mEditorHelperContract);
            }

            if (mEffectFragment != null) {
                mEffectFragment.updateProject(mEditorHelperContract);
            }

            if (mChangeFragment != null) {
                mChangeFragment.updateProject(mEditorHelperContract);
            }

            KtvEditUtils.updateProject(mEditorHelperContract);
            mKaraokeDraft.discardEdit();
        }

        @Override
        public void saveEditorChanges() {
            mEditorHelperContract.finishEditor(true);
            // Hands mKtvInfo to the params holder before committing the draft edit that onBind
            // started.
            KtvEditParamsHolder.get().updateKtvInfo(mKtvInfo);
            mKaraokeDraft.commitEdit();
        }
    };

    public KtvOperationEditorPresenter() {
        // Registers ExpandFoldPresenter as a child presenter, so it is created and bound together
        // with this one.
        add(new ExpandFoldPresenter());
    }

    /**
     * Maps a button id to its fragment. Any id other than edit_change or edit_effect, edit_volume
     * included, yields the volume fragment.
     */
    private Fragment getChildFragment(int viewId) {
        Fragment fragment = null;
        if (viewId == R.id.edit_change) {
            if (mChangeFragment == null) {
                mChangeFragment = new KtvEditEffectFragment();
                Bundle bundle = new Bundle();
                // Both effect tabs use KtvEditEffectFragment; this argument (0 here, 1 for the
                // effect tab) tells the two apart.
                bundle.putInt("EFFECT_TYPE", 0);
                mChangeFragment.setArguments(bundle);
                mChangeFragment.setEditorHelperContact(mEditorHelperContract);
                mChangeFragment.setKaraokeEditor(mKaraokeDraft);
            }
            fragment = mChangeFragment;
        } else if (viewId == R.id.edit_effect) {
            if (mEffectFragment == null) {
                mEffectFragment = new KtvEditEffectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("EFFECT_TYPE", 1);
                mEffectFragment.setArguments(bundle);
                mEffectFragment.setEditorHelperContact(mEditorHelperContract);
                mEffectFragment.setKaraokeEditor(mKaraokeDraft);
            }

            fragment = mEffectFragment;
        } else {
            if (mVolumeFragment == null) {
                mVolumeFragment = new KtvEditVolumeFragment();
                mVolumeFragment.setEditorHelperContact(mEditorHelperContract);
                mVolumeFragment.setKtvInfo(mKtvInfo);
                mVolumeFragment.setKaraokeDraft(mKaraokeDraft);
            }

            fragment = mVolumeFragment;
        }
        return fragment;
    }

    private void selectFragment(int viewId) {
        Fragment fragment = getChildFragment(viewId);

        // Needs mFragment to be injected. commitAllowingStateLoss lets the swap go through even
        // after the host's state is saved, but then the swap is not kept across a state restore.
        FragmentTransaction fragmentTransaction = mFragment.getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ktv_sub_fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public void onClick(View v) {
        // Saves the tab before switching, so the next onCreate reopens the same tab.
        AppPreferences.setKtvTuningTab(v.getId());
        selectFragment(v.getId());
    }


    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);

        mGroupContainer = ViewBindUtils.bindWidget(rootView, R.id.panel_radio_group);
        mChangeBtn = ViewBindUtils.bindWidget(rootView, R.id.edit_change);
        mEffectBtn = ViewBindUtils.bindWidget(rootView, R.id.edit_effect);
        mVolumeBtn = ViewBindUtils.bindWidget(rootView, R.id.edit_volume);

        // All three buttons share onClick, which uses the clicked view's id to pick the tab.
        ViewBindUtils.bindClickListener(rootView, (v) -> onClick(v), R.id.edit_volume);
        ViewBindUtils.bindClickListener(rootView, (v) -> onClick(v), R.id.edit_effect);
        ViewBindUtils.bindClickListener(rootView, (v) -> onClick(v), R.id.edit_change);

    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new KtvOperationEditorPresenterInjector();
        }
        return null;
    }

    @Override
    public java.util.Map<java.lang.Class, java.lang.Object> getObjectsByTag(java.lang.String tag) {
        // Always returns a map with one entry keyed by this class; the value is null unless the
        // tag is "injector".
        java.util.HashMap<java.lang.Class, java.lang.Object> result = new java.util.HashMap<>();
        if (tag.equals("injector")) {
            result.put(KtvOperationEditorPresenter.class, new KtvOperationEditorPresenterInjector());
        } else {
            result.put(KtvOperationEditorPresenter.class, null);
        }
        return result;
    }

    @Override
    public void onBind() {
        super.onBind();

        // Opens the draft edit that saveEditorChanges commits or discardEditChanges discards.
        mKaraokeDraft.startEdit();
        mViewListeners.add(mViewListener);

        if (KtvEditParamsHolder.get() != null) {
            // The snapshot that discardEditChanges later restores.
            KtvEditParamsHolder.get().save();
        }

        // Fragments kept from an earlier bind are refreshed to match the draft.
        if (mVolumeFragment != null) {
            mVolumeFragment.refresh();

        }

        if (mChangeFragment != null) {
            mChangeFragment.refresh();

        }

        if (mEffectFragment != null) {
            mEffectFragment.refresh();

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View viewRoot = getRootView();
        // Once laid out, reopen the tab that was selected last time.
        viewRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The saved value is compared with the button ids; any other value falls back to
                // the volume tab. performClick runs onClick, which saves the tab again and
                // attaches its fragment.
                if (AppPreferences.getKtvTuningTab() == R.id.edit_effect) {
                    mEffectBtn.performClick();
                } else if (AppPreferences.getKtvTuningTab() == R.id.edit_change) {
                    mChangeBtn.performClick();

                } else {
                    mVolumeBtn.performClick();

                }
                // Removed after the first call, so later layout passes do not select the tab
                // again.
                viewRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // After unbinding, save and discard no longer reach this presenter's draft or fragments.
        mViewListeners.remove(mViewListener);
    }
}
