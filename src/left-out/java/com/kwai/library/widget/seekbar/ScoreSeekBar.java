/*
 * Draws a row of maxNums equal blocks, each labelled startNum + i, and fills them from the left up
 * to `progress` with a flat colour or a gradient. Touch input turns an x position into a 1-based
 * block count. The count is committed through updateProgress, which triggers a redraw and the
 * listener. onMeasure sets itemWidth, height and totalWidth. onDraw caches the block mask and an
 * off-screen buffer at that size. drawFrame composes the fill, the labels and the mask in the
 * buffer before it is copied to the view.
 */
package com.kwai.library.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.refresh.res.DimenResources;
import app.refresh.res.VideoDetailViewModel;

public class ScoreSeekBar extends View {

    /**
     * Receives the clamped 1-based progress from notifyChanged, not the value of getScore().
     */
    public interface OnScoreChangedListener {

        void onScoreChanged(int progress);
    }

    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Has no colour of its own; with the CLEAR mode set in initPaints it wipes the whole buffer to
     * transparent at the start of each frame.
     */
    public Paint clearPaint = new Paint();

    /** 分数最大值 */
    public int maxNums;
    /** 分数起始值 */
    public int startNum;
    /** 填充色 */
    public int fillColor;
    /** 进度色 */
    public int coverColor;
    /** 是否使用渐变 */
    public boolean useGradient;
    /** 渐变起始色 */
    public int startColor;
    /** 渐变结束色 */
    public int endColor;
    /** 滑动条的高 */
    public int height;
    /** 滑动条的宽 */
    public int totalWidth;
    /** 滑动条item间距 */
    public int horizontalSpace;
    public int textSize;
    public int textColor;

    /** 用户拖动进度值 */
    public int dragProgress;
    /** 实际当前进度值 */
    public int progress;
    /** item的宽 */
    public int itemWidth;

    /** 进度变化回调监听 */
    public OnScoreChangedListener listener;
    /**
     * Holds the block shapes in fillColor; in drawFrame its alpha decides which buffer pixels
     * survive, so the gaps between blocks end up transparent.
     */
    public Bitmap maskBitmap;
    /**
     * Composition happens in this off-screen bitmap so the CLEAR and DST_ATOP passes act only on
     * its pixels; onDraw then copies the result to the view.
     */
    public Canvas bufferCanvas;
    public Bitmap bitmap;

    public ScoreSeekBar(Context context) {
        this(context, null);
    }

    public ScoreSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * The strict comparisons leave x == 0 and y == 0 outside, so a touch exactly on the left or
     * top edge is ignored.
     */
    public final boolean isInside(float x, float y) {
        return x > 0 && x <= (float) totalWidth && y > 0 && y <= (float) height;
    }

    /**
     * The gap after a block counts toward that block, e.g. itemWidth 100 and space 2 give x = 101
     * → 101 / 102 = 0 → 1, and x = 150 → 2.
     */
    public final int positionToScore(float x) {
        float one = (float) itemWidth + (float) this.horizontalSpace;
        int index = (int) (x / one) + 1;
        return index;
    }

