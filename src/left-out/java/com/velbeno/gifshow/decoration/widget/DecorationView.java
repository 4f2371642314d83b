/*
 * Draws the selection frame and control icons for one decoration, using the geometry, rotation and
 * flags supplied by a DecorationDrawer. Each constructor sets up a white anti-aliased stroke paint
 * on the calling thread and queues a TaskExecutor task that decodes three icon bitmaps into
 * fields. onDraw rotates the canvas around the content rect's center, then draws the outline box,
 * the remove icon and one of two resize icons in that rotated frame. A drawer must be set before
 * anything is drawn, and an icon appears only once its background decode has assigned the field.
 */
package com.velbeno.gifshow.decoration.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.gifshow.decoration.drawer.DecorationDrawer;
import com.velbeno.gifshow.util.CommonUtil;

import com.zensarel.hlg.R;
import app.res.strings.Dimens;
import app.res.strings.DrawableIds;
import app.thread.TaskExecutor;
import common.utility.app.context.AppContextHolder;

public class DecorationView extends View {
    /**
     * Stroke width of the outline box, resolved once when the class loads and shared by every
     * instance.
     */
    public static final int DECORATION_OUT_BOX_LINE_WIDTH = CommonUtil.dimen(Dimens.decoration_out_box_line_width);
    /**
     * One paint serves both the outline stroke and the icon bitmap draws, so changing its color or
     * alpha affects both.
     */
    public Paint mLinePaint = new Paint();
    /**
     * Source of every rect, the rotation angle and the enable flags; while null, onDraw draws
     * nothing beyond the base View.
     */
    public DecorationDrawer mDecorationDrawer;
    /**
     * Stays null until the background decode assigns it; onDraw checks each icon field for null
     * and skips that icon until then.
     */
    public Bitmap mRemoveButtonBitmap;
    public Bitmap mScaleAndRotateButtonBitmap;
    public Bitmap mScaleButtonBitmap;

