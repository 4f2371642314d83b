/*
 * Moves and resizes the photo preview views when the editor pulls the player up or brings it back
 * down. On bind it registers an adjust listener with the injected registry, plus a pager listener
 * that records the selected picture index. Unbind removes both. All but one of the adjust
 * callbacks forward to EditorViewAdjuster. The three-argument movePlayerView runs movePlayer,
 * which resizes the pictures container, cover image and crop view. On pull-up it also sets the
 * decoration containers' top margin and width, then it either animates or jumps the three views'
 * translationY. The decoration width is the editor's final size for the last selected picture
 * index.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.plugin.PinsPluginHelper;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;
import com.velbeno.gifshow.v3.previewer.player.widget.ViewPagerRecyclerView;
import com.velbeno.gifshow.widget.PicturesContainer;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.preview.viewadjust.EditorViewAdjuster;
import app.res.util.listener.ListenerRegistry;

import java.util.HashMap;
import java.util.Map;

public class PhotoEditPreviewFrameAdjustPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Each of the three animators uses this duration and they play together, so a move lasts 300
     * ms.
     */
    public static final long ANIMATION_DURATION_MILLI = 300L;
    public EditorContext mEditorContext;
    public ListenerRegistry<EditorViewAdjustListener> mEditorViewAdjustListeners;
    public PicturesContainer mPhotosPlayerView;
    public EditDecorationContainerView mCoverContainerView;
    public EditDecorationContainerView mStickerTextContainerView;
    public ImageView mPhotoCoverShowingView;
    public ViewPagerRecyclerView mPictureRecyclerView;
    public View mCropView;
    /**
     * Starts at 0, is updated by the pager listener below, and is read by
     * getDecorationContainerViewWidth.
     */
    public int mSavedPhotosCurrentPosition = 0;
    public ViewPagerRecyclerView.Listener mViewPagerRecyclerViewListener = new ViewPagerRecyclerView.Listener() {
        @Override
        public void onSelectChange(int position) {
            mSavedPhotosCurrentPosition = position;
        }
    };

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        mPhotosPlayerView = (PicturesContainer) ViewBindUtils.bindWidget(view, R.id.pictures_container);
        mStickerTextContainerView = (EditDecorationContainerView) ViewBindUtils.bindWidget(view, R.id.decoration_editor_view);
        mCoverContainerView = (EditDecorationContainerView) ViewBindUtils.bindWidget(view, R.id.cover_decoration_editor_view);
        mPhotoCoverShowingView = (ImageView) ViewBindUtils.bindWidget(view, R.id.photo_cover_showing_view);
        mPictureRecyclerView = (ViewPagerRecyclerView) ViewBindUtils.bindWidget(view, R.id.picture_recycler_view);
        mCropView = ViewBindUtils.bindWidget(view, R.id.photo_crop_view);
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String id) {
        HashMap<Class, Object> hashMap = new HashMap();
        if (id.equals("injector")) {
            hashMap.put(PhotoEditPreviewFrameAdjustPresenter.class, new PhotoEditPreviewFrameAdjustPresenterInjector());
        } else {
            hashMap.put(PhotoEditPreviewFrameAdjustPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public Object getObjectByTag(String id) {
        return id.equals("injector") ? new PhotoEditPreviewFrameAdjustPresenterInjector() : null;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Both listeners are removed again in onUnbind, so bind and unbind must stay paired.
        mPictureRecyclerView.addListener(mViewPagerRecyclerViewListener);
        // The registry comes from the injector and must be set before onBind runs.
        mEditorViewAdjustListeners.addListener(mAdjustListener);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mPictureRecyclerView.removeListener(mViewPagerRecyclerViewListener);
        mEditorViewAdjustListeners.removeListener(mAdjustListener);
    }

    /**
     * Created when the presenter is constructed, so it already exists when onBind registers it
     * even though it is declared later.
     */
    public EditorViewAdjustListener mAdjustListener = new EditorViewAdjustListener() {
        @Override
        public void adjustInPictureButtons() {
            EditorViewAdjuster.resetAdjust(this);
        }

        @Override
        public void movePlayerView(MovePlayerViewParam param) {
            EditorViewAdjuster.moveToPlayer(this, param);
        }

        @Override
        public void movePlayerView(MovePlayerViewParam movePlayerViewParam, Runnable r, Runnable startR) {
            // The only callback with local logic; the rest pass this listener and their arguments
            // to EditorViewAdjuster.
            movePlayer(movePlayerViewParam, r, startR);
        }

        @Override
        public void updateAndShowProgressBar(boolean shouldShow, boolean updateOnly, boolean isProgressLayoutVisible) {
            EditorViewAdjuster.setAdjustFlags(this, shouldShow, updateOnly, isProgressLayoutVisible);
        }

        @Override
        public void adjustVideoEditorMainView(boolean hasNavigationBar, int navigationBarHeight, boolean isInEditCover, Size size, boolean isMenuShown) {
            EditorViewAdjuster.adjustView(this, hasNavigationBar, navigationBarHeight, isInEditCover, size, isMenuShown);
        }

        @Override
        public void adjustEditorRecyclerView() {
            EditorViewAdjuster.attachAdjuster(this);
        }

        @Override
        public void onChangeTitleBarVisibility(boolean isEditorTitleLayoutShown) {
            EditorViewAdjuster.setAdjustEnabled(this, isEditorTitleLayoutShown);
        }

        @Override
        public void updateMusic() {
            EditorViewAdjuster.releaseAdjust(this);
        }
    };

    // Shrinks the view when pulling up (before the animation) or restores its height after pulling down
    private int adjustPicturesView(View view, MovePlayerViewParam movePlayerViewParam, int screenHeight,
                                   int originalHeight, boolean horizontalScreen) {
        // Returns the height after the change, or the unchanged layout height when neither branch
        // applies. movePlayer calls it with horizontalScreen true before animating, so only a
        // pull-up resizes then. After the animation it calls it with false, so only a pull-down
        // restores. The cast assumes the view sits in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (movePlayerViewParam.mIsPullUp && horizontalScreen) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // The height left after margins and pull, e.g. screen 2000, top 100, bottom 200 and
            // pull 500 give 1200.
            layoutParams.height = screenHeight - movePlayerViewParam.mMarginTop - movePlayerViewParam.mMarginBottom -
                movePlayerViewParam.mPullHeight;
            view.setLayoutParams(layoutParams);
        } else if (!movePlayerViewParam.mIsPullUp && !horizontalScreen) {
            layoutParams.height = originalHeight;
            // Translation is reset because the restored height no longer needs the offset the
            // animation left.
            view.setTranslationY(0f);
            view.setLayoutParams(layoutParams);
        }
        return layoutParams.height;
    }

    private void movePlayer(final MovePlayerViewParam movePlayerViewParam, final Runnable animationEndRunnable,
                            final Runnable startRunnable) {
        // Runs synchronously before any height is read or changed.
        startRunnable.run();
        final int screenHeight = ViewUtil.getDisplayHeight(getActivity());
        final int originHeight = movePlayerViewParam.mIsImageCrop ? getOriginHeightCrop() : getOriginHeight();
        // On pull-up this is the shrunken height; on pull-down the layout height is unchanged at
        // this point, so it is the current height.
        int playerHeight = adjustPicturesView(mPhotosPlayerView, movePlayerViewParam, screenHeight, originHeight, true);
        adjustPicturesView(mPhotoCoverShowingView, movePlayerViewParam, screenHeight, originHeight, true);
        adjustPicturesView(mCropView, movePlayerViewParam, screenHeight, originHeight, true);
        // Height of the area the player occupies after the pull, e.g. 2000 minus 500 gives 1500.
        int playerHeightFinal = screenHeight - movePlayerViewParam.mPullHeight;

        float startY;
        float endY;
        int mediaViewTopMargin;
        int mediaViewWith;
        if (movePlayerViewParam.mIsPullUp) {
            // Integer arithmetic: an origin height of 2000 and a player height of 1200 give a
            // start of 400. With a final height of 1500, endY is (1500 - 1200) / 2 = 150, so the
            // views slide up from 400 to 150.
            startY = (originHeight - playerHeight) / 2;
            endY = (playerHeightFinal - playerHeight) * 1.0f / 2.0f;
            // The chained assignment sets the sticker container's top margin to endY, and the same
            // value is reused for the cover container.
            mediaViewTopMargin = ((RelativeLayout.LayoutParams) mStickerTextContainerView.getLayoutParams()).topMargin = (int) endY;
            mediaViewWith = getDecorationContainerViewWidth();
            ((RelativeLayout.LayoutParams) mStickerTextContainerView.getLayoutParams()).width = mediaViewWith;

            ((RelativeLayout.LayoutParams) mCoverContainerView.getLayoutParams()).topMargin = mediaViewTopMargin;
            ((RelativeLayout.LayoutParams) mCoverContainerView.getLayoutParams()).width = mediaViewWith;
        } else {
            // The reverse of pull-up: the views start centred in the pulled area and end centred
            // in the origin height.
            endY = (originHeight - playerHeight) / 2;
            startY = (playerHeightFinal - playerHeight * 1.0f) / 2.0f;
        }

        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each time the animation starts, a cancel-animation event is posted through the
                // filter plugin.
                PinsPluginHelper.getFilterPinsPlugin().postFilterHelperCancelAnimationEvent();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // These calls pass false, so only a pull-down restores the original height and
                // clears the translation here.
                adjustPicturesView(mPhotosPlayerView, movePlayerViewParam, screenHeight, originHeight, false);
                adjustPicturesView(mPhotoCoverShowingView, movePlayerViewParam, screenHeight, originHeight, false);
                adjustPicturesView(mCropView, movePlayerViewParam, screenHeight, originHeight, false);
                // The end runnable is called only from this callback, so it runs only when the
                // move is animated.
                animationEndRunnable.run();
            }
        });
        ObjectAnimator playerAnimator = ObjectAnimator.ofFloat(mPhotosPlayerView, "TranslationY",
            new float[]{startY, endY}).setDuration(ANIMATION_DURATION_MILLI);
        ObjectAnimator coverAnimator = ObjectAnimator.ofFloat(mPhotoCoverShowingView, "TranslationY",
            new float[]{startY, endY}).setDuration(ANIMATION_DURATION_MILLI);
        ObjectAnimator cropAnimator = ObjectAnimator.ofFloat(mCropView, "TranslationY",
            new float[]{startY, endY}).setDuration(ANIMATION_DURATION_MILLI);
        if (movePlayerViewParam.mShouldAnimate) {
            set.playTogether(playerAnimator, coverAnimator, cropAnimator);
            set.start();
            if (movePlayerViewParam.mIsPullUp) {
                // On pull-up, the cover and crop views are also set straight to endY right after
                // the set starts.
                mPhotoCoverShowingView.setTranslationY(endY);
                mCropView.setTranslationY(endY);
            }
        } else {
            // Without animation all three views jump to endY. The animator set is never started,
            // so its end listener and the end runnable never run.
            mPhotosPlayerView.setTranslationY(endY);
            mPhotoCoverShowingView.setTranslationY(endY);
            mCropView.setTranslationY(endY);
        }
    }

    public int getDecorationContainerViewWidth() {
        // Uses the final size of the picture last selected in the pager, or index 0 if none has
        // been selected.
        return mEditorContext.getTimelineSavedData().getEditorFinalSize(mSavedPhotosCurrentPosition).width;
    }

    public int getOriginHeight() {
        // Falls back to the screen's long axis when the presenter has no activity.
        if (null == getActivity()) {
            return CommonUtil.getScreenLongAxis();
        }
        return ViewUtil.getDisplayHeight(getActivity());
    }

    private int getOriginHeightCrop() {
        if (null == getActivity()) {
            return CommonUtil.getScreenLongAxis();
        }
        return ViewUtil.getDisplayHeight(getActivity());
    }
}
