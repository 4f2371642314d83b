/*
 * Tags views with where they come from while locate-code mode is on, and reads those tags back.
 * The attach methods store values under the view-tag ids declared here on a decor view, a fragment
 * root or a recycler item view: the owner's simple class name, a layout name, and the owner or
 * presenter object. getActivityName and getFragmentName return those names, or an empty string
 * when no attach call ran first. The remaining static helpers resolve resource names, compute a
 * status bar inset, convert pixels to dp and find a presenter field by reflection.
 */
package com.velbeno.gifshow.locate;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.AppImmersiveUtils;
import com.velbeno.utility.ImmersiveUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.VendorUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.reflect.JavaCalls;
import com.velbeno.utility.singleton.Singleton;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import lib.mvps.core.base.Model;
import lib.app.framework.activity.ActivityTracker;

import java.lang.reflect.Field;

public class LocateCodeUtil {
    public static final String TAG = "Locate_Code";
    /**
     * Keys for View.setTag and getTag; the attach methods write them and the getters read them.
     */
    public static final int LAYOUT_ACTIVITY_INFO = app.resources.ids.ViewIds.layout_activity_info;
    public static final int LAYOUT_FRAGMENT_INFO = app.resources.ids.ViewIds.layout_fragment_info;
    public static final int PRESENTER_HOLDER = app.resources.ids.ViewIds.root_presenter_holder;
    public static final int PRESENTER_INFO = app.resources.ids.ViewIds.presenter_info;

    /**
     * Does nothing unless locate-code mode is on; the tags go on the window's decor view, so they
     * hold for the whole activity.
     */
    public static void attachActivityInfo(LocateCodeActivity locateCodeActivity, int i) {
        if (LocateManager.INSTANCE.getInLocateCodeMode()) {
            String simpleName = locateCodeActivity.getClass().getSimpleName();
            View decorView = locateCodeActivity.getWindow().getDecorView();
            decorView.setTag(LAYOUT_ACTIVITY_INFO, simpleName);
            // Ids 0 and -1 skip the lookup; any other id goes to getResourceName, which throws for
            // an unknown id, and the stored name drops the fixed package prefix, leaving e.g.
            // layout/foo.
            if (!(i == 0 || i == -1)) {
                decorView.setTag(KwaiLayoutInflater.LAYOUT_NAME, locateCodeActivity.getResources().getResourceName(i).replace("com.smile.gifmaker:", ""));
            }
            if (LocateManager.INSTANCE.getLocateCodeLog()) {
                Log.i(TAG, "attach activity: " + simpleName);
            }
            decorView.setTag(PRESENTER_HOLDER, locateCodeActivity);
        }
    }

    public static void attachFragmentInfo(BaseFragment baseFragment, View view) {
        if (view != null && LocateManager.INSTANCE.getInLocateCodeMode()) {
            String simpleName = baseFragment.getClass().getSimpleName();
            view.setTag(LAYOUT_FRAGMENT_INFO, simpleName);
            if (LocateManager.INSTANCE.getLocateCodeLog()) {
                Log.i(TAG, "attach fragment: " + simpleName);
            }
            view.setTag(PRESENTER_HOLDER, baseFragment);
        }
    }

    /**
     * Only a model that is a PresenterV2 is stored; any other model, or a null holder, leaves
     * itemView untouched.
     */
    public static void attachHolderInfo(PresenterHolder presenterHolder, Model model) {
        if (presenterHolder != null && LocateManager.INSTANCE.getInLocateCodeMode()) {
            View view = presenterHolder.itemView;
            if (model instanceof PresenterV2) {
                view.setTag(PRESENTER_INFO, model);
            }
        }
    }

    /**
     * Reads only this view's own tag, not its parents', so a child of the decor view also yields
     * the empty string.
     */
    public static String getActivityName(View view) {
        String str = (String) view.getTag(LAYOUT_ACTIVITY_INFO);
        return str == null ? "" : str;
    }

    /**
     * Both branches give 0 when the activity counts as immersive and the status bar height
     * otherwise; only devices with holes use isImmersive and its extra check.
     */
    public static int getAdjustStateBarHeight(Activity activity) {
        if (!VendorUtils.hasHoles(activity)) {
            return AppImmersiveUtils.isImmersiveMode(activity) ? 0 : ViewUtil.getStatusBarHeight(activity);
        }
        if (isImmersive(activity)) {
            return 0;
        }
        return ViewUtil.getStatusBarHeight(activity);
    }

    public static String getFragmentName(View view) {
        String str = (String) view.getTag(LAYOUT_FRAGMENT_INFO);
        return str == null ? "" : str;
    }

    /**
     * Yields type/entry, e.g. layout/main for a layout id, and the empty string for an id of zero
     * or below, null resources, or an id not found.
     */
    public static String getResName(int i, Resources resources) {
        StringBuilder stringBuilder = new StringBuilder();
        if (i > 0 && resources != null) {
            try {
                String resourceTypeName = resources.getResourceTypeName(i);
                String resourceEntryName = resources.getResourceEntryName(i);
                stringBuilder.append(resourceTypeName);
                stringBuilder.append("/");
                stringBuilder.append(resourceEntryName);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    public static Activity getTopActivity() {
        return Singleton.get(ActivityTracker.class).getCurrentActivity();
    }

    public static boolean isImmersive(Activity activity) {
        // For a GifshowActivity, a true result from either the window check or the reflective
        // isCustomImmersiveMode call is enough.
        return activity instanceof GifshowActivity ? ImmersiveUtils.isImmersive(activity.getWindow()) || ((Boolean) JavaCalls.callMethod(activity, "isCustomImmersiveMode")).booleanValue() : ImmersiveUtils.isImmersive(activity.getWindow());
    }

    public static void logLayoutName(String str) {
        if (LocateManager.INSTANCE.getLocateCodeLog()) {
            Log.i(TAG, "inflate layout: " + str);
        }
    }

    /**
     * A non-null mPresenter is returned at once, and one that exists but is null gives null
     * without any scan. Only when reading mPresenter throws are the declared fields scanned, and
     * the first one whose type's simple name is PresenterV2 is used.
     */
    public static PresenterV2 processPresenter(Object obj, View view) {
        try {
            PresenterV2 presenter = (PresenterV2) JavaCalls.getField(obj, "mPresenter");
            if (presenter != null) {
                return presenter;
            }
        } catch (Exception e) {
            // No "mPresenter" field: fall back to the first field typed PresenterV2
            for (Field field : obj.getClass().getDeclaredFields()) {
                if ("PresenterV2".equals(field.getType().getSimpleName())) {
                    PresenterV2 presenter2 = (PresenterV2) JavaCalls.getField(obj, field.getName());
                    // Only the fallback path stores the presenter on the view under
                    // PRESENTER_INFO, even when the field value is null.
                    view.setTag(LocateCodeUtil.PRESENTER_INFO, presenter2);
                    return presenter2;
                }
            }
        }
        return null;
    }

    /**
     * Divides by display density, then adds 0.5 with no truncation: 30 px at density 3.0 gives
     * 10.5.
     */
    public static float px2dp(float f) {
        return (f / AppEnv.getAppContext().getResources().getDisplayMetrics().density) + 0.5f;
    }
}
