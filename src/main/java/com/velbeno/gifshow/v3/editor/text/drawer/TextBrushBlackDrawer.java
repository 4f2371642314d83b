/*
 * Draws the "brush black" text style: a black band behind the text, a decoration strip tiled down
 * the band's right side, and cap bitmaps above and below it. The file also holds the factory that
 * registers the style and builds its drawer. The factory's init must run before the id can be
 * resolved; generateTextPainter then builds a fixed config and a drawer from it. drawBackground
 * calls initBitmap before it reads any bitmap size, because the three bitmap fields start null.
 * Decoded bitmaps are shared by all drawers through static weak references.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import common.utility.app.context.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TextBrushBlackDrawer extends FourRowTextDrawer {

  public static final String TEXT_BRUSH_BLACK_ID = "brush_black";
  /**
   * White at alpha 0x4D, about 30% opacity.
   */
  public static final int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");
  /**
   * Inset of the black band and the decoration strip from each side of the real max width.
   */
  public static final int DECORATION_TEXT_PADDING = CommonUtil.dip2px(7);
  public static final int OFFSET = CommonUtil.dip2px(1);

  /**
   * Reused on every drawBackground call, so drawing allocates no rectangles.
   */
  public Rect mBitmapSrcRect = new Rect();
  public RectF mBitmapDstRect = new RectF();

  public static WeakReference<Bitmap> sDecorationBitmapReference;
  public Bitmap mDecorationBitmap;
  public static WeakReference<Bitmap> sTopBitmapReference;
  public Bitmap mTopBitmap;
  public static WeakReference<Bitmap> sBottomBitmapReference;
  public Bitmap mBottomBitmap;

  public static class TextBrushBlackFactory extends EditTextFactory {
    public static final TextBrushBlackFactory TEXT_BRUSH_BLACK_FACTORY = new TextBrushBlackFactory();

    @Override
    public int showWhere() {
      return 1;
    }

    @Override
    public int painterType() {
      return 1;
    }

    /**
     * Puts the id into both maps, so the style can't be found by its id until this runs; a second
     * call only replaces the same entries.
     */
    public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_BRUSH_BLACK_ID, TEXT_BRUSH_BLACK_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_BRUSH_BLACK_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BRUSH_BLACK).build());
    }

    @NonNull
    @Override
    public TextBrushBlackDrawer generateTextPainter(
        @NonNull String textId, @NonNull Map<String, ?> jsonParams) {
      // jsonParams is not read, so the drawer depends only on the fixed config.
      TextConfigParam param = generateTextConfigParam(textId);
      return new TextBrushBlackDrawer(param.getTextDrawConfigParam());
    }

    @Override
    public TextConfigParam generateTextConfigParam(String textId) {
      // textId is not read, so every call returns a config built for TEXT_BRUSH_BLACK_ID.
      return EditTextPainterUtils.createFourRowTextConfigParam(306, 1, Color.WHITE,
          R.drawable.edit_brush_black_title, TEXT_BRUSH_BLACK_ID,
          new Rect(EditUtils.d2p(20), EditUtils.d2p(29.5f), EditUtils.d2p(20), EditUtils.d2p(24.5f)),
          HINT_TEXT_COLOR);
    }
  }

  private TextBrushBlackDrawer(TextDrawConfigParam param) {
    super(param);
  }

  @Override
  public void drawBackground(Canvas canvas, boolean isSelected) {
    canvas.save();
    // Must come before the size reads below, which dereference the three bitmap fields.
    initBitmap();
    int width = mTextChangeParam.getRealMaxWidth();
    int heightUp = mTopBitmap.getHeight();
    int heightDown = mBottomBitmap.getHeight();
    int edgeWidth = mDecorationBitmap.getWidth();
    int bitmapHeight = mDecorationBitmap.getHeight();
    // Left edge of the decoration strip, so its right edge sits DECORATION_TEXT_PADDING inside the
    // width.
    int start = width - edgeWidth - DECORATION_TEXT_PADDING;
    // Bottom of the text area measured from the canvas top; the bottom cap starts here.
    int top = (int) getTextAreaHeight() + heightUp;

    mBackGroundPaint.setColor(Color.BLACK);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    // OFFSET stretches the band 1 dp into the cap rows above and below, so no gap shows where they
    // meet.
    canvas.drawRect(DECORATION_TEXT_PADDING, heightUp - OFFSET,
        width - DECORATION_TEXT_PADDING, top + OFFSET, mBackGroundPaint);
    mBitmapDstRect.set(start, heightUp, width - DECORATION_TEXT_PADDING,
        heightUp + 0 + bitmapHeight);
    // The whole decoration bitmap is the source and the destination has the same width, so tiles
    // are never scaled sideways.
    mBitmapSrcRect.set(0, 0, edgeWidth, bitmapHeight);
    // tile the decoration bitmap down the right edge of the text area
    int len = 0;
    // Draws at least one tile, then adds more only while the next one would end inside the text
    // area. With 40 px tiles and a 100 px area, tiles land at 0 and 40; at len 80 the loop stops
    // because 120 is not under 100. An area shorter than one tile still gets one tile.
    do {
      canvas.drawBitmap(mDecorationBitmap, mBitmapSrcRect, mBitmapDstRect, null);
      len += bitmapHeight;
      mBitmapDstRect.top = heightUp + len;
      mBitmapDstRect.bottom = heightUp + len + bitmapHeight;
    } while (len + bitmapHeight < getTextAreaHeight());

    // Caps are copied 1:1 from their top-left corner, width columns wide.
    mBitmapSrcRect.set(0, 0, width, heightUp);
    mBitmapDstRect.set(0, 0, width, heightUp);
    canvas.drawBitmap(mTopBitmap, mBitmapSrcRect, mBitmapDstRect, null);
    mBitmapSrcRect.set(0, 0, width, heightDown);
    mBitmapDstRect.set(0, top, width, top + heightDown);
    canvas.drawBitmap(mBottomBitmap, mBitmapSrcRect, mBitmapDstRect, null);
    canvas.restore();
  }

  // bitmaps are shared between instances through weak references and decoded again once collected
  private void initBitmap() {
    Resources res = AppContextHolder.get().getAppContext().getResources();
    // Each bitmap comes from its static reference while that reference is still alive; otherwise
    // it is decoded again and the reference replaced. The instance field holds a strong reference,
    // so the shared bitmap can't be collected while this drawer holds it.
    if (sTopBitmapReference != null) {
      mTopBitmap = sTopBitmapReference.get();
    }
    if (mTopBitmap == null) {
      mTopBitmap = BitmapFactory.decodeResource(res, R.drawable.text_brush_black_up);
      sTopBitmapReference = new WeakReference<>(mTopBitmap);
    }
    if (sBottomBitmapReference != null) {
      mBottomBitmap = sBottomBitmapReference.get();
    }
    if (mBottomBitmap == null) {
      mBottomBitmap = BitmapFactory.decodeResource(res, R.drawable.text_brush_black_down);
      sBottomBitmapReference = new WeakReference<>(mBottomBitmap);
    }
    if (sDecorationBitmapReference != null) {
      mDecorationBitmap = sDecorationBitmapReference.get();
    }
    if (mDecorationBitmap == null) {
      mDecorationBitmap = BitmapFactory.decodeResource(res, R.drawable.text_brush_black_decoration);
      sDecorationBitmapReference = new WeakReference<>(mDecorationBitmap);
    }
  }

  @Override
  public void initParam(TextDrawConfigParam param) {
    super.initParam(param);
    // Set after super.initParam, so this bold face is the one in place once base setup returns.
    mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  @Override
  public float getTextAreaWidth() {
    // Worked example: with a real max width of 300 px and 60 px of padding on each side, the text
    // area is 180 px wide.
    return mTextChangeParam.getRealMaxWidth() - mTextDrawConfigParam.getTextPadding().left
        - mTextDrawConfigParam.getTextPadding().right;
  }

}
