/*
 * Draws a smart-album style text bubble around the text that the FourRowTextDrawer parent lays
 * out: four mirrored corner bitmaps, three colored circles and a date line centered near the
 * bottom. The three styles are keyed by text id and differ only in circle colors and thumbnail,
 * and an unknown id falls back to the first (pink) style. Corner bitmaps are decoded once and
 * shared across instances through static weak references, while each instance keeps strong
 * references during drawing. The nested factory registers the three ids with EditTextManager and
 * the feature-id map. getSmartAlbumV2Drawer then builds a drawer through that manager with the
 * date passed under the "title" key.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.utility.FontUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SmartAlbumV2Drawer extends FourRowTextDrawer {

  public static final String TAG = "SmartAlbumV2Drawer";

  public static final String TEXT_EDIT_PINK_ALBUM_ID = "edit_pinkalbum_bubbles_title";
  public static final String TEXT_EDIT_GREEN_ALBUM_ID = "edit_greenalbum_bubbles_title";
  public static final String TEXT_EDIT_YELLOW_ALBUM_ID = "edit_yellowalbum_bubbles_title";

  /**
   * Container view size applied by getSmartAlbumV2Drawer to each new drawer's change parameters.
   */
  public static final int DEFAULT_CONTAINER_VIEW_WIDTH = 720;
  public static final int DEFAULT_CONTAINER_VIEW_HEIGHT = 1280;

  /**
   * In dp; getTextConfigParam converts it with dip2px before using it as the bubble's maximum
   * width.
   */
  public static final int MAX_WIDTH = 316;
  public static final int MAX_HEIGHT = 140 + 60 + 6;

  /**
   * Side length in pixels of the square destination rect that each corner bitmap is scaled into.
   */
  public static final int BORDER_WIDTH = CommonUtil.dip2px(27);
  public static final int BORDER_MARGIN = CommonUtil.dip2px(6);
  /**
   * Only half of this height is reserved below the border: corner and circle positions are
   * computed against the container height minus TITLE_HEIGHT / 2.
   */
  public static final int TITLE_HEIGHT = CommonUtil.dip2px(24);
  public static final int TEXT_TOP_BOTTOM_PADDING = CommonUtil.dip2px(10);
  public static final int TEXT_LEFT_RIGHT_PADDING = CommonUtil.dip2px(6);
  public static final int COLOR_CIRCLE_ONE_RADUIS = CommonUtil.dip2px(10);
  public static final int COLOR_CIRCLE_TWO_RADUIS = CommonUtil.dip2px(5);
  public static final int COLOR_CIRCLE_THREE_RADUIS = CommonUtil.dip2px(3);
  public static final int TITLE_TEXT_SIZE = CommonUtil.dip2px(22);
  /**
   * 140 * 2.0f / 7 evaluates to 40, so this is 40dp in pixels.
   */
  public static final int SMART_ALBUM_V2_TEXT_SIZE = CommonUtil.dip2px(140 * 2.0f / 7);
  public static final int TITLE_LEFT_RIGHT_PADDING = CommonUtil.dip2px(26);

  /**
   * Each position mixes pixel offsets with fractions. Circle one has a pixel x from the left edge
   * and y at 0.66 of the height above the date strip. Circle two has x at 0.66 of the width and a
   * pixel y. Circle three has a pixel x measured from the right edge and y at half height.
   */
  public static final PointF COLOR_CIRCLE_ONE_POSITION =
      new PointF(COLOR_CIRCLE_ONE_RADUIS + 12 + BORDER_MARGIN, 0.66f);
  public static final PointF COLOR_CIRCLE_TWO_POSITION =
      new PointF(0.66f, COLOR_CIRCLE_TWO_RADUIS + BORDER_MARGIN);
  public static final PointF COLOR_CIRCLE_THREE_POSITION =
      new PointF(COLOR_CIRCLE_THREE_RADUIS + BORDER_MARGIN, 0.5f);

  public static final String SMART_ALBUM_V2_PARAM_TITLE_KEY = "title";

  /**
   * One shared generator, so every random style pick draws from the same sequence.
   */
  public static final Random RANDOM_SEED = new Random();

  public Paint mTimeTextPaint;
  public Typeface mTimeTextFontTypeface;
  /**
   * Reused destination rect that drawBackground resets and then offsets from corner to corner, so
   * no rect is allocated per frame.
   */
  public Rect mBorderRect = new Rect(0, 0, BORDER_WIDTH, BORDER_WIDTH);
  public Rect mBorderBitmapRect = new Rect(0, 0, 0, 0);
  public Bitmap mBorderBitmapRightTop;
  public Bitmap mBorderBitmapRightBottom;
  public Bitmap mBorderBitmapLeftTop;
  public Bitmap mBorderBitmapLeftBottom;

  /**
   * Static weak references let every drawer reuse the decoded corners without keeping them alive
   * once no instance holds the strong fields above.
   */
  public static WeakReference<Bitmap> sBorderBitmapRightTopReference;
  public static WeakReference<Bitmap> sBorderBitmapRightBottomReference;
  public static WeakReference<Bitmap> sBorderBitmapLeftTopReference;
  public static WeakReference<Bitmap> sBorderBitmapLeftBottomReference;

  /**
   * Each entry holds a text id, three circle colors with alpha CC (about 80% opacity) and a
   * thumbnail drawable. The yellow style repeats its first color for circle three.
   */
  public static final SmartAlbumV2Data[] COLORS_DATA_LIST = new SmartAlbumV2Data[] {
      new SmartAlbumV2Data(TEXT_EDIT_PINK_ALBUM_ID, Color.parseColor("#CCFF8663"),
          Color.parseColor("#CCFFA489"), Color.parseColor("#CCFFBDAA"),
          R.drawable.edit_album_pinkbubbles_title),
      new SmartAlbumV2Data(TEXT_EDIT_GREEN_ALBUM_ID, Color.parseColor("#CC63FFCE"),
          Color.parseColor("#CC89D8FF"), Color.parseColor("#CCFFE3AA"),
          R.drawable.edit_album_greenbubbles_title),
      new SmartAlbumV2Data(TEXT_EDIT_YELLOW_ALBUM_ID, Color.parseColor("#CCFFD763"),
          Color.parseColor("#CCFFF689"), Color.parseColor("#CCFFD763"),
          R.drawable.edit_album_yellowbubbles_title),
  };

  /**
   * Linear scan by exact id match; an unmatched or null id returns the pink entry at index 0,
   * because equals(null) is false.
   */
  public static SmartAlbumV2Data getSmartAlbumV2Data(String textId) {
    SmartAlbumV2Data smartAlbumData = COLORS_DATA_LIST[0];
    for (SmartAlbumV2Data data : COLORS_DATA_LIST) {
      if (data.mTextId.equals(textId)) {
        smartAlbumData = data;
        break;
      }
    }
    return smartAlbumData;
  }

  public SmartAlbumV2Data mSmartAlbumData;

  private static class SmartAlbumV2Data {
    public SmartAlbumV2Data(String textId, int circleOneColor, int circleTwoColor,
        int circleThreeColor, int thumbnailId) {
      this.mTextId = textId;
      this.mCircleOneColor = circleOneColor;
      this.mCircleTwoColor = circleTwoColor;
      this.mCircleThreeColor = circleThreeColor;
      this.mThumbnailId = thumbnailId;
    }

    public final String mTextId;
    public final int mCircleOneColor;
    public final int mCircleTwoColor;
    public final int mCircleThreeColor;
    public final int mThumbnailId;
  }

  /**
   * True only for an exact match with one of the three style ids, unlike getSmartAlbumV2Data,
   * which never fails.
   */
  public static boolean isSmartAlbumV2ImageResName(String textId) {
    for (SmartAlbumV2Data data : COLORS_DATA_LIST) {
      if (data.mTextId.equals(textId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The padding rect reads left, top, right, bottom. Sides get 6dp + 6dp, top 10dp + 6dp, and the
   * bottom adds half of TITLE_HEIGHT (12dp), giving about 28dp, so the text stays clear of the
   * date drawn at the bottom.
   */
  public static TextConfigParam getTextConfigParam(String textId) {
    return EditTextPainterUtils.createSmartAlbumV2TextConfigParam(
        CommonUtil.dip2px(MAX_WIDTH), Color.WHITE, getSmartAlbumV2Data(textId).mThumbnailId, textId,
        new Rect(TEXT_LEFT_RIGHT_PADDING + BORDER_MARGIN, TEXT_TOP_BOTTOM_PADDING + BORDER_MARGIN,
            TEXT_LEFT_RIGHT_PADDING + BORDER_MARGIN,
            TEXT_TOP_BOTTOM_PADDING + TITLE_HEIGHT / 2 + BORDER_MARGIN));
  }

  /**
   * Private, so instances come only from the factory. The text is copied into the config, and the
   * style is chosen with the same pink fallback as getSmartAlbumV2Data.
   */
  private SmartAlbumV2Drawer(TextDrawConfigParam textDrawConfigParam, String text, String textId) {
    super(textDrawConfigParam.copy(text));
    mSmartAlbumData = COLORS_DATA_LIST[0];
    for (SmartAlbumV2Data data : COLORS_DATA_LIST) {
      if (data.mTextId.equals(textId)) {
        mSmartAlbumData = data;
        break;
      }
    }
  }

  /**
   * mTimeTextPaint is created here, and getContainerWidth, updateTextFont and drawDateText all
   * dereference it, so this must have run before any of them.
   */
  @Override
  public void initParam(TextDrawConfigParam textDrawConfigParam) {
    super.initParam(textDrawConfigParam);
    mTextTypeface = Typeface.DEFAULT_BOLD;
    mTimeTextPaint = new Paint();
    initTimeTextFontType();
    mTimeTextPaint.setTextSize(TITLE_TEXT_SIZE);
    mTimeTextPaint.setTypeface(mTimeTextFontTypeface);
    // Letter spacing exists only from API 21 on; older devices measure and draw the date without
    // it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mTimeTextPaint.setLetterSpacing(0.4f);
    }
    // Soft shadow, radius 15 and offset 4px down, in half-transparent black; loadTextDrawParam
    // gives the main text the same shadow.
    mTimeTextPaint.setShadowLayer(15, 0, 4, Color.parseColor("#80000000"));
  }

  private void initTimeTextFontType() {
    mTimeTextFontTypeface = FontUtils.getFromAsset("alte-din.ttf", CommonUtil.context());
  }

  /**
   * The default parameters drop the shadow from the main text, and loadTextDrawParam puts it back.
   */
  @Override
  public void loadDefaultTextDrawParam() {
    super.loadDefaultTextDrawParam();
    mTextPaint.clearShadowLayer();
  }

  @Override
  public void loadTextDrawParam() {
    super.loadTextDrawParam();
    mTextPaint.setShadowLayer(15, 0, 4, Color.parseColor("#80000000"));
  }

  /**
   * Keeps the date line in the main text's font after a font change, replacing the DIN typeface
   * set in initParam.
   */
  @Override
  public void updateTextFont(String path) {
    super.updateTextFont(path);
    mTimeTextPaint.setTypeface(mTextPaint.getTypeface());
  }

  /**
   * Takes the wider of the date line plus its paddings and the widest text line plus its side
   * padding. At density 2, a 200px date gives 200 + 52 * 2 + 12 * 2 = 328, which beats a 250px
   * line with 24px on each side (298).
   */
  @Override
  public int getContainerWidth() {
    return Math.max((int) (mTimeTextPaint.measureText(mTextDrawConfigParam.getTimeText())
                    + TITLE_LEFT_RIGHT_PADDING * 2 + BORDER_MARGIN * 2),
        (int) getMaxLineWidth() + mTextDrawConfigParam.getTextPadding().left
            + mTextDrawConfigParam.getTextPadding().right);
  }

  /**
   * The bottom padding already contains half of TITLE_HEIGHT, which leaves room for the date below
   * the text area.
   */
  @Override
  public int getContainerHeight() {
    return (int) (getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top
        + mTextDrawConfigParam.getTextPadding().bottom + mTextDrawConfigParam.getFinalLineSpace());
  }

  /**
   * Order matters: left-bottom and right-top are mirrored from left-top, and right-bottom from
   * right-top. Left-top must therefore be resolved first, and right-top before right-bottom. Each
   * corner is rebuilt only if its weak reference was cleared or its bitmap recycled.
   */
  private void initBitmap() {
    Resources resources = CommonUtil.res();
    // 左上
    if (sBorderBitmapLeftTopReference != null) {
      mBorderBitmapLeftTop = sBorderBitmapLeftTopReference.get();
    }
    if (mBorderBitmapLeftTop == null || mBorderBitmapLeftTop.isRecycled()) {
      mBorderBitmapLeftTop =
          BitmapFactory.decodeResource(resources, R.drawable.smart_album_cover_border);
      sBorderBitmapLeftTopReference = new WeakReference<>(mBorderBitmapLeftTop);
    }
    // 左下
    if (sBorderBitmapLeftBottomReference != null) {
      mBorderBitmapLeftBottom = sBorderBitmapLeftBottomReference.get();
    }
    if (mBorderBitmapLeftBottom == null || mBorderBitmapLeftBottom.isRecycled()) {
      mBorderBitmapLeftBottom = mirrorConvert(mBorderBitmapLeftTop, false);
      sBorderBitmapLeftBottomReference = new WeakReference<>(mBorderBitmapLeftBottom);
    }
    // 右上
    if (sBorderBitmapRightTopReference != null) {
      mBorderBitmapRightTop = sBorderBitmapRightTopReference.get();
    }
    if (mBorderBitmapRightTop == null || mBorderBitmapRightTop.isRecycled()) {
      mBorderBitmapRightTop = mirrorConvert(mBorderBitmapLeftTop, true);
      sBorderBitmapRightTopReference = new WeakReference<>(mBorderBitmapRightTop);
    }

    // 右下
    if (sBorderBitmapRightBottomReference != null) {
      mBorderBitmapRightBottom = sBorderBitmapRightBottomReference.get();
    }
    if (mBorderBitmapRightBottom == null || mBorderBitmapRightBottom.isRecycled()) {
      mBorderBitmapRightBottom = mirrorConvert(mBorderBitmapRightTop, false);
      sBorderBitmapRightBottomReference = new WeakReference<>(mBorderBitmapRightBottom);
    }
  }

  /**
   * A negative scale on one axis flips the image. createBitmap with filtering returns a new bitmap
   * of the same size, leaving src untouched.
   */
  private Bitmap mirrorConvert(Bitmap src, boolean isHorizontal) {
    Matrix matrix = new Matrix();
    if (isHorizontal) {
      matrix.setScale(-1, 1);
    } else {
      matrix.setScale(1, -1);
    }
    return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
  }

  @Override
  public void drawBackground(Canvas canvas, boolean needFillPaint) {
    canvas.save();
    initBitmap();
    mBackGroundPaint.setStyle(Paint.Style.STROKE);
    mBackGroundPaint.setStrokeWidth(2);
    mBackGroundPaint.setColor(Color.WHITE);
    // Reset on every draw because the offsets below are cumulative.
    mBorderRect.set(0, 0, BORDER_WIDTH, BORDER_WIDTH);
    // One source rect serves all four corners, since the mirrored copies keep the left-top
    // dimensions.
    mBorderBitmapRect.set(0, 0, mBorderBitmapLeftTop.getWidth(), mBorderBitmapLeftTop.getHeight());
    canvas.drawBitmap(mBorderBitmapLeftTop, mBorderBitmapRect, mBorderRect, mBackGroundPaint);
    // The rect walks clockwise. With W=400, H=300, B=54 and T=48, right-top spans x 346..400.
    // Right-bottom then spans y 222..276, ending at H - T/2, and the last offset brings x back to
    // 0..54 for left-bottom.
    mBorderRect.offset(getContainerWidth() - BORDER_WIDTH, 0);
    canvas.drawBitmap(mBorderBitmapRightTop, mBorderBitmapRect, mBorderRect, mBackGroundPaint);
    mBorderRect.offset(0, getContainerHeight() - BORDER_WIDTH - TITLE_HEIGHT / 2);
    canvas.drawBitmap(mBorderBitmapRightBottom, mBorderBitmapRect, mBorderRect, mBackGroundPaint);
    mBorderRect.offset(BORDER_WIDTH - getContainerWidth(), 0);
    canvas.drawBitmap(mBorderBitmapLeftBottom, mBorderBitmapRect, mBorderRect, mBackGroundPaint);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    mBackGroundPaint.setColor(mSmartAlbumData.mCircleOneColor);
    // The circle's y is 66% of the height above the date strip; with H=300 and T=48 that is 0.66 *
    // 276, about 182.
    canvas.drawCircle(COLOR_CIRCLE_ONE_POSITION.x,
        COLOR_CIRCLE_ONE_POSITION.y * (getContainerHeight() - TITLE_HEIGHT / 2),
        COLOR_CIRCLE_ONE_RADUIS, mBackGroundPaint);
    mBackGroundPaint.setColor(mSmartAlbumData.mCircleTwoColor);
    canvas.drawCircle(COLOR_CIRCLE_TWO_POSITION.x * getContainerWidth(), COLOR_CIRCLE_TWO_POSITION.y,
        COLOR_CIRCLE_TWO_RADUIS, mBackGroundPaint);
    mBackGroundPaint.setColor(mSmartAlbumData.mCircleThreeColor);
    // Subtracting from the width places circle three at a fixed distance from the right edge.
    canvas.drawCircle((getContainerWidth() - COLOR_CIRCLE_THREE_POSITION.x),
        COLOR_CIRCLE_THREE_POSITION.y * (getContainerHeight() - TITLE_HEIGHT / 2),
        COLOR_CIRCLE_THREE_RADUIS, mBackGroundPaint);
    // Drawn last so the date sits above the corners and circles.
    drawDateText(canvas);
    canvas.restore();
  }

  /**
   * Ascent is negative, so subtracting it puts the top of the glyphs at H - TITLE_HEIGHT -
   * BORDER_MARGIN. With H=300, T=48, margin 12 and ascent -20, the baseline is 260 and the glyph
   * top is 240.
   */
  private void drawDateText(Canvas canvas) {
    canvas.save();
    mTimeTextPaint.setStyle(Paint.Style.FILL);
    mTimeTextPaint.setColor(Color.WHITE);
    float timeLinemeasureText = mTimeTextPaint.measureText(mTextDrawConfigParam.getTimeText());
    canvas.drawText(mTextDrawConfigParam.getTimeText(),
        getContainerWidth() / 2 - timeLinemeasureText / 2,
        getContainerHeight() - TITLE_HEIGHT - mTimeTextPaint.getFontMetrics().ascent - BORDER_MARGIN,
        mTimeTextPaint);
    canvas.restore();
  }

  /**
   * Each of the three styles is equally likely.
   */
  static public String getTextBubbleIdsForRandom() {
    int index = RANDOM_SEED.nextInt(COLORS_DATA_LIST.length);
    return COLORS_DATA_LIST[index].mTextId;
  }

  /**
   * Maps the seed onto the three styles, e.g. seed 7 gives 7 % 3 = 1, green. A negative seed is
   * wrapped into range too, since Java's % keeps the sign of the dividend.
   */
  static public String getTextBubbleIdsForRandom(long seed) {
    return COLORS_DATA_LIST[(int) (((seed % COLORS_DATA_LIST.length) + COLORS_DATA_LIST.length) % COLORS_DATA_LIST.length)].mTextId;
  }

  /**
   * One stateless factory instance serves all three style ids.
   */
  static public class SmartAlbumV2TextFactory extends EditTextFactory {

    static public final SmartAlbumV2TextFactory SMART_ALBUM_V2_TEXT_FACTORY =
        new SmartAlbumV2TextFactory();

    /**
     * Registers the same factory and a matching internal feature id for each style id. An id
     * missing from these maps would not be routed to this drawer.
     */
    static public void init() {
      EditTextManager.getTextIdEditTextFactoryMap().put(
          SmartAlbumV2Drawer.TEXT_EDIT_PINK_ALBUM_ID, SMART_ALBUM_V2_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(
          SmartAlbumV2Drawer.TEXT_EDIT_PINK_ALBUM_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_EDIT_PINK_ALBUM_BUBBLES).build());

      EditTextManager.getTextIdEditTextFactoryMap().put(
          SmartAlbumV2Drawer.TEXT_EDIT_GREEN_ALBUM_ID, SMART_ALBUM_V2_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(
          SmartAlbumV2Drawer.TEXT_EDIT_GREEN_ALBUM_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_EDIT_GREEN_ALBUM_BUBBLES).build());

      EditTextManager.getTextIdEditTextFactoryMap().put(
          SmartAlbumV2Drawer.TEXT_EDIT_YELLOW_ALBUM_ID, SMART_ALBUM_V2_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(
          SmartAlbumV2Drawer.TEXT_EDIT_YELLOW_ALBUM_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_EDIT_YELLOW_ALBUM_BUBBLES).build());
    }

    @Override
    public int painterType() {
      return 1;
    }

    @Override
    public int showWhere() {
      return 1;
    }

    @Override
    public TextConfigParam generateTextConfigParam(String textId) {
      TextConfigParam textConfigParam =
          SmartAlbumV2Drawer.getTextConfigParam(textId);

      return textConfigParam;
    }

    /**
     * A missing or null "title" becomes an empty string. A non-String value fails the cast.
     */
    @Override
    public SmartAlbumV2Drawer generateTextPainter(
        String textId, Map<String, ?> textPainterParam) {

      String text = (String) textPainterParam.get(SMART_ALBUM_V2_PARAM_TITLE_KEY);
      if (text == null) {
        text = "";
      }
      return new SmartAlbumV2Drawer(generateTextConfigParam(textId).getTextDrawConfigParam(), text,
          textId);
    }
  }

  /**
   * textTime travels through the painter param map under "title", and textInput is applied
   * afterwards via updateText. The cast assumes the id belongs to one of the registered
   * smart-album styles.
   */
  static public SmartAlbumV2Drawer getSmartAlbumV2Drawer(
      String textInput, String textTime, String mCurrentTextId) {
    SmartAlbumV2Drawer smartAlbumDrawer = (SmartAlbumV2Drawer) EditTextManager.generateTextPainter(
        mCurrentTextId, generateSmartAlbumV2PainterParam(textTime));
    smartAlbumDrawer.mTextChangeParam.setContainerViewWidth(
        DEFAULT_CONTAINER_VIEW_WIDTH);
    smartAlbumDrawer.mTextChangeParam.setContainerViewHeight(
        DEFAULT_CONTAINER_VIEW_HEIGHT);
    smartAlbumDrawer.updateText(textInput, 1);
    return smartAlbumDrawer;
  }

  /**
   * A fresh mutable map on each call, holding only the title entry that generateTextPainter reads.
   */
  static public Map<String, Object> generateSmartAlbumV2PainterParam(String text) {
    Map<String, Object> smartAlbumV2PainterParam = new HashMap<>();
    smartAlbumV2PainterParam.put(SMART_ALBUM_V2_PARAM_TITLE_KEY, text);
    return smartAlbumV2PainterParam;
  }
}