    public DecorationView(Context context) {
        super(context);
        // Decoding is handed to TaskExecutor so the constructor returns without waiting; the three
        // fields are filled one after another as each decode finishes.
        TaskExecutor.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_REMOVE_ICON_WIDTH;
            mRemoveButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_delete, options);
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_SCALE_ROTATE_ICON_WIDTH;
            mScaleAndRotateButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_rotate_and_scale, options);
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_SCALE_ROTATE_ICON_WIDTH;
            mScaleButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_scale, options);
        });
        // Paint setup runs synchronously, so the outline can be drawn even before any icon has
        // loaded.
        this.mLinePaint.setColor(CommonUtil.color(R.color.p_color_white));
        this.mLinePaint.setStyle(Paint.Style.STROKE);
        this.mLinePaint.setAntiAlias(true);
        this.mLinePaint.setStrokeWidth(DECORATION_OUT_BOX_LINE_WIDTH);
    }

    /**
     * Only stores the reference; the caller triggers the redraw that makes the new geometry
     * visible.
     */
    public void setDecorationDrawer(DecorationDrawer decorationDrawer) {
        this.mDecorationDrawer = decorationDrawer;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mDecorationDrawer != null) {
            // The save is paired with the restore at the end so the rotation applies only to this
            // decoration's frame and icons.
            canvas.save();
            // Rotating about the content rect's center keeps the frame and icons turned with the
            // content; with rotate 90 and center (100, 50), every rect below is drawn swung a
            // quarter turn around that point.
            canvas.rotate(this.mDecorationDrawer.getRotate(), this.mDecorationDrawer.getContentRect().centerX(), this.mDecorationDrawer.getContentRect().centerY());
            if (this.mDecorationDrawer.isEnableSelectBox()) {
                canvas.drawRect(this.mDecorationDrawer.getOutBoxRect(), this.mLinePaint);
                // Clears no paint flags and sets 3, which is ANTI_ALIAS_FLAG plus
                // FILTER_BITMAP_FLAG, smoothing the icon bitmaps drawn after it; it is set only
                // when the select box is enabled.
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            }
            if (this.mRemoveButtonBitmap != null) {
                // The source rect covers the whole bitmap, so the icon is scaled to fit whatever
                // size getRemoveButtonRect returns.
                canvas.drawBitmap(this.mRemoveButtonBitmap, new Rect(0, 0, this.mRemoveButtonBitmap.getWidth(), this.mRemoveButtonBitmap.getHeight()), this.mDecorationDrawer.getRemoveButtonRect(), this.mLinePaint);
            }
            // The combined scale-and-rotate icon needs its bitmap loaded and both scaling and
            // rotation enabled.
            if (!(this.mScaleAndRotateButtonBitmap == null || !this.mDecorationDrawer.isScaleEnable() || !this.mDecorationDrawer.isRotateEnable())) {
                canvas.drawBitmap(this.mScaleAndRotateButtonBitmap, new Rect(0, 0, this.mScaleAndRotateButtonBitmap.getWidth(), this.mScaleAndRotateButtonBitmap.getHeight()), this.mDecorationDrawer.getScaleOrRotateButtonRect(), this.mLinePaint);
            }
            // The scale-only icon is used when scaling is enabled but rotation is not; both resize
            // icons share getScaleOrRotateButtonRect, and the opposite rotate conditions mean at
            // most one of them is drawn.
            if (!(this.mScaleButtonBitmap == null || !this.mDecorationDrawer.isScaleEnable() || this.mDecorationDrawer.isRotateEnable())) {
                canvas.drawBitmap(this.mScaleButtonBitmap, new Rect(0, 0, this.mScaleButtonBitmap.getWidth(), this.mScaleButtonBitmap.getHeight()), this.mDecorationDrawer.getScaleOrRotateButtonRect(), this.mLinePaint);
            }
            canvas.restore();
        }
    }

    private void drawDebugRect(Canvas canvas) {
    }

    /**
     * Constructor used for layout inflation; it performs the same icon decode and paint setup as
     * the single-argument one.
     */
    public DecorationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TaskExecutor.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_REMOVE_ICON_WIDTH;
            mRemoveButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_delete, options);
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_SCALE_ROTATE_ICON_WIDTH;
            mScaleAndRotateButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_rotate_and_scale, options);
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_SCALE_ROTATE_ICON_WIDTH;
            mScaleButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_scale, options);
        });
        this.mLinePaint.setColor(CommonUtil.color(R.color.p_color_white));
        this.mLinePaint.setStyle(Paint.Style.STROKE);
        this.mLinePaint.setAntiAlias(true);
        this.mLinePaint.setStrokeWidth(DECORATION_OUT_BOX_LINE_WIDTH);
    }

    /**
     * Same setup as the other constructors, with a default style attribute passed on to View.
     */
    public DecorationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TaskExecutor.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_REMOVE_ICON_WIDTH;
            mRemoveButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_delete, options);
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_SCALE_ROTATE_ICON_WIDTH;
            mScaleAndRotateButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_rotate_and_scale, options);
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_SCALE_ROTATE_ICON_WIDTH;
            mScaleButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_scale, options);
        });
        this.mLinePaint.setColor(CommonUtil.color(R.color.p_color_white));
        this.mLinePaint.setStyle(Paint.Style.STROKE);
        this.mLinePaint.setAntiAlias(true);
        this.mLinePaint.setStrokeWidth(DECORATION_OUT_BOX_LINE_WIDTH);
    }

    /**
     * Same setup again, with both a default style attribute and a default style resource passed on
     * to View.
     */
    public DecorationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TaskExecutor.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_REMOVE_ICON_WIDTH;
            mRemoveButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_delete, options);
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_SCALE_ROTATE_ICON_WIDTH;
            mScaleAndRotateButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_rotate_and_scale, options);
            options.outWidth = options.outHeight = BaseDrawer.DECORATION_SCALE_ROTATE_ICON_WIDTH;
            mScaleButtonBitmap = BitmapFactory.decodeResource(AppContextHolder.get().getAppContext().getResources(), DrawableIds.edit_btn_scale, options);
        });
        this.mLinePaint.setColor(CommonUtil.color(R.color.p_color_white));
        this.mLinePaint.setStyle(Paint.Style.STROKE);
        this.mLinePaint.setAntiAlias(true);
        this.mLinePaint.setStrokeWidth(DECORATION_OUT_BOX_LINE_WIDTH);
    }
}
