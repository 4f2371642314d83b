/*
 * Runs the sticker step of the editor. onCreated registers a StickersInfoHelper listener and
 * starts loading sticker groups; each update is filtered for the current workspace type and stored
 * in mResultList. isResourceValid gates entry on that list and on the helper's request state.
 * onStart finds or creates a StickerEditorV3Fragment in the preview fragment's child fragment
 * manager and hands it the list, and onFinish hides it again. onRelease releases the helper and
 * removes the fragment. Both revert paths call the base revert and then reconcile the decoration
 * container's sticker drawers against the saved range data.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kuaishou.edit.draft.Workspace;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.util.PostBaseInfoManager;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.DownloadDialogLogger;
import com.velbeno.gifshow.util.resource.ResourceDownloadBaseDialog;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.sticker.drawer.EditStickerBaseDrawer;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerGroupInfo;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.gifshow.widget.PassThroughEventView;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.prettify.config.PrettifyHolder;

import lib.common.filter.ElementFilter;

import g.u.s.a.j.toast.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StickerEditor extends RevertableEditor {
    /**
     * Same string as the fragment tag literal used in onStart.
     */
    public static final String TAG = "stickerEditor";
    /**
     * At most one dialog is kept here. showDialog replaces it, and the retry click clears it.
     */
    public ResourceDownloadBaseDialog mDownloadDialog;
    /**
     * Holds only groups already filtered by filterStickerWithProjectType. It is null until the
     * first update, and while it is null or empty, isResourceValid decides from the helper's
     * request state.
     */
    public List<StickerGroupInfo> mResultList;

    /**
     * True only for KTV_SONG, KUAISHAN and AI_CUT. For these types, stickers whose
     * mStickerResourceType is 2 are dropped.
     */
    public static boolean filterAnimatedStickerType(Workspace.Type type) {
        return type == Workspace.Type.KTV_SONG || type == Workspace.Type.KUAISHAN || type == Workspace.Type.AI_CUT;
    }

    /**
     * Filters the list in place through iterators, so the caller's list itself shrinks. Example:
     * in a KTV_SONG project, a group whose two stickers both have resource type 2 loses both, then
     * fails the final emptiness check and is removed.
     */
    private void filterStickerWithProjectType(List<StickerGroupInfo> list, Workspace.Type type) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        Iterator<StickerGroupInfo> it = list.iterator();
        while (it.hasNext()) {
            StickerGroupInfo next = it.next();
            // Null or empty groups are removed before the inner loop, so getStickerInfos is never
            // iterated on a null group.
            if (next == null || CollectionUtils.isEmpty(next.getStickerInfos())) {
                it.remove();
            } else {
                Iterator<StickerDetailInfo> it2 = next.getStickerInfos().iterator();
                while (it2.hasNext()) {
                    StickerDetailInfo next2 = it2.next();
                    // The continue is needed because a second it2.remove() on the same element
                    // would throw IllegalStateException.
                    if (filterAnimatedStickerType(type) && next2.mStickerResourceType == 2) {
                        it2.remove();
                        continue;
                    }
                    // Stickers of type -1 are removed for multi-picture projects, or when the
                    // prettify config has stickers disabled.
                    if ((EditUtils.isMultiPicturesType(type) || !PrettifyHolder.getConfig().isStickerEnabled()) && next2.mStickerType == -1) {
                        it2.remove();
                    }
                }
                // For a logged-out user, a group of type 2 gets its list replaced by
                // StickersInfoHelper.excludeKwaiIdSticker, and the emptiness check below sees the
                // reduced list.
                if (!QCurrentUser.me().isLogined() && next.mGroupType == 2) {
                    next.updateStickerDetailInfoListAll(StickersInfoHelper.excludeKwaiIdSticker(next.getStickerInfos()));
                }
                // This check runs after every removal step, so a group emptied by any of them is
                // dropped.
                if (CollectionUtils.isEmpty(next.getStickerInfos())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Collects the drawers saved in mOriginTimelineSavedData and maps each to its range data. It
     * then takes the container's current sticker drawers and sorts both lists by layer index. Each
     * current drawer with the same layer index that canRestore a saved one takes its state,
     * replaces it in the range data's ext data and in arrayList. Example: saved layers 0 and 1
     * against current layers 0, 1 and 2 restore layers 0 and 1, and layer 2 is removed.
     */
    private void revertDecorationContainerChanges() {
        ArrayList<EditStickerBaseDrawer> arrayList = new ArrayList<>();
        HashMap<EditStickerBaseDrawer, DefaultRangeData> hashMap = new HashMap<>();
        EditDecorationContainerView decorationContainerView = getDelegate().getDecorationContainerView(false);
        for (int i = 0; i < this.mOriginTimelineSavedData.mStickerRangeDataList.size(); i++) {
            DefaultRangeData defaultRangeData = this.mOriginTimelineSavedData.mStickerRangeDataList.get(i);
            arrayList.add((EditStickerBaseDrawer) defaultRangeData.getExtData().getDrawer());
            hashMap.put((EditStickerBaseDrawer) defaultRangeData.getExtData().getDrawer(), defaultRangeData);
        }
        List<EditStickerBaseDrawer> findElementList = decorationContainerView.findElementList(
                (ElementFilter<EditDecorationBaseDrawer>) drawer -> drawer instanceof EditStickerBaseDrawer);
        // Both lists are sorted ascending by layer index so matching layers line up. Subtraction
        // is used as the comparator.
        Collections.sort(arrayList, (first, second) -> first.getLayerIndex() - second.getLayerIndex());
        Collections.sort(findElementList, (first, second) -> first.getLayerIndex() - second.getLayerIndex());
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            for (int i3 = 0; i3 < findElementList.size(); i3++) {
                EditStickerBaseDrawer editStickerBaseDrawer = arrayList.get(i2);
                EditStickerBaseDrawer editStickerBaseDrawer2 = findElementList.get(i3);
                if (editStickerBaseDrawer.getLayerIndex() == editStickerBaseDrawer2.getLayerIndex() && editStickerBaseDrawer2.canRestore(editStickerBaseDrawer)) {
                    editStickerBaseDrawer2.restore(editStickerBaseDrawer);
                    hashMap.get(editStickerBaseDrawer).getExtData().setDrawer(editStickerBaseDrawer2);
                    // The saved drawer is swapped for the restored current one, so removeAll below
                    // keeps it in the container.
                    arrayList.set(i2, editStickerBaseDrawer2);
                    Log.i(TAG, "revertEditorChangesSticker originDrawer:" + editStickerBaseDrawer + ",newDrawer:" + editStickerBaseDrawer2 + "\n");
                }
            }
        }
        // What is left are current drawers with no saved counterpart. They are removed without
        // firing the container's listeners. Saved drawers that found no match are not added back
        // here.
        findElementList.removeAll(arrayList);
        decorationContainerView.removeAllWithoutListener(CollectionUtils.map(findElementList, drawer -> drawer));
        Log.i(TAG, "revertEditorChangesForVideos newDrawerList.size:" + findElementList.size() + ",originDrawerList.size:" + arrayList.size() + ",realDrawer.size:" + decorationContainerView.getDecorationDrawerList().size());
    }

    /**
     * Casts mFragment, so it must be non-null and a StickerEditorV3Fragment. onStart sets the
     * fragment before calling this, and onEditorContextUpdated checks for null.
     */
    private void setFragmentInfo() {
        ((StickerEditorV3Fragment) this.mFragment).setEditorHelperContact(this.mEditorHelperContract);
    }

    /**
     * A dialog that is still showing is dismissed first; one that is not showing is simply
     * replaced. The new dialog's download callbacks are empty, so it only displays a failure text
     * and a redownload button whose click runs onClickListener. The logger gets the STICKER
     * category with a value of 0.
     */
    private void showDialog(Context context, View.OnClickListener onClickListener) {
        ResourceDownloadBaseDialog resourceDownloadBaseDialog = this.mDownloadDialog;
        if (resourceDownloadBaseDialog != null && resourceDownloadBaseDialog.isShowing()) {
            this.mDownloadDialog.dismiss();
            this.mDownloadDialog = null;
        }
        this.mDownloadDialog = new ResourceDownloadBaseDialog(context, true) {
            @Override
            public void onReceiveDownloadStatus(Context context2, Intent intent) {
            }

            @Override
            public void onStartDownload(boolean z) {
            }

            @Override
            public void registerReceiver(Context context2, BroadcastReceiver broadcastReceiver) {
            }
        };
        HashMap hashMap = new HashMap();
        hashMap.put(Category.STICKER, Float.valueOf(0.0f));
        DownloadDialogLogger.monitorDialogAndLog(this.mDownloadDialog, Logger.getCurrentUrl(), "sticker", hashMap);
        this.mDownloadDialog.show();
        this.mDownloadDialog.setOnClickListener(onClickListener);
        this.mDownloadDialog.setDownloadStatusTvText(this.mDelegate.getContext().getString(R.string.stickers_download_fail));
        this.mDownloadDialog.setmDownloadBtnText(this.mDelegate.getContext().getString(R.string.edit_resource_redownload));
    }

    @Override
    public BaseEditor.EditorLoggerParam createEditorLoggerParam() {
        return new BaseEditor.EditorLoggerParam(7, this.mSubType);
    }

    @Override
    public List<BaseCategory> getResourceCategories() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(Category.STICKER);
        return arrayList;
    }

    @Override
    public int getTabHeight() {
        // Returns a dimen resource id, not pixels. The 160 height is chosen for SINGLE_PICTURE,
        // and for KTV_SONG when the player has no multiple track asset; every other case gets the
        // sticker height.
        return ((getDelegate().getType() != Workspace.Type.KTV_SONG || isPlayerHasMultipleTrackAsset()) && getDelegate().getType() != Workspace.Type.SINGLE_PICTURE) ? R.dimen.editor_push_up_height_sticker : R.dimen.editor_push_up_height_160;
    }

    @Override
    public boolean handleBackPressed() {
        // The fragment's upper view is closed first. Base back handling runs only when
        // hideUpperView returns false.
        return ((StickerEditorV3Fragment) this.mFragment).hideUpperView() || super.handleBackPressed();
    }

    /**
     * Request state is checked only while mResultList is null or empty. States 0 and 3 show the
     * retry dialog and refuse entry. State 1 shows a downloading toast and refuses. State 2 falls
     * through to the base check. Any other value is logged and refused.
     */
    @Override
    public boolean isResourceValid(Context context, boolean z) {
        if (CollectionUtils.isEmpty(this.mResultList)) {
            int requestState = StickersInfoHelper.getInstance().getRequestState();
            if (requestState == 0 || requestState == 3) {
                // The click re-runs the helper's init, then dismisses and clears whichever dialog
                // the field holds at click time.
                showDialog(this.mDelegate.getContext(), view -> {
                    StickersInfoHelper.getInstance().init();
                    this.mDownloadDialog.dismiss();
                    this.mDownloadDialog = null;
                });
                return false;
            } else if (requestState != 1) {
                if (requestState == 2) {
                    return super.isResourceValid(context, z);
                }
                Log.e(TAG, "wrong request state");
                return false;
            } else {
                ToastHelper.show(R.string.edit_resource_downloading);
                return false;
            }
        }
        return super.isResourceValid(context, z);
    }

    /**
     * The listener is registered before init(), so any update that init delivers finds it in
     * place. onError leaves mResultList unchanged.
     */
    @Override
    public void onCreated(EditorDelegate editorDelegate, String str) {
        super.onCreated(editorDelegate, str);
        StickersInfoHelper.getInstance().setListener(new PostBaseInfoManager.Listener<StickerGroupInfo>() {
            @Override
            public void onError() {
            }

            @Override
            public void onInfoUpdate(List<StickerGroupInfo> list, int i) {
                StickerEditor stickerEditor = StickerEditor.this;
                // Filtering runs on the incoming list before it is stored, so mResultList never
                // holds unfiltered groups.
                stickerEditor.filterStickerWithProjectType(list, stickerEditor.getDelegate().getType());
                StickerEditor.this.mResultList = list;
            }
        });
        StickersInfoHelper.getInstance().init();
    }

    @Override
    public void onEditorContextUpdated(EditorContext editorContext) {
        // mFragment is null before the first onStart and after onRelease.
        if (this.mFragment != null) {
            setFragmentInfo();
        }
    }

    /**
     * The underside view set here for picture projects undoes the null set in onStart.
     * adjustEditorContainer is called with false here, against true in onStart.
     */
    @Override
    public void onFinish(boolean z) {
        hideFragment(z);
        adjustEditorContainer(getTabHeight(), false);
        if ((this.mDelegate.getTouchView() instanceof PassThroughEventView) && EditUtils.isPicturesType(this.mDelegate.getType())) {
            ((PassThroughEventView) this.mDelegate.getTouchView()).setUndersideView(this.mDelegate.getPreviewView());
        }
    }

    /**
     * commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after state
     * is saved. Clearing mFragment makes the next onStart look it up or create it again.
     */
    @Override
    public void onRelease() {
        StickersInfoHelper.getInstance().release();
        BaseEditorFragment baseEditorFragment = this.mFragment;
        if (baseEditorFragment != null && baseEditorFragment.isAdded()) {
            FragmentTransaction transaction = this.mDelegate.getPreviewFragment().getChildFragmentManager().beginTransaction();
            transaction.remove(this.mFragment);
            transaction.commitAllowingStateLoss();
        }
        this.mFragment = null;
    }

    /**
     * An existing fragment is reused by tag from the child fragment manager before a new one is
     * created. setEditorParam runs only when the field was empty.
     */
    @Override
    public void onStart() {
        FragmentManager childFragmentManager = this.mDelegate.getPreviewFragment().getChildFragmentManager();
        if (this.mFragment == null) {
            this.mFragment = findFragmentByTag(childFragmentManager, "stickerEditor", StickerEditorV3Fragment.class);
            BaseEditorFragment baseEditorFragment = this.mFragment;
            if (baseEditorFragment == null) {
                baseEditorFragment = new StickerEditorV3Fragment();
            }
            this.mFragment = baseEditorFragment;
            this.mFragment.setEditorParam(this.mDelegate, this.mSubType);
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        addFragment("stickerEditor", transaction);
        snapEditorStatusThenReplace(this.mDelegate.getEditorContext(), this.mDelegate.getEditorPlayer());
        setFragmentInfo();
        ((StickerEditorV3Fragment) this.mFragment).setStickerGroupInfo(this.mResultList);
        StickersInfoHelper.getInstance().startEdit();
        adjustEditorContainer(getTabHeight(), true);
        // For picture projects the touch view's underside view is cleared while stickers are
        // edited, and onFinish sets it back to the preview view.
        if ((this.mDelegate.getTouchView() instanceof PassThroughEventView) && EditUtils.isPicturesType(this.mDelegate.getType())) {
            ((PassThroughEventView) this.mDelegate.getTouchView()).setUndersideView(null);
        }
    }

    /**
     * The base revert runs first, then the sticker drawers are reconciled against the saved range
     * data.
     */
    @Override
    public void revertEditorChangesForPictures(EditorContext editorContext, EditPicturesViewModel editPicturesViewModel) {
        super.revertEditorChangesForPictures(editorContext, editPicturesViewModel);
        revertDecorationContainerChanges();
    }

    /**
     * Same order as the pictures path: base revert first, then the drawers are reconciled.
     */
    @Override
    public void revertEditorChangesForVideos(EditorContext editorContext, VideoSDKPlayerView videoSDKPlayerView) {
        super.revertEditorChangesForVideos(editorContext, videoSDKPlayerView);
        revertDecorationContainerChanges();
    }

    @Override
    public String getEntranceForLog() {
        return "sticker";
    }
}
