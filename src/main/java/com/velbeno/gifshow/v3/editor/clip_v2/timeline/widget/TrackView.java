/*
 * Draws a row of video thumbnails over a horizontal window of the view, mShowingWidth pixels
 * starting at mShowingStartX, clipped to that window with optional rounded corners. init copies
 * sizes and layout params from a TrackViewConfig and must run before
 * ThumbnailAdapter.notifyChange, which reads that config back to size the thumbnail count. On each
 * draw the view works out from its screen position which frame indices can be on screen and asks
 * the adapter for them. The adapter maps each index to a time, keeps that time inside the track's
 * clipped range and fetches the bitmap from ThumbnailHelper, passing invalidate as the callback.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.timeline.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.ThumbnailHelper;
import com.velbeno.gifshow.v3.model.BaseTimelineConfig;
import com.velbeno.utility.Log;

public class TrackView extends LinearLayout {
    public static final String TAG = "TrackView";
    /**
     * Smallest clipped-range duration that getBitmap honours, and also the inset it keeps from the
     * range's ends.
     */
    public static final double MIN_DURATION = 0.001;
    public static final int RADIUS = CommonUtil.dip2px(2);
    public Paint mPaint = new Paint();
    public int mThumbnailWidth;
    public int mThumbnailHeight;
    public ThumbnailAdapter mThumbnailAdapter;
    public RectF mDrawRect = new RectF();
    public Path mDrawPath = new Path();
    /**
     * Drawn window in view pixels; frame i occupies the span starting at i * mThumbnailWidth, so
     * this window selects which frames show.
     */
    public int mShowingStartX = 0;
    public int mShowingWidth = 0;
    public boolean mNeedRadius;
    public TrackViewConfig mConfig;

    public TrackView(Context context) {
        super(context);
    }

    public TrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(TrackViewConfig config) {
        mConfig = config;
        mShowingWidth = config.mShowingWidth;
        mShowingStartX = config.mShowingStartX;
        mNeedRadius = config.mNeedRadius;
        mThumbnailWidth = config.mThumbnailConfig.mThumbnailWidth;
        mThumbnailHeight = config.mThumbnailConfig.mThumbnailHeight;
        // These params must be MarginLayoutParams, since calculateThumbnail and
        // getShowingFrameSize cast them to read the left margin.
        setLayoutParams(config.mLayoutParams);
        Log.i(TAG, "init showingWidth:" + mShowingWidth + ",showingStartX:" + mShowingStartX);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Issues the requests for the visible frames as soon as the view is attached.
        updateThumbnail();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn until notifyChange has set a positive count; a zero thumbnail width
        // would also break the divisions below.
        if (mThumbnailAdapter == null || mThumbnailAdapter.getThumbnailCount() <= 0) {
            return;
        }

        if (mThumbnailWidth <= 0) {
            return;
        }

        // The rect is kept for onTouchEvent, which tests touches against its horizontal span.
        mDrawRect.set(mShowingStartX, 0, mShowingStartX + mShowingWidth, getHeight());
        mDrawPath.reset();
        if (mNeedRadius) {
            mDrawPath.addRoundRect(mDrawRect, RADIUS, RADIUS, Path.Direction.CCW);
            canvas.clipPath(mDrawPath);
        } else {
            canvas.clipRect(mDrawRect);
        }

        Pair<Integer, Integer> pair = calculateThumbnail();
        // pair.first is the number of frames to draw and pair.second the first frame index.
        for (int i = 0; i < pair.first; i++) {
            drawBitmap(pair.second + i, canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the horizontal position is tested, against the window from the last draw; other
        // touches are reported as not handled.
        if (mDrawRect.left <= event.getX() && event.getX() <= mDrawRect.right) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    private void drawBitmap(int frameIndex, Canvas canvas) {

        // get from adapter
        Bitmap bitmap = mThumbnailAdapter.getBitmap(frameIndex);
        if (bitmap != null) {
            // crop the bitmap to the thumbnail's aspect ratio
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float realRatio = bitmapHeight * 1.0f / bitmapWidth;
            float targetRation = mThumbnailHeight * 1.0f / mThumbnailWidth;
            Rect sourceRect;
            // Centre-crops to the thumbnail's aspect. For example, a 100x200 bitmap drawn into
            // 50x50 thumbnails has ratio 2 against 1, so realHeight is 100 and rows 50 to 150 are
            // used; a wider bitmap is trimmed at the sides instead.
            if (realRatio > targetRation) {
                float realHeight = targetRation / realRatio * bitmapHeight;
                sourceRect = new Rect(0, (int) ((bitmapHeight - realHeight) / 2), bitmapWidth,
                        (int) ((bitmapHeight + realHeight) / 2));
            } else {
                float realWidth = realRatio / targetRation * bitmapWidth;
                sourceRect = new Rect((int) ((bitmapWidth - realWidth) / 2), 0, (int) ((bitmapWidth + realWidth) / 2),
                        bitmapHeight);
            }
            // The destination uses the absolute frame index, so frames line up from x = 0, and the
            // clip hides whatever falls outside the window.
            canvas.drawBitmap(bitmap, sourceRect,
                    new Rect(frameIndex * mThumbnailWidth, 0, (frameIndex + 1) * mThumbnailWidth, mThumbnailHeight),
                    mPaint);
        }
    }

    private Pair<Integer, Integer> calculateThumbnail() {
        int location[] = new int[2];
        getLocationOnScreen(location);
        int startX = location[0];
        // Subtracting the margin gives the screen x where frame 0 would begin.
        int marginLeft = ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin;
        startX = startX - marginLeft;
        return new Pair<>(getShowingFrameSize(startX), getStartDrawFrameIndex(startX));
    }

    private int getStartDrawFrameIndex(int startX) {
        if (startX >= 0) {
            // When the view starts left of the screen, the off-screen part is skipped:
            // mShowingStartX 120, width 60 and startX -90 give (120 + 90) / 60 = 3 as the first
            // frame.
            return mShowingStartX / mThumbnailWidth;
        } else {
            return (mShowingStartX - startX) / mThumbnailWidth;
        }
    }

    private int getShowingFrameSize(int startX) {
        int showingEditScreenWidth;
        // The view starts off-screen to the left, so the visible part is what remains of the
        // window, at most one screen width.
        if (startX < 0) {
            showingEditScreenWidth = Math.min(CommonUtil.getScreenShortAxis(), mShowingWidth + startX);
        } else if (startX >= CommonUtil.getScreenShortAxis()) {
            showingEditScreenWidth = Math.max(startX - CommonUtil.getScreenShortAxis(),
                    mShowingWidth + ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin);
        } else {
            showingEditScreenWidth = CommonUtil.getScreenShortAxis() - startX;
        }
        // Visible width in frames plus two for partial frames at both ends, capped by what the
        // whole window holds; a 1080 screen and startX 300 give 780 / 60 + 2 = 15.
        int frameSize = showingEditScreenWidth / mThumbnailWidth + 2;
        return Math.min(getTotalFrameSize(), frameSize);
    }

    private int getTotalFrameSize() {
        return mShowingWidth / mThumbnailWidth + 2;
    }

    public void updateThumbnail() {
        if (mThumbnailAdapter != null) {
            Log.d(TAG, "update thumbnail");
            Pair<Integer, Integer> pair = calculateThumbnail();
            for (int i = 0; i < pair.first; i++) {
                int frameIndex = pair.second + i;
                // The returned bitmap is discarded; this only issues the same requests
                // dispatchDraw would make for the current position.
                mThumbnailAdapter.getBitmap(frameIndex);
            }
        }
    }

    public void setAdapter(ThumbnailAdapter adapter) {
        mThumbnailAdapter = adapter;
    }

    /**
     * Changes only the drawn window; notifyChange still takes the width from the config, so the
     * thumbnail count does not follow this setter.
     */
    public void setShowingWidth(int width) {
        this.mShowingWidth = width;
    }

    public void setShowingStartX(int showingStartX) {
        this.mShowingStartX = showingStartX;
    }

    public ThumbnailAdapter getThumbnailAdapter() {
        return mThumbnailAdapter;
    }

    public static class ThumbnailAdapter {

        public TrackView mTrackView;
        public BaseTimelineConfig.ThumbnailConfig mThumbnailConfig;
        public int mThumbnailCount;
        public int mTrackIndex;
        public double mFullDuration;

        /**
         * Must follow setTrackView and TrackView.init because it reads the view's config. The
         * count is the ceiling of window width over thumbnail width, so 250 / 60 gives 5.
         */
        public void notifyChange(int trackIndex, double fullDuration) {
            Log.d(TAG, "ThumbnailAdapter-notifyChange:: trackIndex=[" + trackIndex + "]");
            mTrackIndex = trackIndex;
            mFullDuration = fullDuration;
            mThumbnailConfig = mTrackView.getConfig().mThumbnailConfig;
            mThumbnailCount = (int) Math.ceil(1.0 * mTrackView.getConfig().mShowingWidth / mThumbnailConfig.mThumbnailWidth);
            mTrackView.invalidate();
        }

        public void setTrackView(TrackView trackView) {
            Log.d(TAG, "ThumbnailAdapter-setTrackView:: TrackView=[" + trackView + "]");
            this.mTrackView = trackView;
        }

        public TrackView getTrackView() {
            return mTrackView;
        }

        public Bitmap getBitmap(int frameIndex) {
            // Maps a frame index to a time: frame 2 gives 2.5 / 0.75, about 3.33, which is then
            // capped at 0.1 below the full duration and floored at 0.
            double time = Math.min((frameIndex + 0.5f) / 0.75f, mFullDuration - 0.1);
            if (time < 0) {
                time = 0;
            }

            // keep the time inside the track's clipped range
            EditorSdk2.VideoEditorProject project = ThumbnailHelper.getInstance().getVideoEditorProject();
            // Clamping applies only for a valid track index and a clipped range of at least
            // MIN_DURATION; a time outside the range is moved MIN_DURATION inside the nearer end.
            if (project != null && mTrackIndex >= 0 && mTrackIndex < project.trackAssets.length) {
                EditorSdk2.TimeRange clippedRange = project.trackAssets[mTrackIndex].clippedRange;
                if (clippedRange != null && clippedRange.duration >= MIN_DURATION) {
                    if (clippedRange.start > time) {
                        Log.i(TAG, "getBitmap small time:" + time + ",clippedRange:" + clippedRange + ",mTrackIndex:" + mTrackIndex);
                        time = clippedRange.start + MIN_DURATION;
                    }

                    if (clippedRange.start + clippedRange.duration < time) {
                        Log.i(TAG, "getBitmap big time:" + time + ",clippedRange:" + clippedRange + ",mTrackIndex:" + mTrackIndex);
                        time = clippedRange.start + clippedRange.duration - MIN_DURATION;
                    }
                }
            }

            // invalidate is passed as the callback so that ThumbnailHelper can trigger a redraw of
            // this view.
            return ThumbnailHelper.getInstance().getBitmapForTrack(mTrackIndex, time,
                    mThumbnailConfig.mThumbnailWidth, mThumbnailConfig.mThumbnailHeight,
                    mTrackView::invalidate);
        }

        public int getTrackIndex() {
            return mTrackIndex;
        }

        public int getThumbnailCount() {
            return mThumbnailCount;
        }
    }

    public static class TrackViewConfig {
        public BaseTimelineConfig.ThumbnailConfig mThumbnailConfig;
        public int mOriginWidth;
        public int mShowingWidth;
        public int mShowingStartX;
        public ViewGroup.MarginLayoutParams mLayoutParams;
        public boolean mNeedRadius;

        public TrackViewConfig(int originWidth, int showingStartX, int showingWidth, ViewGroup.MarginLayoutParams layoutParams, boolean needRadius, BaseTimelineConfig.ThumbnailConfig thumbnailConfig) {
            this.mOriginWidth = originWidth;
            this.mShowingStartX = showingStartX;
            this.mShowingWidth = showingWidth;
            this.mLayoutParams = layoutParams;
            this.mNeedRadius = needRadius;
            this.mThumbnailConfig = thumbnailConfig;
        }
    }

    public TrackViewConfig getConfig() {
        return mConfig;
    }
}
