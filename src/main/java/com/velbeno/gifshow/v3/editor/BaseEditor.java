package com.velbeno.gifshow.v3.editor;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.fragment.EditorControlListener;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.EditorV3Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * One editor of the edit page (filter, music, sticker ...). EditorManager creates it through its
 * factory, hands it the delegate and sub type (onCreated), then starts and finishes it; the editor
 * shows its panel, a BaseEditorFragment, in the preview fragment's editor container.
 */
public abstract class BaseEditor {

    /** Foreground: the panel is shown to the user; background: started but kept unseen. */
    public enum EditorShowMode {
        SHOW_FOREGROUND,
        SHOW_BACKGROUND
    }

    /** What the editor logs under: the business type and the sub type name. */
    public static class EditorLoggerParam {
        public int mEditorType;
        public String mSubType;

        public EditorLoggerParam(int type, String subType) {
            mEditorType = type;
            mSubType = subType;
        }
    }

    public BaseEditorFragment mFragment;
    public EditorDelegate mDelegate;
    public String mSubType;
    /** Tag of the fragment a back press returns to instead of closing (set by onCreated). */
    public String mBackToAnotherFragmentTAG;
    public EditorManager.EditorItemModel mItemModel;
    public EditorControlListener mEditorListener;
    public EditorShowMode mShowMode = EditorShowMode.SHOW_BACKGROUND;
    public EditorLoggerParam mEditorLoggerParam;

    public abstract void onStart();

    public abstract void onFinish(boolean animate);

    public abstract void onRelease();

    public abstract void onEditorContextUpdated(EditorContext editorContext);

    /** A dimen resource id of the height the preview is pushed up by, 0 for none. */
    public abstract int getTabHeight();

    public abstract EditorLoggerParam createEditorLoggerParam();

    public void onCreated(EditorDelegate delegate, String subType) {
        mDelegate = delegate;
        mSubType = subType;
    }

    public EditorDelegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(EditorDelegate delegate) {
        mDelegate = delegate;
    }

    public void setItemModel(EditorManager.EditorItemModel itemModel) {
        mItemModel = itemModel;
    }

    public void setEditorListener(EditorControlListener listener) {
        mEditorListener = listener;
    }

    /** A tap on the editor's item in the list; true when the editor handled it itself. */
    public boolean onItemSelected(EditorDelegate delegate, View itemView) {
        return false;
    }

    /** The editor's item came on screen in the list. */
    public void onItemShow(EditorDelegate delegate, View itemView) {
    }

    public EditorLoggerParam getEditorLoggerParam() {
        if (mEditorLoggerParam == null) {
            mEditorLoggerParam = createEditorLoggerParam();
        }
        return mEditorLoggerParam;
    }

    /** Starts the editor; show is false when it starts as a background editor. */
    public void start(boolean show) {
        if (needPauseOnOpen() && mDelegate.getEditorPlayer() != null) {
            mDelegate.getEditorPlayer().pause();
        }
        onStart();
        if (mFragment != null) {
            mFragment.setListener(mEditorListener);
            if (show) {
                mFragment.setStartEditTime(System.currentTimeMillis());
            }
        }
    }

    public void finish(boolean animate) {
        onFinish(animate);
    }

    public void release() {
        onRelease();
    }

    public BaseEditorFragment createFragment() {
        return mFragment;
    }

    public BaseEditorFragment getFragment() {
        return mFragment;
    }

    public View getRootView() {
        return mFragment != null ? mFragment.getRootView() : null;
    }

    public EditorShowMode getEditorShowMode() {
        return mShowMode;
    }

    public void setShowMode(EditorShowMode showMode) {
        mShowMode = showMode;
        if (mFragment != null) {
            mFragment.setShowMode(showMode);
        }
    }

    public boolean needPauseOnOpen() {
        return true;
    }

    public boolean saveEditWhenClose() {
        return false;
    }

    public boolean needCloseWhenClickOutside() {
        return false;
    }

    public boolean enableSwipeToChangeFilter() {
        return false;
    }

    /** Resources the editor needs downloaded before it opens. */
    public List<BaseCategory> getResourceCategories() {
        return new ArrayList<>();
    }

