/*
 * Shows a one-time male makeup guide overlay that is driven by the camera's face-tracking
 * callbacks. After setUp registers onFacePosUpdate, the controller must allow the guide. The first
 * face rectangle that arrives then adds the overlay over the activity content and sizes it to the
 * preview. It also plays a scale-and-fade entrance while the scanner view runs for 1000 ms. When
 * scanning ends, the text changes and the views fade out. After the text's delayed fade, the guide
 * tears itself down and posts a popup event. The isQuit flag, set by tearDown, stops any later
 * callback from touching the views.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.camerasdk.models.Point;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import app.preferences.AppPreferences;
import app.animation.easing.EaseOutCubic;

import org.greenrobot.eventbus.EventBus;

public class MaleMakeupGuide {

    public static final String TAG = "MakeupMaleGuide";
    public final MakeupController mController;
    public final Activity mActivity;
    public final ICamera mCameraHelper;
    public View mGuideViewRoot;
    public TextView mTextView;
    public MakeupFaceScannerView mScannerView;
    /**
     * Set only by tearDown; face updates, scanning end and the fade-out listener all check it, so
     * nothing recreates or animates the guide once it is torn down.
     */
    public boolean isQuit = false;

    public MaleMakeupGuide(ICamera cameraHelper, GifshowActivity activity, MakeupController controller) {
        this.mCameraHelper = cameraHelper;
        this.mActivity = activity;
        this.mController = controller;
    }

    public void setUp() {
        mCameraHelper.setFaceFrameTrace(this::onFacePosUpdate);
    }

    /**
     * The face callback is cleared before the views are removed, so no later frame can add the
     * overlay again. The show event is posted only if the overlay was actually added. A second
     * call only clears the callback again, because mGuideViewRoot is already null.
     */
    public void tearDown() {
        Log.d(TAG, "tear down");
        mCameraHelper.setFaceFrameTrace(null);
        isQuit = true;
        if (mGuideViewRoot != null) {
            ViewGroup parent = mActivity.findViewById(android.R.id.content);
            parent.removeView(mGuideViewRoot);
            mGuideViewRoot = null;
            // The male button hidden when the guide showed comes back, also when it is cancelled.
            EventBus.getDefault().post(new MakeupMaleShowEvent(true));
        }
    }

    /**
     * Called for each tracked face frame. The first frame that passes the checks creates the
     * overlay and starts the animation, and every passing frame then moves the scanner onto the
     * face.
     */
    private void onFacePosUpdate(Point topLeft, Point bottomRight) {
        if (mActivity == null
                || mActivity.isFinishing() || isQuit
                || !mController.canShowMaleMakeupGuide()) {
            return;
        }
        // Get the top left and bottom right position of rectangle
        float right = bottomRight.getX();
        float bottom = bottomRight.getY();
        float left = topLeft.getX();
        float top = topLeft.getY();

        // top is the top left point. So make some modification to the position.
        top = top - (bottom - top) / 1.5f;

        if (mGuideViewRoot == null) {
            // Marked as shown as soon as the overlay first appears, so the guide counts as shown
            // even if it is torn down before the animation finishes.
            AppPreferences.setHasShowMaleMakeupGuide(true);

            // Hides the male button while the guide is visible; tearDown posts true to bring it
            // back.
            EventBus.getDefault().post(new MakeupMaleShowEvent(false));

            addGuideViewToRoot();
            // The fit uses the larger of the face width and the raised height. For example, left
            // 100, right 400, top 300, bottom 600: top becomes 300 - 300 / 1.5 = 100, width is 300
            // and height is 500, so 500 is passed.
            float scalar = mScannerView.getScalarForFitFaceWidth(Math.max(right - left, bottom - top));
            startAnimation(scalar);
        }
        // Scale follows the face only while fixScale(true) is not in force, which holds it during
        // the entrance and exit animations.
        mScannerView.updatePosAndScaleIfNotFixed(left, top, right, bottom);
    }

    /**
     * Must run before mScannerView is used, since it assigns mScannerView and mTextView. It aligns
     * the camera frame with the preview's top in the window.
     */
    private void addGuideViewToRoot() {
        ViewGroup parent = mActivity.findViewById(android.R.id.content);
        mGuideViewRoot = KwaiLayoutInflater.inflate(mActivity, R.layout.makeup_male_makeup_guide_layout);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(mGuideViewRoot, layoutParams);

        int[] location = new int[2];
        View previewView = mActivity.findViewById(R.id.preview);
        previewView.getLocationInWindow(location);

        // update camera view frame
        View cameraViewFrame = mGuideViewRoot.findViewById(R.id.makeup_male_makeup_camera_view_frame);
        cameraViewFrame.setTranslationY(location[1]);
        ViewGroup.LayoutParams lp = cameraViewFrame.getLayoutParams();
        // The false variant bounds the camera frame here; the true variant plus 16 dp positions
        // the text below.
        int bottomHeight = PluginManager.get(PrettifyPlugin.class).getBottomViewHeight(false);
        int currentBottom = location[1] + previewView.getHeight();
        int baseBottom = parent.getHeight() - bottomHeight;
        if (currentBottom > baseBottom) {
            // Clips the frame so it ends where the bottom view begins. For example, preview top
            // 200 and height 1600 give currentBottom 1800. Parent height 2000 and bottom height
            // 400 give baseBottom 1600. The height becomes 1600 - 1800 + 1600 = 1400, so the frame
            // ends at 1600.
            lp.height = previewView.getHeight() - currentBottom + baseBottom;
        } else {
            // Make the size of preview view and camera view frame the same
            lp.height = previewView.getHeight();
        }
        cameraViewFrame.setLayoutParams(lp);

        mTextView = mGuideViewRoot.findViewById(R.id.makeup_male_makeup_text);
        // The existing layout params may lack margins, so they are converted before bottomMargin
        // is set.
        ViewGroup.MarginLayoutParams textViewLp = getMarginLp(mTextView);
        textViewLp.bottomMargin = PluginManager.get(PrettifyPlugin.class).getBottomViewHeight(true) + CommonUtil.dip2px(16);
        mTextView.setLayoutParams(textViewLp);

        mScannerView = mGuideViewRoot.findViewById(R.id.makeup_male_makeup_scanner);
    }

    /**
     * Both views grow from 0.8 to 1 times their target scale while fading in: the scanner targets
     * the face-fitting scalar and the text targets 1. Scale is fixed before the set starts so that
     * face updates cannot overwrite it mid-animation, and it is released when the set ends.
     * Scanning runs alongside and calls onScanningEnd.
     */
    private void startAnimation(float scalar) {
        Log.d(TAG, "show animation");
        ObjectAnimator imageAnim = getInOutAnimator(true, mScannerView, scalar);
        ObjectAnimator textAnim = getInOutAnimator(true, mTextView, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(imageAnim, textAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mScannerView.fixScale(false);
            }
        });
        mScannerView.fixScale(true);
        set.start();

        mScannerView.startScanning(1000, this::onScanningEnd);
    }

    /**
     * The scanner hides at once, from its current scale down to 0.8 of it. The text shows the new
     * message for 3200 ms before fading. Its end listener checks isQuit again because tearDown may
     * have run during the delay.
     */
    private void onScanningEnd() {
        if (mActivity.isFinishing() || isQuit) {
            return;
        }
        Log.d(TAG, "hide animation");
        mTextView.setText(R.string.camera_male_makeup_take_effect);
        mScannerView.fixScale(true);
        ObjectAnimator hideAnimation = getInOutAnimator(false, mScannerView, mScannerView.getScaleX());
        hideAnimation.start();

        ObjectAnimator textAnimation = getInOutAnimator(false, mTextView, 1f);
        textAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mActivity.isFinishing() || isQuit) {
                    return;
                }
                tearDown();
                showPopupAtSwitch(true);
            }
        });
        textAnimation.setStartDelay(3200);
        textAnimation.start();
    }

    private void showPopupAtSwitch(boolean showAfterQuit) {
        EventBus.getDefault().post(new MakeupMaleShowPopupEvent(showAfterQuit));
    }

    /**
     * For example, goIn with scale 2 animates scale 1.6 to 2 and alpha 0 to 1, while going out
     * with scale 2 animates 2 to 1.6 and alpha 1 to 0. Each animation eases out over 300 ms.
     */
    private ObjectAnimator getInOutAnimator(boolean goIn, View view, float scale) {
        float factor1 = goIn ? 0.8f : 1.0f;
        factor1 *= scale;
        float factor2 = goIn ? 1.0f : 0.8f;
        factor2 *= scale;
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X.getName(), factor1, factor2),
                PropertyValuesHolder.ofFloat(View.SCALE_Y.getName(), factor1, factor2),
                PropertyValuesHolder.ofFloat(View.ALPHA.getName(), goIn ? 0f : 1f, goIn ? 1f : 0f));
        animator.setInterpolator(new EaseOutCubic());
        animator.setDuration(300);
        return animator;
    }

    private ViewGroup.MarginLayoutParams getMarginLp(View view) {
        ViewGroup.LayoutParams src = view.getLayoutParams();
        return src instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) src
                : new ViewGroup.MarginLayoutParams(src);
    }
}
