/*
 * Records freehand strokes with undo and redo. Each stroke is a Path plus its own copy of the
 * paint, kept in mHistory; mCurrent indexes the last visible stroke and entries after it form the
 * redo tail. While the eraser is on, or any visible stroke erases, strokes are also rendered into
 * an offscreen bitmap of mWidth by mHeight, where the CLEAR mode removes earlier ink; otherwise
 * draw replays the paths straight onto the target canvas. Callers start a stroke with newPath,
 * extend it with moveBy and render with draw.
 */
package com.velbeno.gifshow.widget.adv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.velbeno.gifshow.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class Pencil implements Cloneable {

    private static class PathPainter {
        public Path path;
        public Paint paint;

        public PathPainter(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }

        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    public List<PathPainter> mHistory = new ArrayList<>();
    public int mCurrent = -1;
    public Paint mPaint;
    public float mLastX, mLastY;
    public int mWidth, mHeight;

    public Bitmap mBitmap;
    public Canvas mCanvas;

    public Pencil(int width, int height) {
        mWidth = width;
        mHeight = height;

        mPaint = new Paint(Paint.DITHER_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(12);

        eraser(false);
    }

    /**
     * Scans only visible strokes, 0 through mCurrent.
     */
    private boolean hasEraser() {
        for (int i = 0; i <= mCurrent; i++)
            if (mHistory.get(i).paint.getXfermode() != null) {
                return true;
            }
        return false;
    }

    private void update(Canvas canvas, boolean reset) {
        if (reset)
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (int i = 0; i <= mCurrent; i++) {
            mHistory.get(i).draw(canvas);
        }
    }

    /**
     * With a bitmap it is scaled into rect; without one the paths are replayed in their own
     * coordinates and rect is ignored.
     */
    public void draw(Canvas canvas, Rect rect) {
        if (!valid())
            return;
        if (mBitmap != null)
            canvas.drawBitmap(mBitmap, null, rect, BitmapUtil.BITMAP_PAINT);
        else
            update(canvas, false);
    }

    /**
     * Rebuilds the bitmap from scratch each time one is needed, replaying every visible stroke.
     */
    public void eraser(boolean hasEraser) {
        mPaint.setXfermode(hasEraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        if (hasEraser || hasEraser()) {
            mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            update(mCanvas, false);
        } else {
            mBitmap = null;
            mCanvas = null;
        }
    }

    public Paint getPaint() {
        return mPaint;
    }

    public void moveBy(float dx, float dy) {
        if (!valid())
            return;
        Path path = mHistory.get(mCurrent).path;
        float x = mLastX + dx;
        float y = mLastY + dy;
        // The control point is the segment's midpoint, e.g. from (10,10) with dx 4 and dy 0 it
        // curves through (12,10) to (14,10).
        path.quadTo((mLastX + x) / 2, (mLastY + y) / 2, x, y);
        mLastX = x;
        mLastY = y;
        if (mCanvas != null)
            mHistory.get(mCurrent).draw(mCanvas);
    }

    public void newPath(float x, float y) {
        mLastX = x;
        mLastY = y;

        // Starting a stroke after an undo drops the redo tail.
        ++mCurrent;
        while (mCurrent < mHistory.size()){
            mHistory.remove(mCurrent);
        }

        Path path = new Path();
        // Copying the paint freezes this stroke's color, width and mode against later changes to
        // mPaint.
        mHistory.add(new PathPainter(path, new Paint(mPaint)));

        path.moveTo(x, y);
        // The tiny back-and-forth segment makes a tap without movement leave a visible round dot.
        path.lineTo(x + 1, y + 1);
        path.lineTo(x - 1, y - 1);
        path.lineTo(x, y);
        if (mCanvas != null)
            mHistory.get(mCurrent).draw(mCanvas);
    }

    public boolean redo() {
        if (mCurrent >= mHistory.size() - 1) return false;
        ++mCurrent;
        if (mCanvas != null)
            mHistory.get(mCurrent).draw(mCanvas);
        else if (hasEraser())
            eraser(mPaint.getXfermode() != null);
        return true;
    }

    public void reset() {
        mHistory.clear();
        mCurrent = -1;
        eraser(mPaint.getXfermode() != null);
    }

    public boolean undo() {
        if (!valid()) return false;
        --mCurrent;
        if (mCanvas != null)
            update(mCanvas, true);
        return true;
    }

    public boolean valid() {
        return mCurrent >= 0 && mCurrent < mHistory.size();
    }

    @Override
    public Pencil clone() {
        Pencil pencil = new Pencil(mWidth, mHeight);
        // The copy gets its own list but shares the stroke objects, so paths and their paints are
        // shared with the original.
        pencil.mHistory.addAll(mHistory);
        pencil.mCurrent = mCurrent;
        pencil.mPaint = new Paint(mPaint);
        pencil.eraser(mPaint.getXfermode() != null);
        return pencil;
    }

}
