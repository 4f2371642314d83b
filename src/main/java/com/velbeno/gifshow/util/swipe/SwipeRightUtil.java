/*
 * Wires a view's swipe-right detector to close its activity, and links the closing page back to
 * the page that opened it. register stores a SwipeRightSourcePageController in an
 * UnserializableBundle and returns that bundle's id. When a swipe starts moving, the exit listener
 * reads an id from the intent extra "key_unserializable_bundle_id" and calls back into that
 * controller. bind builds a SmoothSwipeRightTouchDetector with an opacity helper, the exit
 * listener and an optional caller listener, and bindToSwipeLayout also installs it on a
 * SwipeLayout.
 */
package com.velbeno.gifshow.util.swipe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.event.FloatEditorCancelEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.util.ActivityOpacityHelper;
import com.velbeno.gifshow.util.unserializable.UnserializableBundle;
import com.velbeno.gifshow.util.unserializable.UnserializableBundleFactory;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.ViewUtils;

import app.resources.strings4.AnimRes;

import org.greenrobot.eventbus.EventBus;

public final class SwipeRightUtil {

    /**
     * 监听滑动退出，找到来源页面，并调用 {@link SwipeRightSourcePageController#callSlidePanelLayoutOnResume()}。
     */
    public static class ExitActivityMovementListener extends SmoothSwipeStateListener {

        /**
         * The activity finished at the end of the swipe; its intent also supplies the source page
         * id.
         */
        public Activity mActivity;

        public ExitActivityMovementListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onStartMove() {
            // Posts FloatEditorCancelEvent on the default EventBus before the source page is
            // resumed.
            EventBus.getDefault().post(new FloatEditorCancelEvent());

            Activity activity = mActivity;
            Intent intent = activity.getIntent();

            // Defaults to 0 when the extra is missing, which is also what register returns when it
            // could not create a bundle; a null controller is simply skipped.
            int id = intent.getIntExtra("key_unserializable_bundle_id", 0);
            SwipeRightSourcePageController sourcePageController = getSourcePageController(id);
            if (sourcePageController != null) {
                sourcePageController.callSlidePanelLayoutOnResume();
            }
        }

        @Override
        public void onSwipingStart() {
            super.onSwipingStart();

            // 滑动过程中窗口不再接收触摸事件
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onSwipingEnd() {
            // The leave type is recorded before finish, and AnimRes.placehold_anim is then set for
            // both enter and exit, replacing the default transition for this finish.
            Logger.setCurrentLeaveType(3);

            mActivity.finish();
            mActivity.overridePendingTransition(AnimRes.placehold_anim, AnimRes.placehold_anim);
        }
    }

    public static SmoothSwipeRightTouchDetector bind(Activity activity, View containerView) {
        return bind(activity, containerView, null);
    }

    public static SmoothSwipeRightTouchDetector bindToSwipeLayout(Activity activity, SwipeLayout containerView) {
        return bindToSwipeLayout(activity, containerView, null);
    }

    @Deprecated
    public static SmoothSwipeRightTouchDetector bindToSwipeLayout2(Activity activity, SwipeLayout swipeLayout) {
        SmoothSwipeStateListener smoothSwipeStateListener = new SmoothSwipeStateListener() {
            @Override
            public void onStartMove() {
                // Clears the parent's background at the start of the move, so whatever lies behind
                // the layout shows through.
                if (swipeLayout.getParent() instanceof View) {
                    ((View) swipeLayout.getParent()).setBackgroundColor(Color.TRANSPARENT);
                }
            }
        };
        // Reports whether a child of swipeLayout under the touch point can scroll horizontally,
        // passing direction -1 for a rightward drag and 0 otherwise.
        HorizontalTouchInterceptor horizontalTouchInterceptor = (event, toRight) -> ViewUtils.canChildScrollHorizontally(swipeLayout, toRight ? -1 : 0, (int) event.getX(), (int) event.getY());

        SmoothSwipeRightTouchDetector detector = bindToSwipeLayout(activity, swipeLayout, smoothSwipeStateListener);
        detector.addHorizontalTouchInterceptor(horizontalTouchInterceptor);
        return detector;
    }

    public static SwipeRightSourcePageController getSourcePageController(int id) {
        // Looks up the controller stored under this bundle id by its class.
        return UnserializableBundleFactory.getFromBundle(id, SwipeRightSourcePageController.class);
    }

    public static int register(FragmentActivity fragmentActivity) {
        // create may return null; then nothing is stored and 0 is returned as the id.
        UnserializableBundle unserializableBundle = UnserializableBundleFactory.create(fragmentActivity);
        if (unserializableBundle != null) {
            unserializableBundle.put(SwipeRightSourcePageController.class, new SwipeRightSourcePageController(fragmentActivity));
        }
        return unserializableBundle == null ? 0 : unserializableBundle.getId();
    }

    public static SmoothSwipeRightTouchDetector bind(Activity activity, View containerView,
                                                     SmoothSwipeStateListener smoothSwipeStateListener) {
        SmoothSwipeRightTouchDetector touchDetector = new SmoothSwipeRightTouchDetector(containerView);
        // Every detector gets an opacity helper for this activity and the exit listener, and the
        // exit listener is added before any caller listener.
        touchDetector.getSwipeAction().setActivityOpacityHelper(new ActivityOpacityHelper(activity));
        touchDetector.addSwipeStateListener(new ExitActivityMovementListener(activity));
        if (smoothSwipeStateListener != null) {
            touchDetector.addSwipeStateListener(smoothSwipeStateListener);
        }
        return touchDetector;
    }

    public static SmoothSwipeRightTouchDetector bindToSwipeLayout(Activity activity, SwipeLayout swipeLayout,
                                                                  SmoothSwipeStateListener smoothSwipeStateListener) {
        SmoothSwipeRightTouchDetector touchDetector = bind(activity, swipeLayout, smoothSwipeStateListener);
        swipeLayout.setTouchDetector(touchDetector);
        return touchDetector;
    }
}
