/*
 * Runs the filter editor. It picks a photo or video FilterHelper based on the delegate's type,
 * shows an EditPrettifyFragment tagged filterEditor inside the preview fragment, and on finish
 * writes the helper's state into the video context. onCreated and onStart each build the helper
 * only when mHelper is null, so whichever runs first chooses it and later calls reuse it. onStart
 * finds or builds the fragment once, snapshots editor state, then starts the helper with flags
 * saying whether this is the first start and whether the fragment is new.
 */
package com.velbeno.gifshow.v3.editor.prettify.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.gifshow.v3.editor.prettify.EditPrettifyFragment;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;

import androidx.fragment.app.FragmentTransaction;

import app.popup.dialog.PopupDefaults;
import app.popup.dialog.ConfirmDialog;

import java.util.ArrayList;

public class FilterEditor extends RevertableEditor {
    /**
     * Equals the literal tag used in onStart, so findFragmentByTag and addFragment refer to the
     * same fragment.
     */
    public static final String TAG = "filterEditor";
    public FilterHelper mHelper;

    @Override
    public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
        return new BaseEditor.EditorLoggerParam(2, this.mSubType);
    }

    @Override
    public String getEntranceForLog() {
        return "filter";
    }

    @Override
    public int getTabHeight() {
        return 0;
    }

    /**
     * Unsupported devices always get false; the confirm dialog is shown only when context is an
     * Activity, because the dialog builder takes an Activity.
     */
    @Override
    public boolean isResourceValid(Context context, boolean z) {
        if (MagicEmojiResourceHelper.isDeviceSupported()) {
            return super.isResourceValid(context, z);
        }
        if (context instanceof Activity) {
            PopupDefaults.applyDefaultStyles(new ConfirmDialog.Builder((Activity) context)).setTitleText(R.string.prettify_unsupported).setPositiveText(R.string.confirm).show(PopupInterface.DEFAULT_LISTENER);
        }
        return false;
    }

    @Override
    public void onCreated(EditorDelegate editorDelegate, String str) {
        super.onCreated(editorDelegate, str);
        // The helper is built only once, but create() still runs on every onCreated call.
        if (this.mHelper == null) {
            if (EditUtils.isPicturesType(this.mDelegate.getType())) {
                this.mHelper = new PhotoFilterHelper();
                this.mHelper.setDelegate(this.mDelegate);
            } else {
                this.mHelper = new VideoFilterHelper();
                this.mHelper.setDelegate(this.mDelegate);
            }
        }
        this.mHelper.create();
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
    }

    @Override
    public void onFinish(boolean z) {
        // Hides the fragment before copying the helper's state into the delegate's video context;
        // the null check covers a helper that was never built.
        hideFragment(z);
        FilterHelper filterHelper = this.mHelper;
        if (filterHelper != null) {
            filterHelper.fillVideoContext(this.mDelegate.getEditorContext().getVideoContext());
        }
    }

    @Override
    public void onRelease() {
        this.mHelper.release();
    }

    @Override
    public void onStart() {
        // z is true only on the first start, when no fragment is held yet. z2 is true only when no
        // fragment with the tag existed and a new one was built, so it is false if a tagged
        // fragment was still in the child fragment manager.
        boolean z;
        boolean z2 = false;
        if (this.mFragment == null) {
            BaseEditorFragment findFragmentByTag = findFragmentByTag(getDelegate().getPreviewFragment().getChildFragmentManager(), "filterEditor", EditPrettifyFragment.class);
            this.mFragment = findFragmentByTag;
            if (findFragmentByTag == null) {
                this.mFragment = new EditPrettifyFragment();
                Bundle bundle = new Bundle();
                ArrayList<Integer> arrayList = new ArrayList<>();
                // The new fragment gets a single tab value in EDIT_PRETTIFY_TABS.
                arrayList.add(3);
                bundle.putIntegerArrayList("EDIT_PRETTIFY_TABS", arrayList);
                this.mFragment.setArguments(bundle);
                this.mFragment.setEditorParam(this.mDelegate, this.mSubType);
                z2 = true;
            }
            if (this.mHelper == null) {
                if (EditUtils.isPicturesType(this.mDelegate.getType())) {
                    this.mHelper = new PhotoFilterHelper();
                } else {
                    this.mHelper = new VideoFilterHelper();
                }
                this.mHelper.setDelegate(this.mDelegate);
            }
            z = true;
        } else {
            z = false;
        }
        snapEditorStatusThenReplace(getDelegate().getEditorContext(), getDelegate().getEditorPlayer());
        ((EditPrettifyFragment) this.mFragment).setEditorHelperContact(this.mEditorHelperContract);
        // Both casts rely on mFragment being an EditPrettifyFragment, which is true for the tag
        // lookup and for the new instance above.
        this.mHelper.start((EditPrettifyFragment) this.mFragment, z, z2);
        FragmentTransaction transaction = getDelegate().getPreviewFragment().getChildFragmentManager().beginTransaction();
        // Set on the transaction before addFragment receives it, so the fragment slides in from
        // the bottom and out to the bottom.
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        addFragment("filterEditor", transaction);
    }

    @Override
    public boolean saveEditWhenClose() {
        return true;
    }

    @Override
    public boolean enableSwipeToChangeFilter() {
        return true;
    }

    @Override
    public void revertEditorChangesForPictures(EditorContext editorContext, EditPicturesViewModel editPicturesViewModel) {
        super.revertEditorChangesForPictures(editorContext, editPicturesViewModel);
        // After the base revert, the picture model's prettify effect is switched off.
        editPicturesViewModel.updatePrettifyEffect(false);
    }

    @Override
    public boolean needCloseWhenClickOutside() {
        return true;
    }

    @Override
    public boolean needPauseOnOpen() {
        return false;
    }
}
