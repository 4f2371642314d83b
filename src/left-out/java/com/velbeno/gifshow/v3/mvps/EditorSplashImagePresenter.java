/*
 * Shows a still splash image over the editor until playback is ready, then removes it. onBind
 * reads an EditorSplashImageInfo from the launching intent and loads the image, first from a
 * one-shot in-memory bitmap and otherwise from a file. It then sizes the image with
 * generateSplashImageViewLayoutParam, adds it to the root layout, registers
 * mEditorActivityListener and starts an 8-second fallback timer. Whichever comes first, the
 * first-frame callback or the timer, calls hideSplashImageView; for the album-movie type it fades
 * the image out before innerHideSplashImageView drops the view. The injected mEnableSplash flag is
 * raised while the splash is set up and lowered when it is hidden or cannot load, and onDestroy
 * cancels the timer and unregisters the listener.
 */
package com.velbeno.gifshow.v3.mvps;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kuaishou.edit.draft.Asset;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.EditorSplashImageInfo;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditorFrameAdjustUtils;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorActivityListener;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.editor.activity.EditorActivityListenerHelper;
import app.res.util.listener.ListenerRegistry;
import app.base.config.edit.session.EditSessionHolder;
import app.animation.easing.EaseOutCubic;
import app.animation.easing.EaseOutQuint;
import g.u.s.a.j.toast.ToastHelper;
import androidx.annotation.NonNull;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EditorSplashImagePresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Fallback delay in milliseconds: if the first frame never arrives, mHideSplashRunnable hides
     * the splash after 8 seconds.
     */
    public static final int MAX_SPLASH_IMAGE_VIEW_SHOWING_DURATION = 8000;
    public static final String TAG = "EditorSplashImagePresenter";
    public static final int ALBUM_MOVIE_FADE_OUT_DURATION = 400;
    /**
     * Two dip converted to pixels once, at class load; added to the top margin when the player
     * view layout style is 1.
     */
    public static final int TOP_PROGRESS_BAR_HEIGHT = CommonUtil.dip2px(2.0f);
    /**
     * Injected listener registry; onBind adds mEditorActivityListener to it and onDestroy removes
     * it.
     */
    public ListenerRegistry<EditorActivityListener> mEditorActivityListeners;
    public EditorSplashImageInfo mEditorSplashImageInfo;
    /**
     * Injected shared flag: set true in onBind before the image loads, and false when no image
     * source is usable or once the splash is removed.
     */
    public ValueProvider<Boolean> mEnableSplash;
    public RelativeLayout mRootView;
    public KwaiImageView mSplashImageView;
    public ImageView mTopLeftBtn;
    public View mSplashImageViewBackground;
    /**
     * Posted with a delay in onBind and cancelled in onDestroy; removal only matches because the
     * same instance is used both times.
     */
    public Runnable mHideSplashRunnable = () -> hideSplashImageView();
    public EditorActivityListener mEditorActivityListener = new EditorActivityListener() {
        @Override
        public void onEditorFirstFrameShown() {
            // The toast text comes from the activity's intent, so a missing activity is logged and
            // the method returns; the fallback timer still hides the splash later.
            if (EditorSplashImagePresenter.this.getActivity() == null) {
                DebugUtil.logError(new RuntimeException("EditorSplashImagePresenteronPlayerPlay activity is null"));
                return;
            }
            // Optional message from the launching intent, shown just before the splash is hidden.
            String editorStartToastMsg = IntentUtils.getStringExtra(EditorSplashImagePresenter.this.getActivity().getIntent(), "editor_start_toast_msg");
            if (!TextUtils.isEmpty(editorStartToastMsg)) {
                ToastHelper.show(editorStartToastMsg);
            }
            EditorSplashImagePresenter.this.hideSplashImageView();
        }

        @Override
        public void onEnterFullScreenMode() {
            EditorActivityListenerHelper.onEditorHidden(this);
        }
    };

    public EditorSplashImagePresenter() {
    }

    public void adjustLayoutParams(FrameLayout.LayoutParams layoutParams, int playerViewLayoutStyle) {
    }

    /**
     * Called by both the first-frame callback and the timer, so it must tolerate repeat calls. The
     * guard returns when the view is already null, is not VISIBLE, or has an alpha other than 1. A
     * call that comes after innerHideSplashImageView, or after the fade has changed the alpha,
     * therefore does nothing.
     */
    private void hideSplashImageView() {
        Log.d(TAG, "hideSplashImageView() called");
        if (this.mSplashImageView == null || this.mSplashImageView.getVisibility() != View.VISIBLE || this.mSplashImageView.getAlpha() != 1.0f) {
            return;
        }
        // The black backdrop is removed at once, so only the image itself fades out.
        if (isAlbumMovieSplashType() && this.mSplashImageViewBackground != null) {
            this.mRootView.removeView(this.mSplashImageViewBackground);
        }
        if (isAlbumMovieSplashType()) {
            // Fades to transparent over 400 ms and drops the view only when the animation ends.
            ViewPropertyAnimator animation = this.mSplashImageView.animate().alpha(0.0f).setDuration(400L).withEndAction(()->innerHideSplashImageView());
            // The easing curve depends on the edit session state and the current main draft;
            // either curve runs to alpha 0 and triggers the same end action.
            if (EditSessionHolder.isEnabled() && EditorActivity.getMainDraft() != null && EditUtils.isCurDordaRexStyleDisplay(EditorActivity.getMainDraft())) {
                animation.setInterpolator(new EaseOutQuint());
            } else {
                animation.setInterpolator(new EaseOutCubic());
            }
            animation.start();
            return;

        }
        // Splash types other than album-movie disappear at once, with no animation.
        innerHideSplashImageView();
    }

    /**
     * Clears the bitmap, detaches the view and nulls the field, so any later hide call stops at
     * the null guard; it also lowers the shared mEnableSplash flag.
     */
    private void innerHideSplashImageView() {
        Log.d(TAG, "innerHideSplashImageView() called");
        // 8 is View.GONE.
        this.mSplashImageView.setVisibility(8);
        this.mSplashImageView.setImageBitmap(null);
        this.mRootView.removeView(this.mSplashImageView);
        this.mSplashImageView = null;
        this.mEnableSplash.set(false);
    }

    private boolean isAlbumMovieSplashType() {
        // Type 1 is the album-movie style, which gets the black backdrop, the fade-out and the
        // top-left tap handling.
        return this.mEditorSplashImageInfo.getEditorSplashType() == 1;
    }

    /**
     * Chooses size and offset by splash type. The album-movie type fills the parent, pushed below
     * the status bar when hasHole is true. An adjustable splash copies the player view's size and
     * top margin, and any other splash fills the parent; every case is centred horizontally.
     */
    private FrameLayout.LayoutParams generateSplashImageViewLayoutParam(@NonNull EditorSplashImageInfo editorSplashImageInfo) {
        boolean hasHole = AppEnvUtils.hasHole();
        FrameLayout.LayoutParams layoutParams;
        if (isAlbumMovieSplashType()) {
            // -1 is MATCH_PARENT for both dimensions.
            layoutParams = new FrameLayout.LayoutParams(-1, -1);
            if (hasHole) {
                layoutParams.topMargin = editorSplashImageInfo.getStatusBarHeight();
            }
        } else if (editorSplashImageInfo.enableAdjustPosition()) {
            layoutParams = new FrameLayout.LayoutParams(editorSplashImageInfo.getPlayerViewWidth(), editorSplashImageInfo.getPlayerViewHeight());
            float splashImageRatio = EditorFrameAdjustUtils.getNormalizedSplashImageRatio(editorSplashImageInfo);
            // Multiplying by 1.0f forces float division, e.g. 1080 / 2340 gives about 0.4615
            // instead of integer 0.
            float screenRatio = (editorSplashImageInfo.getScreenDisplayWidth() * 1.0f) / editorSplashImageInfo.getScreenDisplayHeight();
            // The layout style, derived from the image ratio, screen ratio and bar heights, drives
            // both the top margin and the extra progress-bar offset below.
            int playerViewLayoutStyle = EditorFrameAdjustUtils.getPlayerViewLayoutType(Asset.ShootInfo.Resolution.NONE, splashImageRatio, editorSplashImageInfo.getPlayerViewHeight(), false, screenRatio, editorSplashImageInfo.getStatusBarHeight(), editorSplashImageInfo.getScreenDisplayHeight());
            layoutParams.topMargin = EditorFrameAdjustUtils.getPlayerViewTopMargin(editorSplashImageInfo.getPlayerViewHeight(), playerViewLayoutStyle, editorSplashImageInfo.getScreenRealHeight(), editorSplashImageInfo.getScreenDisplayHeight(), editorSplashImageInfo.getStatusBarHeight());
            if (playerViewLayoutStyle == 1) {
                layoutParams.topMargin += TOP_PROGRESS_BAR_HEIGHT;
            }
            if (editorSplashImageInfo.isLandscape()) {
                // Swap width and height for landscape and shift the top margin to keep the view centered
                int realWidth = layoutParams.width;
                int realHeight = layoutParams.height;
                int realTopMargin = layoutParams.topMargin;
                layoutParams.width = realHeight;
                layoutParams.height = realWidth;
                // Worked example: a 1080 x 1920 box with topMargin 100 becomes 1920 x 1080 with
                // topMargin 100 - (1080 - 1920) / 2 = 520; the int cast truncates any half pixel.
                layoutParams.topMargin = (int) (realTopMargin - ((realWidth - realHeight) * 1.0f) / 2.0f);
                Log.i(TAG, "generateSplashImageViewLayoutParam landscape height:" + realHeight + ",width:" + realWidth + ",topMargin:" + realTopMargin);
            }
            // Empty in this class, so it changes nothing unless a subclass overrides it; it
            // receives the final size and margin.
            adjustLayoutParams(layoutParams, playerViewLayoutStyle);
            Log.i(TAG, "generateSplashImageViewLayoutParam enable adjust position assetRatio:" + splashImageRatio + ",screenRatio:" + screenRatio + ",playerViewLayoutType:" + playerViewLayoutStyle + ",topMargin:" + layoutParams.topMargin);
        } else {
            layoutParams = new FrameLayout.LayoutParams(-1, -1);
        }
        // 1 is Gravity.CENTER_HORIZONTAL.
        layoutParams.gravity = 1;
        Log.i(TAG, "generateSplashImageViewLayoutParam mEditorSplashImageInfo:" + editorSplashImageInfo + ",hasHole:" + hasHole);
        return layoutParams;
    }


    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        // The root layout receives the splash views, and the top-left button is the target that
        // splash taps are forwarded to.
        this.mRootView = (RelativeLayout) ViewBindUtils.bindWidget(rootView, R.id.editor_activity_root);
        this.mTopLeftBtn = (ImageView) ViewBindUtils.bindWidget(rootView, R.id.left_btn);
    }

    @Override
    public Object getObjectByTag(String str) {
        // Returns the generated injector for the tag "injector" and null for any other tag.
        if (str.equals("injector")) {
            return new EditorSplashImagePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        // The map always holds exactly one entry keyed by this class; its value is null unless the
        // tag is "injector".
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(EditorSplashImagePresenter.class, new EditorSplashImagePresenterInjector());
        } else {
            hashMap.put(EditorSplashImagePresenter.class, null);
        }
        return hashMap;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBind() {
        super.onBind();
        if (getActivity() == null) {
            DebugUtil.logError(new RuntimeException("EditorSplashImagePresenteronBind activity is null"));
            return;
        }
        // Registered before the info check, so the removal in onDestroy stays matched even when no
        // splash is shown.
        mEditorActivityListeners.addListener(mEditorActivityListener);
        // Without this intent extra the method returns, adding no view and leaving mEnableSplash
        // untouched.
        this.mEditorSplashImageInfo = (EditorSplashImageInfo) IntentUtils.getSerializableExtra(getActivity().getIntent(), "INTENT_EDITOR_SPLASH_IMAGE_INFO");
        if (this.mEditorSplashImageInfo == null) {
            return;
        }
        this.mEnableSplash.set(true);
        this.mSplashImageView = new KwaiImageView(getActivity());
        // An in-memory bitmap takes priority over the file; removeData takes it out of the hub, so
        // it can be used only once.
        if (!TextUtils.isEmpty(this.mEditorSplashImageInfo.getSplashImageBitmapKey()) && BitmapUtil.isValid(OnceDataHub.getInstance().getData(this.mEditorSplashImageInfo.getSplashImageBitmapKey(), Bitmap.class))) {
            this.mSplashImageView.setImageBitmap((Bitmap) OnceDataHub.getInstance().removeData(this.mEditorSplashImageInfo.getSplashImageBitmapKey()));
        } else if (AdvEditUtil.isValidFilePath(this.mEditorSplashImageInfo.getSplashImageFilePath())) {
            this.mSplashImageView.bindFile(new File(this.mEditorSplashImageInfo.getSplashImageFilePath()), 0, 0);
        } else {
            this.mEnableSplash.set(false);
            return;
        }
        this.mSplashImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Counter-rotates by the stored rotation, e.g. a rotation of 90 gives 270 degrees.
        this.mSplashImageView.setRotation(360 - this.mEditorSplashImageInfo.getRotation());
        if (isAlbumMovieSplashType()) {
            this.mSplashImageViewBackground = new View(getActivity());
            // MEASURED_STATE_MASK is 0xff000000, so the backdrop is opaque black.
            this.mSplashImageViewBackground.setBackgroundColor(View.MEASURED_STATE_MASK);
            // The album-movie views are appended above the existing children, backdrop first so
            // that the image lies on top of it.
            this.mRootView.addView(this.mSplashImageViewBackground, new FrameLayout.LayoutParams(-1, -1));
            this.mRootView.addView(this.mSplashImageView, generateSplashImageViewLayoutParam(this.mEditorSplashImageInfo));
        } else {
            // Index 0 places the splash behind every existing child.
            this.mRootView.addView(this.mSplashImageView, 0, generateSplashImageViewLayoutParam(this.mEditorSplashImageInfo));
        }
        // Taps in the top-left corner of the splash image are forwarded to the top-left button
        this.mSplashImageView.setOnTouchListener((view, event) -> {
            // Action 1 is ACTION_UP. The hit box is 50dp wide and 50dp plus the status bar tall,
            // measured from the view's top-left corner.
            if (event.getAction() == 1 && isAlbumMovieSplashType()) {
                int topLeftViewWidth = CommonUtil.dimen(R.dimen.dimen_50dp);
                if (event.getX() < topLeftViewWidth && event.getY() < topLeftViewWidth + ViewUtil.getStatusBarHeight(view.getContext())) {
                    mTopLeftBtn.performClick();
                }
                Log.i(TAG, "event.getX()" + event.getX() + ",event.getY()" + event.getY());
            }
            // Returning true consumes every touch that reaches the splash, whatever the action or
            // type.
            return true;
        });
        // Fallback hide in case onEditorFirstFrameShown never fires.
        Utils.runOnUiThreadDelay(mHideSplashRunnable, MAX_SPLASH_IMAGE_VIEW_SHOWING_DURATION);
        Log.i(TAG, "onBind preview image show AppEnv.get().hasHole():" + AppEnvUtils.hasHole() + ",mEditorSplashImageInfo:" + this.mEditorSplashImageInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the pending runnable keeps it from touching views after destroy.
        Utils.removeUiThreadCallbacks(this.mHideSplashRunnable);
        mEditorActivityListeners.removeListener(this.mEditorActivityListener);
    }
}
