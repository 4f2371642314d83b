package com.velbeno.gifshow.camera.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.camerasdk.render.VideoSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview: the camera's surface view kept at the preview's width/height ratio. Clicks
 * on it go to every click listener added.
 */
public class CameraView extends FrameLayout {

    /** What the page's controllers get from the gestures on the preview. */
    public interface ICameraViewGestureListener {

        default void onScaleBegin(float x) {
        }

        /** True when the scale was consumed. */
        default boolean onScale(float x) {
            return false;
        }

        default void onDoubleTap() {
        }

        default void onScrollUp() {
        }

        /** True when the click was consumed. */
        default boolean onCameraViewClick() {
            return false;
        }

        default void onDispatchTouchEventAfterGesture(MotionEvent event) {
        }

        default void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        }

        /** True when the swipe was consumed. */
        default boolean onSwipe(boolean down) {
            return false;
        }
    }

    public final VideoSurfaceView mSurfaceView;
    public final List<OnClickListener> mOnClickListeners = new ArrayList<>();
    /** Width over height; 0 fills the whole view. */
    public float mRatio;
    public boolean mFilterEffectSliding;
    /** Fills the whole view whatever the ratio (a page with no frame to keep to). */
    public boolean mIsFullScreen;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new VideoSurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.setOnClickListener(view -> {
            for (OnClickListener listener : new ArrayList<>(mOnClickListeners)) {
                listener.onClick(view);
            }
        });
    }

    public VideoSurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    public void setIsFullScreen(boolean fullScreen) {
        mIsFullScreen = fullScreen;
        requestLayout();
    }

    public void setFilterEffectSlide(boolean sliding) {
        mFilterEffectSliding = sliding;
    }

    public void addOnClickListener(View.OnClickListener listener) {
        mOnClickListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (!mIsFullScreen && mRatio > 0 && width > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