    /**
     * Only clamps into [0, maxNums] and stores the value; it neither redraws nor calls the
     * listener, so callers must invalidate themselves or go through updateProgress.
     */
    public ScoreSeekBar setProgress(int progress) {
        if (progress > maxNums) {
            progress = maxNums;
        } else if (progress < 0) {
            progress = 0;
        }

        this.progress = progress;
        return this;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * With startNum 0 the labels run 0, 1, 2…, so progress 3 maps to score 2 and progress 0 stays
     * 0; for any other startNum the progress is returned unchanged.
     */
    public int getScore() {
        return this.startNum == 0 ? Math.max(0, progress - 1) : progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {

            // Dragging inside the bar updates the value live; moves outside the bounds keep the
            // last in-bounds position.
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();
                if (isInside(x, y)) {
                    dragProgress = positionToScore(x);
                    updateProgress(dragProgress);
                }
            }
            break;
            // Returning true on an in-bounds press is what keeps MOVE and UP events coming to this
            // view; a press outside falls through to the default View handling.
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float y = event.getY();
                if (isInside(x, y)) {
                    dragProgress = positionToScore(x);
                    return true;
                }
            }
            break;
            // Commits the last in-bounds dragProgress, so lifting the finger outside the bar still
            // applies the previous position.
            case MotionEvent.ACTION_UP: {
                updateProgress(dragProgress);
            }
            break;
            default:
        }
        return super.onTouchEvent(event);
    }

    /**
     * Relayout is optional; the listener always receives `progress`, which setProgress has already
     * clamped.
     */
    public final void notifyChanged(boolean isRequestLayout) {
        if (isRequestLayout) {
            requestLayout();
        }
        invalidate();
        if (listener != null) {
            listener.onScoreChanged(progress);
        }
    }

    /**
     * When attrs is null, every field keeps its Java default (maxNums 0, all colours 0), and only
     * the paints are configured.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, VideoDetailViewModel.ScoreSeekBar);
            horizontalSpace = array.getDimensionPixelSize(
                    VideoDetailViewModel.ScoreSeekBar_scoreHorizontalSpace, 2);
            fillColor = array.getColor(VideoDetailViewModel.ScoreSeekBar_scoreFillColor, Color.GRAY);
            maxNums = array.getInt(VideoDetailViewModel.ScoreSeekBar_scoreMaxNums, 5);
            startNum = array.getInt(VideoDetailViewModel.ScoreSeekBar_scoreStartNum, 0);

            useGradient = array.getBoolean(VideoDetailViewModel.ScoreSeekBar_scoreUseGradient, false);
            textSize = array.getDimensionPixelSize(VideoDetailViewModel.ScoreSeekBar_scoreTextSize,
                    context.getResources().getDimensionPixelSize(DimenResources.text_size_14));
            textColor = array.getColor(VideoDetailViewModel.ScoreSeekBar_scoreTextColor, Color.WHITE);

            // Only one colour source is read: startColor and endColor for the gradient, or
            // coverColor otherwise. drawFrame relies on the same flag to pick between them.
            if (useGradient) {
                startColor = array.getColor(VideoDetailViewModel.ScoreSeekBar_scoreStartColor, Color.YELLOW);
                endColor = array.getColor(VideoDetailViewModel.ScoreSeekBar_scoreEndColor, Color.YELLOW);
            } else {
                coverColor = array.getColor(VideoDetailViewModel.ScoreSeekBar_scoreCoverColor, Color.YELLOW);
            }
            array.recycle();
        }
        initPaints();
    }

    /**
     * Must run after the attributes are read, because it copies textColor, textSize and fillColor
     * into the paints.
     */
    public final void initPaints() {
        progressPaint.reset();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(fillColor);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * The comparison happens before clamping, so a request above maxNums while progress already
     * equals maxNums still notifies again.
     */
    public final void updateProgress(int p) {
        if (progress != p) {
            setProgress(p);
            notifyChanged(false);
        }
    }

    public final boolean needsRebuild(Bitmap b, int w, int h) {
        return b == null || b.isRecycled() || b.getWidth() != w || b.getHeight() != h;
    }

    /**
     * Order matters: clear the buffer, fill the progress area, draw the labels, then apply the
     * mask with DST_ATOP. DST_ATOP keeps the buffer's content only where blocks are opaque and
     * shows fillColor in the unfilled parts of blocks.
     */
    public final void drawFrame(float moving) {
        // 清屏
        bufferCanvas.drawPaint(clearPaint);
        // 绘制进度条
        bufferCanvas.save();
        float right = moving;
        float bottom = (float) height;
        // The gradient always spans 0 to totalWidth, so the colour at a given x stays the same as
        // the progress grows.
        if (useGradient) {
            progressPaint.setShader(new LinearGradient(0, 0, totalWidth, 0, startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            progressPaint.setColor(coverColor);
        }
        // A `moving` of 0 gives an empty clip, so no fill is drawn.
        bufferCanvas.clipRect(0f, 0f, right, bottom);
        bufferCanvas.drawRect(0f, 0f, right, bottom, progressPaint);
        bufferCanvas.restore();

        // 绘制进度条文案
        drawScoreText(bufferCanvas, textPaint);

        // 绘制遮罩
        bufferCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
    }

    /**
     * Centres each label in its block. For example, height 40 and text bounds 14 high put the
     * baseline at (40 + 14) / 2 = 27.
     */
    public final void drawScoreText(Canvas canvas, Paint paint) {
        Rect rect = new Rect();
        for (int i = 0; i < maxNums; i++) {
            float startX = (float) i * (float) (itemWidth + horizontalSpace);
            String text = String.valueOf(this.startNum + i);
            paint.getTextBounds(text, 0, text.length(), rect);
            int textHeight = rect.height();
            // Works out to startX + itemWidth, the right edge of block i without its trailing gap.
            float endX = (float) (i + 1) * (float) (itemWidth + horizontalSpace) - 1f * horizontalSpace;
            float textWidth = paint.measureText(text);
            canvas.drawText(text, startX + (endX - startX - textWidth) / 2, (height + textHeight) / 2f, paint);
        }
    }

    /**
     * Allocates a fresh bitmap on every call; onDraw calls it only when the cached mask is
     * missing, recycled or the wrong size.
     */
    public final void drawScoreBlocks(Paint paint) {
        maskBitmap = Bitmap.createBitmap(totalWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        for (int i = 0; i < maxNums; i++) {
            float startX = (float) i * (float) (itemWidth + horizontalSpace);
            float endX = (float) (i + 1) * (float) (itemWidth + horizontalSpace) - 1f * horizontalSpace;
            canvas.drawRect(startX, 0, endX, (float) height, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Spreads the width left after the gaps evenly over the blocks and truncates. For example,
        // width 520, 5 blocks and space 2 give (520 − 8) / 5 = 102.4 → 102.
        this.itemWidth = (int) ((float) (widthSize - (maxNums - 1) * horizontalSpace) * 1.0F / (float) this.maxNums);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
        // Recomputed from the truncated itemWidth, so it can be a few pixels less than the
        // measured width (518 in the example above).
        this.totalWidth = itemWidth * maxNums + horizontalSpace * (maxNums - 1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Right edge of the last filled block. For example, itemWidth 102, space 2 and progress 3
        // give 306 + 4 = 310. Progress 0 would give −space, so the value is floored at 0.
        int right = Math.max(0, itemWidth * progress + horizontalSpace * (progress - 1));
        // Skips drawing before any bitmap is allocated, because Bitmap.createBitmap rejects zero
        // or negative sizes.
        if (totalWidth <= 0 || height <= 0) {
            return;
        }
        if (needsRebuild(maskBitmap, totalWidth, height)) {
            drawScoreBlocks(fillPaint);
        }
        if (needsRebuild(this.bitmap, totalWidth, height)) {
            bitmap = Bitmap.createBitmap(totalWidth, height, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(bitmap);
        }
        drawFrame(right);
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
