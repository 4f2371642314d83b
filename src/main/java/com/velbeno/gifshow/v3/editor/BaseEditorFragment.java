/*
 * Abstract base for editor fragments. It builds enter and exit animations whose start and end
 * events go to every registered view listener, hides the page again when it is restored from saved
 * state, and attaches or detaches the subclass presenter when the page is hidden or shown. When a
 * subclass returns true from needSeekWhenClose, a built-in listener rewinds the video player on
 * save and returns it to the time captured by updateEnterProgress on discard. setEditorParam must
 * run before updateEnterProgress and getBaseCallerContext, because both use the delegate without a
 * null check. Tag lookups return accessor objects, and a single resource download dialog is kept
 * until the view is destroyed.
 */
package com.velbeno.gifshow.v3.editor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.fragment.EditorControlListener;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.DownloadDialogLogger;
import com.velbeno.gifshow.util.resource.ResourceDownloadUseCategoryDialog;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.utility.plugin.PluginManager;

import androidx.fragment.app.FragmentTransaction;

import app.editor.widget.EditorViewListenerHelper;
import app.res.util.listener.ListenerRegistry;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseEditorFragment extends BaseFragment implements BindingCallback {
    /**
     * Bundle key: onSaveInstanceState stores isHidden() under it, and onCreate reads it back with
     * a default of false.
     */
    public static final String PAGE_IS_HIDDEN = "pageIsHidden";
    /**
     * Duration in milliseconds given to every enter and exit animation that onCreateAnimation
     * loads, replacing the duration set in the animation resource.
     */
    public static final int ANIMATION_DURATION_MILLI = 300;
    /**
     * Exit duration used for a single exit when mAdjustExitAnimationDuration is set.
     */
    public static final int ANIMATION_DURATION_ADJUSTED_MILLI = 50;
    public EditorDelegate mEditorDelegate;
    public EditorLogger.EditorShowLogger mEditorLoggerParam;
    public Set<EditorControlListener> mControlListeners = new HashSet<>();
    /**
     * LinkedHashSet, so view listeners are notified in the order they were added; adding the same
     * listener twice has no effect.
     */
    public Set<EditorViewListener> mViewListeners = new LinkedHashSet<>();
    public String mSubType = "";
    public View mViewRoot;
    /**
     * Player time recorded by updateEnterProgress, and the point discardEditChanges seeks back to;
     * it is 0 when seeking is not needed or the player is not showing video.
     */
    public double mEnterProgress = 0;
    public BaseEditor.EditorShowMode mShowMode;
    /**
     * When true, onHiddenChanged makes the view VISIBLE again, which undoes the GONE set at the
     * end of the exit animation.
     */
    public boolean mHasAnimationWhenHiding = true;
    /**
     * Stays -1 until setStartEditTime is called; getBaseCallerContext copies the value.
     */
    public long mStartEditTime = -1;
    /**
     * Added to mViewListeners only in onCreate, and only when needSeekWhenClose returns true; the
     * callbacks other than save and discard pass straight to EditorViewListenerHelper.
     */
    public EditorViewListener mPlayerSeekListener = new EditorViewListener() {
        @Override
        public void onEnterAnimationFinish() {
            EditorViewListenerHelper.onEnterAnimationFinish(this);
        }

        @Override
        public void onExitAnimationFinish() {
            EditorViewListenerHelper.onExitAnimationFinish(this);
        }

        @Override
        public void saveEditorChanges() {
            if (mEditorDelegate != null && mEditorDelegate.getEditorPlayer().isVideo()) {
                // The seek is posted to the preview view's message queue, so the delegate and
                // video check is made again inside the runnable, because either may change before
                // the runnable runs.
                mEditorDelegate.getPreviewView().post(() -> {
                    if (mEditorDelegate == null || !mEditorDelegate.getEditorPlayer().isVideo()) {
                        return;
                    }
                    EditUtils.getPlayerView(mEditorDelegate).seekToPlaybackStart();
                });
            }
        }

        @Override
        public void discardEditChanges() {
            if (mEditorDelegate != null && mEditorDelegate.getEditorPlayer().isVideo()) {
                mEditorDelegate.getPreviewView().post(() -> {
                    if (mEditorDelegate == null || !mEditorDelegate.getEditorPlayer().isVideo()) {
                        return;
                    }
                    // Discarding returns playback to the time recorded when the editor was
                    // entered.
                    EditUtils.getPlayerView(mEditorDelegate).seekTo(mEnterProgress);
                });
            }
        }

        @Override
        public void onEnterAnimationStart() {
            EditorViewListenerHelper.onEnterAnimationStart(this);
        }

        @Override
        public void onExitAnimationStart() {
            EditorViewListenerHelper.onExitAnimationStart(this);
        }

        @Override
        public void onEditorWillShow() {
            EditorViewListenerHelper.onEditorWillShow(this);
        }

        @Override
        public void onExpandFoldHelperViewExpanded() {
            EditorViewListenerHelper.onExpandFoldHelperViewExpanded(this);
        }

        @Override
        public void onExpandFoldHelperViewMoveStart() {
            EditorViewListenerHelper.onExpandFoldHelperViewMoveStart(this);
        }

        @Override
        public void onRestart() {
            EditorViewListenerHelper.onRestart(this);
        }
    };
    /**
     * One-shot flag: onCreateAnimation clears it after it shortens one exit animation.
     */
    public boolean mAdjustExitAnimationDuration;
    public ResourceDownloadUseCategoryDialog mDownloadDialog;
    public ListenerRegistry<OnHiddenChangeListener> mHiddenChangeListener
            = new ListenerRegistry<>();
    public EditorManager mEditorManager;

    public int getReportType() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, final int nextAnim) {
        // exit animation
        if (nextAnim != 0 && !enter) {
            // A nextAnim of 0 means no animation resource was given, so both branches are skipped
            // and the call goes to super.
            Animation anim = AnimationUtils.loadAnimation(this.getContext(), nextAnim);
            anim.setDuration(ANIMATION_DURATION_MILLI);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    for (EditorViewListener listener : mViewListeners) {
                        listener.onExitAnimationStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view can be destroyed before the animation ends, so the work is skipped
                    // when there is no view.
                    if (getView() == null) {
                        return;
                    }
                    // The view is set to GONE before listeners hear that the exit finished.
                    getView().setVisibility(View.GONE);
                    for (EditorViewListener listener : mViewListeners) {
                        listener.onExitAnimationFinish();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (getView() == null) {
                        return;
                    }
                    getView().setVisibility(View.GONE);
                }
            });
            // This is applied after the 300 ms default so that it replaces it. For example, with
            // the flag set, this exit runs for 50 ms, the flag is cleared, and the next exit runs
            // for 300 ms again.
            if (mAdjustExitAnimationDuration) {
                anim.setDuration(ANIMATION_DURATION_ADJUSTED_MILLI);
                mAdjustExitAnimationDuration = false;
            }
            return anim;
        } else if (enter && nextAnim != 0) {
            Animation anim = AnimationUtils.loadAnimation(this.getContext(), nextAnim);
            anim.setDuration(ANIMATION_DURATION_MILLI);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // In modes other than SHOW_BACKGROUND, the root view and its parent are set to
                    // full alpha before listeners hear that the enter started. In SHOW_BACKGROUND
                    // mode their current alpha is kept, and isRealVisible checks it.
                    if (mShowMode != BaseEditor.EditorShowMode.SHOW_BACKGROUND) {
                        if (getRootView() != null) {
                            getRootView().setAlpha(1f);
                        }
                        if (getRootView() != null && getRootView().getParent() != null) {
                            ((ViewGroup) getRootView().getParent()).setAlpha(1f);
                        }
                    }
                    for (EditorViewListener listener : mViewListeners) {
                        listener.onEnterAnimationStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    for (EditorViewListener listener : mViewListeners) {
                        listener.onEnterAnimationFinish();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            return anim;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved flag defaults to false, so a bundle without the key counts as visible and the
        // page is hidden. commitAllowingStateLoss avoids the IllegalStateException that a normal
        // commit throws once state has been saved.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(PAGE_IS_HIDDEN, false);
            if (!isHidden) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.hide(this);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
        // The seek listener is only added here, so needSeekWhenClose must already give its answer
        // by the time onCreate runs.
        if (needSeekWhenClose()) {
            mViewListeners.add(mPlayerSeekListener);
        }
    }

    /**
     * Returns false by default. Subclasses that return true get the seek listener, and
     * updateEnterProgress then records the player time.
     */
    public boolean needSeekWhenClose() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs for both hiding and showing, and undoes the GONE that the exit animation
        // leaves on the view.
        if (mHasAnimationWhenHiding && getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
        // Hiding detaches the subclass presenter and showing attaches it, before hidden-change
        // listeners are notified.
        if (hidden) {
            detachPresenter();
        } else {
            attachPresenter();
        }
        if (mHiddenChangeListener != null) {
            notifyHiddenChange(hidden);
        }
    }

    public abstract void attachPresenter();

    public abstract void detachPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The download dialog is dismissed and cleared so it does not outlive the fragment's view.
        hideDownloadDialog();
    }

    /**
     * When needSeekWhenClose is true, mEditorDelegate must already be set, because it is used
     * without a null check. For example, a video paused at 2.5 gives mEnterProgress 2.5, and a
     * later discard seeks back to 2.5.
     */
    public void updateEnterProgress() {
        if (!needSeekWhenClose()) {
            mEnterProgress = 0;
            return;
        }
        if (!mEditorDelegate.getEditorPlayer().isVideo()) {
            mEnterProgress = 0;
            return;
        }
        mEnterProgress = EditUtils.getPlayerView(mEditorDelegate).getCurrentTime();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back to decide whether to hide the restored page.
        outState.putBoolean(PAGE_IS_HIDDEN, isHidden());
    }

    public interface OnHiddenChangeListener {
        void onHiddenChange(boolean hidden);
    }

    public Set<EditorControlListener> getControlListeners() {
        return mControlListeners;
    }

    public Set<EditorViewListener> getViewListeners() {
        return mViewListeners;
    }

    public String getSubType() {
        return mSubType;
    }

    public EditorDelegate getEditorDelegate() {
        return mEditorDelegate;
    }

    /**
     * Adds to the set and never replaces an earlier listener.
     */
    public void setListener(EditorControlListener listener) {
        mControlListeners.add(listener);
    }

    public View getRootView() {
        return mViewRoot;
    }

    public void addHiddenChangeListener(OnHiddenChangeListener listener) {
        mHiddenChangeListener.addListener(listener);
    }

    public void removeHiddenChangeListener(@androidx.annotation.NonNull OnHiddenChangeListener listener) {
        mHiddenChangeListener.removeListener(listener);
    }

    public void setEditorParam(EditorDelegate editorDelegate, String subType) {
        mEditorDelegate = editorDelegate;
        mSubType = subType;
    }

    public void setHasAnimationWhenHiding(boolean hasAnimationWhenHiding) {
        mHasAnimationWhenHiding = hasAnimationWhenHiding;
    }

    public void notifyHiddenChange(final boolean hidden) {
        // Null entries in the registry are skipped.
        mHiddenChangeListener.notifyListeners(listener -> {
            if (listener != null) {
                listener.onHiddenChange(hidden);
            }
        });
    }

    /**
     * Alpha is only checked in SHOW_BACKGROUND mode. There the page counts as visible only if
     * isVisible() is true and both the view and its parent have an alpha above 0. If the view or
     * its parent is missing, the result is just isVisible(). For example, a visible fragment whose
     * view has alpha 0 returns false.
     */
    public boolean isRealVisible() {
        if (mShowMode == BaseEditor.EditorShowMode.SHOW_BACKGROUND) {
            View realView = getView();
            if (realView == null) {
                return isVisible();
            }
            View realViewParent = (View) realView.getParent();
            if (realViewParent == null) {
                return isVisible();
            }
            return isVisible() && realView.getAlpha() > 0 && realViewParent.getAlpha() > 0;
        }
        return isVisible();
    }

    public BaseEditor.EditorShowMode getShowMode() {
        return mShowMode;
    }

    public void setShowMode(BaseEditor.EditorShowMode showMode) {
        mShowMode = showMode;
    }

    public long getStartEditTime() {
        return mStartEditTime;
    }

    public void setStartEditTime(long startEditTime) {
        mStartEditTime = startEditTime;
    }

    public void setAdjustExitAnimationDuration(boolean adjustExitAnimationDuration) {
        mAdjustExitAnimationDuration = adjustExitAnimationDuration;
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    /**
     * Any open dialog is dismissed first, so only one is kept. If FILTER_HOLDER is present, it is
     * removed from the caller's own list, which must therefore be non-null and mutable, and the
     * dialog also receives the filters that need downloading for the edit entrance. A null button
     * skips logging.
     */
    public void showDownloadDialog(List<BaseCategory> categories, String button) {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
        }
        if (categories.contains(Category.FILTER_HOLDER)) {
            categories.remove(Category.FILTER_HOLDER);
            mDownloadDialog = new ResourceDownloadUseCategoryDialog(getActivity(), categories,
                    PluginManager.get(FilterPlugin.class).getFiltersNeedDownload(FilterPlugin.FilterEntranceType.EDIT));
        } else {
            mDownloadDialog = new ResourceDownloadUseCategoryDialog(getActivity(), categories);
        }
        if (button != null) {
            DownloadDialogLogger.monitorDialogAndLog(mDownloadDialog, Logger.getCurrentUrl(), button);
        }
        mDownloadDialog.show();
    }

    /**
     * Safe to call repeatedly, because the field is cleared after the dismiss.
     */
    public void hideDownloadDialog() {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
            mDownloadDialog = null;
        }
    }

    /**
     * Returns null until setEditorParam has provided a delegate.
     */
    public EditorLogger.EditorShowLogger getEditorShowLogger(EditorDelegate.ShowLoggerType type) {
        if (mEditorDelegate != null) {
            return mEditorDelegate.getEditorShowLogger(type);
        }
        return null;
    }

    /**
     * Holds the state taken by getBaseCallerContext and answers tag lookups with a new
     * BaseCallerContextAccessor.
     */
    public class BaseCallerContext implements BindingCallback {
        public EditorDelegate mEditorDelegate;
        public Set<EditorControlListener> mControlListeners;
        public Set<EditorViewListener> mViewListeners;
        public WorkspaceDraft mWorkspaceDraft;
        public String mSubType;
        public long mStartEditTime;

        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("provider")) {
                return new BaseCallerContextAccessor();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> objectMap = new HashMap<>();
            if (tag.equals("provider")) {
                objectMap.put(BaseCallerContext.class, new BaseCallerContextAccessor());
            } else {
                objectMap.put(BaseCallerContext.class, null);
            }
            return objectMap;
        }
    }

    /**
     * Requires a non-null mEditorDelegate. The two listener sets are the fragment's own set
     * objects, so listeners added through the context reach the fragment. The subtype and start
     * time are copied as they are when this is called.
     */
    public BaseCallerContext getBaseCallerContext() {
        BaseCallerContext callerContext = new BaseCallerContext();
        callerContext.mViewListeners = mViewListeners;
        callerContext.mControlListeners = mControlListeners;
        callerContext.mSubType = mSubType;
        callerContext.mStartEditTime = mStartEditTime;
        callerContext.mWorkspaceDraft = mEditorDelegate.getWorkspaceDraft();
        callerContext.mEditorDelegate = mEditorDelegate;
        return callerContext;
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("provider")) {
            return new BaseEditorFragmentAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("provider")) {
            objectMap.put(BaseEditorFragment.class, new BaseEditorFragmentAccessor());
        } else {
            objectMap.put(BaseEditorFragment.class, null);
        }
        return objectMap;
    }

}
