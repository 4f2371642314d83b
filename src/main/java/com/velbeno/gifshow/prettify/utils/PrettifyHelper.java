/*
 * Controls one bottom-sheet sub-fragment shown inside a container view. onViewCreated records the
 * container and its id, showFragment adds the fragment there and remembers it in mSubFragment, and
 * hideFragment hides and forgets it while posting a PanelHideAnimBeginEvent on the default
 * EventBus. onShowPreProcess is the gate a caller checks first: it closes an open panel and starts
 * a resource download through IHelperCallback when resources are missing. After onDestroyView
 * drops the callback, every onShowPreProcess call hides the panel and returns true.
 */
package com.velbeno.gifshow.prettify.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.velbeno.gifshow.fragment.BottomSheetFragment;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.utility.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 美化面板控制的 Helper
 */

public class PrettifyHelper {

    public static final int SEEKBAR_RADIUS = 3;
    public static final int SEEKBAR_DX = 0;
    public static final int SEEKBAR_DY = 1;

    public static final int DEFAULT_NOT_SHOW_TAB_COUNT = 1;

    public static final String INTENT_KEY_FILTER_CONF = "filter_config";
    public static final String INTENT_KEY_PAGE_TYPE = "page_key";

    public static final int DEFAULT_FRAGMENT_TAB_KEY = 0;
    public static final int STYLE_FRAGMENT_TAB_KEY = 1;
    public static final int BEAUTY_FRAGMENT_TAB_KEY = 2;
    public static final int MAKEUP_FRAGMENT_TAB_KEY = 3;
    public static final int FILTER_FRAGMENT_TAB_KEY = 4;
    public static final int BODY_SLIMMING_FRAGMENT_TAB_KEY = 5;
    public static final int FILTER_FRAGMENT_TAB_KEY_EDIT = 6;

    public IHelperCallback mHelperCallBack;
    public BottomSheetFragment mSubFragment;
    public View mPrettifyContainer;
    public int mContainerId;

    /**
     * Instantiates the fragment by reflection, so the type needs an accessible no-argument
     * constructor, and null is returned on failure. The page type is written into the given Bundle
     * itself, or into a new Bundle when none is given.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseFragment> T newFragment(Class<T> type,
                                                         Bundle data,
                                                         CameraPageType cameraPageType) {
        try {
            T fragment = type.newInstance();
            if (data == null) {
                data = new Bundle();
            }
            data.putSerializable(INTENT_KEY_PAGE_TYPE, cameraPageType);
            fragment.setArguments(data);
            return fragment;
        } catch (InstantiationException | IllegalAccessException ignore) {
            return null;
        }
    }

    public PrettifyHelper(IHelperCallback helpCallBack) {
        mHelperCallBack = helpCallBack;
    }

    public BottomSheetFragment getSubFragment() {
        return mSubFragment;
    }

    public boolean hideFragment() {
        // Read before hiding, so the return value reports whether the panel was visible: true when
        // it was open, false when nothing was shown.
        boolean isShowing = isFragmentShowing();
        if (mSubFragment != null) {
            // Posted before hideFragment, so subscribers learn that the hide is starting.
            EventBus.getDefault().post(new PanelHideAnimBeginEvent());
            mSubFragment.hideFragment();
            mSubFragment = null;
        }

        return isShowing;
    }

    public boolean isFragmentShowing() {
        return mSubFragment != null && mSubFragment.isAdded() && !mSubFragment.isHidden();
    }

    public void onDestroyView() {
        mHelperCallBack = null;
    }

    /**
     * Returns true when the caller should stop: the helper is detached, the feature is disabled,
     * the activity is gone, or an open panel was just closed. Returns resIsDownloadingResult after
     * starting a download. False means resources exist and the panel may be shown.
     */
    public boolean onShowPreProcess(Activity activity, boolean resIsDownloadingResult) {
        if (mHelperCallBack == null || mHelperCallBack.isFeatureDisableDynamicly()
                || activity == null || activity.isFinishing()) {
            hideFragment();
            return true;
        }

        if (isFragmentShowing()) {
            hideFragment();
            return true;
        }

        if (!mHelperCallBack.isResourceExist()) {
            mHelperCallBack.downloadResource();
            return resIsDownloadingResult;
        }
        return false;
    }

    public void onViewCreated(View view, int containerId) {
        mPrettifyContainer = view.findViewById(containerId);
        mContainerId = containerId;
    }

    public void showFragment(BaseFragment parentFragment, BottomSheetFragment childFragment, String tag) {
        showFragment(parentFragment.getChildFragmentManager(), childFragment, tag);
    }

    public void showFragment(FragmentManager actionHost, final BottomSheetFragment fragment, String tag) {
        if (fragment == null) {
            return;
        }

        if (mPrettifyContainer != null) {
            mPrettifyContainer.setVisibility(View.VISIBLE);
        }

        // commit() only schedules the transaction, so isFragmentShowing can stay false until it
        // has executed.
        try {
            FragmentTransaction fts = actionHost.beginTransaction();
            fts.add(mContainerId, fragment, tag);
            fts.commit();
        } catch (IllegalArgumentException e) {
            Log.logCrashStackTrace(e);
            Logger.logCustomEvent("prettify_exception", Log.getStackTraceString(e));
        }

        // Set even when the transaction threw, so a later hideFragment still calls the fragment's
        // hideFragment.
        mSubFragment = fragment;
    }

    public class PanelHideAnimBeginEvent { // 即将隐藏底部面板
    }

    public interface IHelperCallback {
        boolean isFeatureDisableDynamicly();
        boolean isResourceExist();
        List<BaseCategory> getResourceCategories();
        void downloadResource();
    }
}
