package com.velbeno.gifshow.v3.editor.cover.proportion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The cover crop box over the edit preview. The box keeps the selected ratio inside the preview
 * area; the target view (the player) is scaled and moved under it so that the chosen part of the
 * video fills the box, and dragging moves the video under the box. Rects handed in and out are
 * normalized to the video (0..1).
 */
public class VideoCoverCropView extends View {

    public interface IAnimatorsListener {
        void onTranslateEnd(RectF rect);

        void onCropBoxAnimatorStart();

        void onCropBoxAnimatorEnd();
    }

    public interface ActionListener {
        /** Returns true when the press is used up elsewhere (no drag follows). */
        boolean clickDown();
    }

    private static final long ANIMATION_DURATION = 260L;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();
    private final RectF mPreviewArea = new RectF();
    private final RectF mBox = new RectF();
    private View mTargetView;
    private IAnimatorsListener mAnimatorsListener;
    private ActionListener mActionListener;
    private float mScale = 1f;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;

    public VideoCoverCropView(Context context) {
        this(context, null);
    }

    public VideoCoverCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(0x99000000);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIAnimatorsListener(IAnimatorsListener listener) {
        mAnimatorsListener = listener;
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    public void setTargetView(View targetView) {
        mTargetView = targetView;
    }

    public boolean hasSetTargetView() {
        return mTargetView != null;
    }

    /**
     * The preview area in screen pixels: its width and height, then its left and top.
     */
    public void init(float width, float height, float left, float top) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        mPreviewArea.set(left - location[0], top - location[1], width, height);
    }

    /**
     * Shows the box at ratio (width / height; -1 for the video's own ratio) with coverRect, the
     * normalized part of the video, filling it.
     */
    public void selectRatio(float ratio, RectF coverRect) {
        if (mTargetView == null || mTargetView.getWidth() == 0 || mTargetView.getHeight() == 0) {
            return;
        }
        float videoWidth = mTargetView.getWidth();
        float videoHeight = mTargetView.getHeight();
        float boxRatio = ratio > 0 ? ratio : videoWidth / videoHeight;
        // getCropArea takes the area as (left, top, width, height) and gives edges.
        mBox.set(VideoCoverProportionUtils.INSTANCE.getCropArea(mPreviewArea, boxRatio));
        float coverWidth = coverRect.width() > 0 ? coverRect.width() : 1f;
        mScale = mBox.width() / (coverWidth * videoWidth);
        float shownWidth = videoWidth * mScale;
        float shownHeight = videoHeight * mScale;
        float translationX = mBox.left - coverRect.left * shownWidth - (baseCenterX() - shownWidth / 2);
        float translationY = mBox.top - coverRect.top * shownHeight - (baseCenterY() - shownHeight / 2);
        if (mAnimatorsListener != null) {
            mAnimatorsListener.onCropBoxAnimatorStart();
        }
        mTargetView.animate()
                .scaleX(mScale)
                .scaleY(mScale)
                .translationX(translationX)
                .translationY(translationY)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    if (mAnimatorsListener != null) {
                        mAnimatorsListener.onCropBoxAnimatorEnd();
                    }
                });
        invalidate();
    }

    /** The panel closes: the box goes and the target is let go. */
    public void onDetach() {
        mTargetView = null;
        mBox.setEmpty();
        invalidate();
    }

    private float baseCenterX() {
        return mTargetView.getLeft() + mTargetView.getWidth() / 2f;
    }

    private float baseCenterY() {
        return mTargetView.getTop() + mTargetView.getHeight() / 2f;
    }

    private float shownLeft() {
        return baseCenterX() - mTargetView.getWidth() * mScale / 2 + mTargetView.getTranslationX();
    }

    private float shownTop() {
        return baseCenterY() - mTargetView.getHeight() * mScale / 2 + mTargetView.getTranslationY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTargetView == null || mBox.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mActionListener != null && mActionListener.clickDown()) {
                    mDragging = false;
                    return true;
                }
                mDragging = true;
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    moveTarget(event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mAnimatorsListener != null) {
                        mAnimatorsListener.onTranslateEnd(currentCoverRect());
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the video by (dx, dy), keeping the box covered by it. */
    private void moveTarget(float dx, float dy) {
        float shownWidth = mTargetView.getWidth() * mScale;
        float shownHeight = mTargetView.getHeight() * mScale;
        float left = Math.min(mBox.left, Math.max(mBox.right - shownWidth, shownLeft() + dx));
        float top = Math.min(mBox.top, Math.max(mBox.bottom - shownHeight, shownTop() + dy));
        mTargetView.setTranslationX(mTargetView.getTranslationX() + left - shownLeft());
        mTargetView.setTranslationY(mTargetView.getTranslationY() + top - shownTop());
    }

    private RectF currentCoverRect() {
        float shownWidth = mTargetView.getWidth() * mScale;
        float shownHeight = mTargetView.getHeight() * mScale;
        float left = (mBox.left - shownLeft()) / shownWidth;
        float top = (mBox.top - shownTop()) / shownHeight;
        return new RectF(left, top, left + mBox.width() / shownWidth, top + mBox.height() / shownHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBox.isEmpty()) {
            return;
        }
        mMaskPath.reset();
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mMaskPath.addRect(mBox, Path.Direction.CW);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.drawRect(mBox, mBoxPaint);
    }
}