    /** The entrance name logged with the download dialog. */
    public String getEntranceForLog() {
        return null;
    }

    /**
     * True when every resource the editor needs is on disk. Otherwise the missing ones are
     * downloaded, the panel (when it exists) shows the download dialog, and the editor stays shut.
     */
    public boolean isResourceValid(Context context, boolean isVideo) {
        List<BaseCategory> missing = new ArrayList<>();
        for (BaseCategory category : getResourceCategories()) {
            if (!ResourceManager.isResourceFileExist(category)) {
                missing.add(category);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        for (BaseCategory category : missing) {
            if (!ResourceManager.isCategoryResourceDownloading(category)) {
                ResourceManager.downloadImmediately(category);
            }
        }
        if (mFragment != null) {
            mFragment.showDownloadDialog(missing, getEntranceForLog());
        }
        return false;
    }

    /** False closes the editor; a back press closes it as BACK_PRESSED. */
    public boolean handleBackPressed() {
        reportClose(EditorV3Logger.CLOSE_TYPE.BACK_PRESSED);
        return false;
    }

    public void reportClose(int closeType) {
        if (mFragment == null || mFragment.getStartEditTime() < 0) {
            return;
        }
        EditorV3Logger.logPanelClosed(mFragment.getReportType(),
                System.currentTimeMillis() - mFragment.getStartEditTime(), closeType);
    }

    public void onActivityResume() {
        if (mFragment != null) {
            mFragment.onActivityResume();
        }
    }

    public void onActivityPause() {
        if (mFragment != null) {
            mFragment.onActivityPause();
        }
    }

    /** The fragment already added under tag, when it is of the given class. */
    public <T extends BaseEditorFragment> T findFragmentByTag(FragmentManager fragmentManager, String tag,
            Class<T> fragmentClass) {
        if (fragmentManager == null) {
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragmentClass.isInstance(fragment) ? fragmentClass.cast(fragment) : null;
    }

    /** Adds the panel to the editor container under tag, or shows it when already added. */
    public void addFragment(String tag, FragmentTransaction transaction) {
        if (mFragment.isAdded()) {
            transaction.show(mFragment);
        } else {
            transaction.add(R.id.editor_container, mFragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Hides the panel, with the exit animation when animate is true, and tells the host. */
    public void hideFragment(boolean animate) {
        if (mFragment != null && mFragment.isAdded()) {
            FragmentTransaction transaction =
                    mDelegate.getPreviewFragment().getChildFragmentManager().beginTransaction();
            if (animate) {
                transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
            }
            transaction.hide(mFragment);
            transaction.commitAllowingStateLoss();
        }
        if (mEditorListener != null) {
            mEditorListener.onCurrentEditorHide(animate);
        }
    }

    /**
     * Pushes the preview up above an open panel of tabHeight (a dimen id) by scaling it from its
     * top edge, and puts it back when the panel closes.
     */
    public void adjustEditorContainer(int tabHeight, boolean open) {
        View preview = mDelegate.getPreviewView();
        if (tabHeight == 0 || preview == null) {
            return;
        }
        int height = preview.getHeight();
        float scale = 1f;
        if (open && height > 0) {
            int pushUp = preview.getResources().getDimensionPixelSize(tabHeight);
            scale = Math.max(0f, (float) (height - pushUp) / height);
        }
        preview.setPivotX(preview.getWidth() / 2f);
        preview.setPivotY(0f);
        preview.animate().scaleX(scale).scaleY(scale).setDuration(BaseEditorFragment.ANIMATION_DURATION_MILLI).start();
    }

    /** Number of track assets in the current project. */
    public int getTrackAssetCount() {
        EditorContext editorContext = mDelegate.getEditorContext();
        if (editorContext == null || editorContext.getVideoEditorProject() == null) {
            return 0;
        }
        EditorSdk2.VideoEditorProject project = editorContext.getVideoEditorProject();
        return project.trackAssets == null ? 0 : project.trackAssets.length;
    }

    public boolean isPlayerHasMultipleTrackAsset() {
        return getTrackAssetCount() > 1;
    }
}
