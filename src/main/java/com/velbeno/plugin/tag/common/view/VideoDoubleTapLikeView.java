/*
 * Container that plays a Lottie like animation near each double-tap point, reusing finished
 * animation views. onDoubleTap takes a view from mLikeViewQueue or creates and adds a new one,
 * then positions and tilts it before showLikeAnimation plays it. When the animation ends, the view
 * is hidden and queued again if it is still a child.
 */
package com.velbeno.plugin.tag.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.music.core.R;

import java.util.LinkedList;
import java.util.Random;

public class VideoDoubleTapLikeView extends RelativeLayout {

    public static final int DEFAULT_IMAGE_SIZE = 200;

    public LinkedList<LottieAnimationView> mLikeViewQueue;
    public int mLikeImageSize;
    public int mLikeImageResId;
    public final Random mRandom = new Random();

    public VideoDoubleTapLikeView(Context context) {
        super(context);
        mLikeViewQueue = new LinkedList<>();
        init(context, null);
    }

    public VideoDoubleTapLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLikeViewQueue = new LinkedList<>();
        init(context, attrs);
    }

    public VideoDoubleTapLikeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLikeViewQueue = new LinkedList<>();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Image size and animation resource come from XML attributes, defaulting to 200 dp and a
        // bundled like animation.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.VideoDoubleTapLikeView);
        mLikeImageSize = arr.getDimensionPixelSize(R.styleable.VideoDoubleTapLikeView_likeImageSize, CommonUtil.dip2px(DEFAULT_IMAGE_SIZE));
        mLikeImageResId = arr.getResourceId(R.styleable.VideoDoubleTapLikeView_likeResId, R.raw.slide_play_detail_center_like_anim);
        arr.recycle();
    }

    private void showLikeAnimation(final LottieAnimationView likeImageView) {
        likeImageView.cancelAnimation();
        // The view stays hidden until the animation actually starts, then is shown and raised
        // above the other likes.
        likeImageView.setVisibility(INVISIBLE);
        likeImageView.setAnimation(mLikeImageResId);
        likeImageView.setSpeed(2.0f);
        likeImageView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                likeImageView.setVisibility(VISIBLE);
                likeImageView.bringToFront();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener removes itself so that a recycled view does not gather another
                // listener on each play.
                likeImageView.removeAnimatorListener(this);
                // Views already removed from the layout, for example by onDetachedFromWindow, are
                // not queued for reuse.
                if (indexOfChild(likeImageView) > -1) {
                    likeImageView.setVisibility(View.INVISIBLE);
                    // 避免同一个view重复加入复用队列
                    if (!mLikeViewQueue.contains(likeImageView)) {
                        mLikeViewQueue.offer(likeImageView);
                    }
                }
            }
        });
        likeImageView.playAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the queue along with the children keeps it from handing out views that are no
        // longer in the layout.
        removeAllViews();
        mLikeViewQueue.clear();
    }

    public void onDoubleTap(float x, float y) {
        LottieAnimationView likeImageView;
        // When the queue is empty, a new hardware-rendered view of the configured size is created
        // and added.
        if ((likeImageView = mLikeViewQueue.pollFirst()) == null) {
            likeImageView = new LottieAnimationView(getContext());
            likeImageView.setRenderMode(RenderMode.HARDWARE);
            likeImageView.enableMergePathsForKitKatAndAbove(true);
            addView(likeImageView, new LayoutParams(mLikeImageSize, mLikeImageSize));
        }
        // Translation puts the view's center at the tap x and a third of the image size above the
        // tap y; with size 600 and a tap at 500,800, the corner lands at 200,300.
        likeImageView.setTranslationX(x - mLikeImageSize/ 2f);
        likeImageView.setTranslationY(y - mLikeImageSize / 2f - mLikeImageSize / 3f);
        likeImageView.setRotation(mRandom.nextInt(30) + 1 - 15); // 旋转的角度在-15度到15度之间
        showLikeAnimation(likeImageView);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children inflated from XML are cleared, so the view holds only the like animations it
        // creates.
        removeAllLikeView();
    }

    public void setLikeImageSize(int likeImageSize) {
        mLikeImageSize = likeImageSize;
    }

    /**
     * 取消正在播放的点赞动画并移除所有子view
     */
    public void removeAllLikeView() {
        // Running animations are cancelled before all children, Lottie or not, are removed.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof LottieAnimationView) {
                LottieAnimationView suspendView = (LottieAnimationView) view;
                if (suspendView.isAnimating()) {
                    suspendView.cancelAnimation();
                }
            }
        }
        removeAllViews();
    }
}
