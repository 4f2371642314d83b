/*
 * Paints the quiet_purple banner background. The background is a closed outline with rounded
 * top-left and bottom-right corners and 45° cut top-right and bottom-left corners, stroked and
 * then filled with two horizontal gradients, with a white rounded card drawn over it. All geometry
 * is recomputed on each draw from the text area size plus the config's text padding. The
 * constructor prepares the stroke paint once the superclass is set up, and mPath, mPointF and
 * mRectF are scratch objects rebuilt on every call. The nested factory registers the style id and
 * creates a new drawer for each request.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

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
import com.velbeno.gifshow.v3.editor.text.widget.CommonDrawerEditText;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 底文 “幽紫”
 */
public class QuietPurpleTextDrawer extends FourRowTextDrawer {
  public static final String QUIET_PURPLE_TEXT_ID = "quiet_purple";

  public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");

  /**
   * Pixel sizes are converted once, at class load. The stroke is 6dp wide, so 3dp of it lies
   * outside the path; because the path is inset by BORDER_PADDING (3dp), the stroke's outer edge
   * reaches 0.
   */
  public static final int BORDER_STROKE_WIDTH = CommonUtil.dip2px(6);
  public static final int BORDER_RADIUS = CommonUtil.dip2px(2);
  public static final int BACKGROUND_RADIUS = CommonUtil.dip2px(4);
  public static final int BORDER_PADDING = CommonUtil.dip2px(3);
  public static final int BORDER_SLASH = CommonUtil.dip2px(10);

  public static final int BACKGROUND_WHITE_PADDING_HORIZONTAL = CommonUtil.dip2px(16);
  public static final int BACKGROUND_WHITE_PADDING_VERTICAL = CommonUtil.dip2px(12);


  /**
   * Passed as the first argument of the config builder.
   */
  public static final int CONTAINER_MAX_WIDTH = 300;

  /**
   * Values are in dp. Left 19 = BORDER_PADDING 3 + white padding 16, and top 15 = 3 + 12. Right 29
   * and bottom 25 leave 10dp more on those sides, where the white card stops short and the
   * gradient shows.
   */
  public static final int TEXT_PADDING_LEFT = 19;
  public static final int TEXT_PADDING_TOP = 15;
  public static final int TEXT_PADDING_RIGHT = 29;
  public static final int TEXT_PADDING_BOTTOM = 25;

  /**
   * Angles are in degrees: 0 points along +x and sweeps run clockwise with y pointing down. Each
   * corner uses either one 90° arc or two 45° arcs.
   */
  public static final int LEFT_TOP_START_ANGLE = 180;

  public static final int SWEEP_ANGLE_90 = 90;
  public static final int SWEEP_ANGLE_45 = 45;

  public static final int RIGHT_TOP_START_ANGLE_ONE = 270;
  public static final int RIGHT_TOP_START_ANGLE_TWO = 315;

  public static final int RIGHT_BOTTOM_START_ANGLE = 0;
  public static final int LEFT_BOTTOM_START_ANGLE_ONE = 90;
  public static final int LEFT_BOTTOM_START_ANGLE_TWO = 135;


  /**
   * Scratch objects, reset and refilled on each drawBackground call.
   */
  public Path mPath = new Path();
  public PointF mPointF = new PointF();
  public RectF mRectF = new RectF();
  public Paint mBorderPaint = new Paint();

  /**
   * Sets stroke style with round joins; the gradient shader is attached at draw time.
   */
  private void initBorderPaint() {
    mBorderPaint.setStyle(Paint.Style.STROKE);
    mBorderPaint.setFlags(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG |
        Paint.DITHER_FLAG);
    mBorderPaint.setAntiAlias(true);
    mBorderPaint.setDither(true);
    mBorderPaint.setSubpixelText(true);
    mBorderPaint.setStrokeWidth(BORDER_STROKE_WIDTH);
    mBorderPaint.setStrokeJoin(Paint.Join.ROUND);
  }

  @Override
  public void drawBackground(Canvas canvas, boolean isRecover) {
    canvas.save();
    // The outline's full width W is textAreaWidth + padding.left + padding.right, and its height H
    // is built the same way. The gradients span 0..W and clamp beyond it. Example used below, at
    // one px per dp: textAreaWidth 200 gives W = 248.
    float textAreaWidth = getTextAreaWidth();
    float textAreaHeight = getTextAreaHeight();
    Shader shaderBorder = new LinearGradient(0, 0,
        textAreaWidth + mTextDrawConfigParam.getTextPadding().left +
            mTextDrawConfigParam.getTextPadding().right, 0,
        new int[]{Color.parseColor("#FFFFC8A5"), Color.parseColor("#FF8494F5")},
        null, Shader.TileMode.CLAMP);
    Shader shaderTextBackground = new LinearGradient(0, 0,
        textAreaWidth + mTextDrawConfigParam.getTextPadding().left +
            mTextDrawConfigParam.getTextPadding().right, 0,
        new int[]{Color.parseColor("#FFFFA7A7"), Color.parseColor("#FF656EFF")},
        null, Shader.TileMode.CLAMP);
    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);
    // The contour starts on the left edge just below the top-left arc; arcTo with forceMoveTo
    // false keeps extending the same contour.
    mPointF.set(BORDER_PADDING, BORDER_PADDING + BORDER_RADIUS);
    mPath.moveTo(mPointF.x, mPointF.y);//左上角
    mRectF.left = BORDER_PADDING;
    mRectF.top = BORDER_PADDING;
    mRectF.right = BORDER_PADDING + BORDER_RADIUS * 2;
    mRectF.bottom = BORDER_PADDING + BORDER_RADIUS * 2;
    mPath.arcTo(mRectF, LEFT_TOP_START_ANGLE, SWEEP_ANGLE_90,false);//左上角

    // The top edge ends where the first cut-corner arc begins, at W - S - P - (√2-1)R. In the
    // example: 248 - 10 - 3 - 0.83 ≈ 234.17.
    mPointF.x = textAreaWidth + mTextDrawConfigParam.getTextPadding().left +
        mTextDrawConfigParam.getTextPadding().right -
        BORDER_SLASH - BORDER_PADDING - (float) (Math.sqrt(2) - 1) * BORDER_RADIUS;
    mPointF.y = BORDER_PADDING;
    mPath.lineTo(mPointF.x, mPointF.y);//之前的斜线段加上半弧的起始点
    mRectF.left = mPointF.x - BORDER_RADIUS;
    mRectF.top = mPointF.y;
    mRectF.right = mPointF.x + BORDER_RADIUS;
    mRectF.bottom = mPointF.y + BORDER_RADIUS * 2;
    // Arc centered at (x, P+R), running from 270° to 315°, where the 45° cut line leaves it.
    mPath.arcTo(mRectF, RIGHT_TOP_START_ANGLE_ONE, SWEEP_ANGLE_45, false);//右上第一个弧

    // Start point of the second arc, at 315°: (W-P-(1-√2/2)R, P+S-(1-√2/2)R), which is about
    // (244.41, 12.41) in the example. The rect below centers that arc at (W-P-R, y+(√2/2)R), so
    // the arc ends on the right edge x = W-P.
    mPointF.x = textAreaWidth + mTextDrawConfigParam.getTextPadding().left +
        mTextDrawConfigParam.getTextPadding().right -
        BORDER_PADDING - (float) (1 - Math.sqrt(2) / 2) * BORDER_RADIUS;
    mPointF.y = BORDER_PADDING + BORDER_SLASH
        - (float) (1 - Math.sqrt(2) / 2 ) * BORDER_RADIUS;
    mPath.lineTo(mPointF.x,mPointF.y);//第一个弧的结束点和第二个弧的起始点组成的线段
    mRectF.left = textAreaWidth + mTextDrawConfigParam.getTextPadding().left +
        mTextDrawConfigParam.getTextPadding().right -
        BORDER_PADDING - BORDER_RADIUS * 2;
    mRectF.top = mPointF.y
        - (float) ( 1 - Math.sqrt(2) / 2 ) * BORDER_RADIUS;
    mRectF.right = textAreaWidth + mTextDrawConfigParam.getTextPadding().left +
        mTextDrawConfigParam.getTextPadding().right - BORDER_PADDING;
    mRectF.bottom = mPointF.y + (float)(1 + Math.sqrt(2) / 2) * BORDER_RADIUS;
    mPath.arcTo(mRectF, RIGHT_TOP_START_ANGLE_TWO, SWEEP_ANGLE_45, false);//是第二个弧

    mPointF.x = textAreaWidth + mTextDrawConfigParam.getTextPadding().left +
        mTextDrawConfigParam.getTextPadding().right -
        BORDER_PADDING ;
    // The right edge runs down to R above the bottom inset, and the 0°–90° arc rounds the
    // bottom-right corner.
    mPointF.y = textAreaHeight + mTextDrawConfigParam.getTextPadding().top +
        mTextDrawConfigParam.getTextPadding().bottom -
        BORDER_PADDING - BORDER_RADIUS;

    mPath.lineTo(mPointF.x, mPointF.y);//右下角
    mRectF.left = mPointF.x - BORDER_RADIUS * 2;
    mRectF.top = mPointF.y - BORDER_RADIUS;
    mRectF.right = mPointF.x;
    mRectF.bottom = mPointF.y + BORDER_RADIUS;
    mPath.arcTo(mRectF, RIGHT_BOTTOM_START_ANGLE, SWEEP_ANGLE_90, false);

    // The bottom-left cut mirrors the top-right one: a 90°–135° arc, a 45° line, then a 135°–180°
    // arc ending on x = P. close() then draws the left edge back up to the start.
    mPointF.x =  BORDER_PADDING + BORDER_SLASH + (float)(Math.sqrt(2) - 1) * BORDER_RADIUS;
    mPointF.y = textAreaHeight + mTextDrawConfigParam.getTextPadding().top +
        mTextDrawConfigParam.getTextPadding().bottom -
        BORDER_PADDING;
    mPath.lineTo(mPointF.x,mPointF.y);
    mRectF.left = mPointF.x - BORDER_RADIUS;
    mRectF.top = mPointF.y - BORDER_RADIUS * 2;
    mRectF.right = mPointF.x + BORDER_RADIUS;
    mRectF.bottom = mPointF.y;
    mPath.arcTo(mRectF, LEFT_BOTTOM_START_ANGLE_ONE, SWEEP_ANGLE_45, false);

    mPointF.x = BORDER_PADDING + (float) (1 - Math.sqrt(2) / 2) * BORDER_RADIUS;
    mPointF.y = textAreaHeight + mTextDrawConfigParam.getTextPadding().top +
        mTextDrawConfigParam.getTextPadding().bottom -
        BORDER_PADDING - BORDER_SLASH  + (float) (1 - Math.sqrt(2) / 2) * BORDER_RADIUS;
    mPath.lineTo(mPointF.x, mPointF.y);

    mRectF.left = BORDER_PADDING;
    mRectF.top = mPointF.y - (float) (1 + Math.sqrt(2) / 2) * BORDER_RADIUS;
    mRectF.right = BORDER_PADDING + BORDER_RADIUS * 2;
    mRectF.bottom = mPointF.y + (float) (1 - Math.sqrt(2) / 2) * BORDER_RADIUS;
    mPath.arcTo(mRectF,LEFT_BOTTOM_START_ANGLE_TWO, SWEEP_ANGLE_45, false);

    mPath.close();
    // The stroke is drawn before the fill, so the fill hides the stroke's inner half and only the
    // outer 3dp band keeps the stroke's gradient.
    mBorderPaint.setShader(shaderTextBackground);
    canvas.drawPath(mPath, mBorderPaint);

    mBackGroundPaint.setStyle(Paint.Style.FILL);
    mBackGroundPaint.setShader(shaderBorder);
    canvas.drawPath(mPath, mBackGroundPaint);
    // Clearing the shader keeps the gradient off the white card and off later uses of this
    // inherited paint.
    mBackGroundPaint.setShader(null);
    //文字背景
    mRectF.left = BORDER_PADDING;
    mRectF.top = BORDER_PADDING;
    mRectF.right = BORDER_PADDING +
        BACKGROUND_WHITE_PADDING_HORIZONTAL * 2 + textAreaWidth;
    mRectF.bottom = BORDER_PADDING + BACKGROUND_WHITE_PADDING_VERTICAL * 2 +
        textAreaHeight;
    mBackGroundPaint.setColor(Color.parseColor("#FFFFFFFF"));
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    canvas.drawRoundRect(mRectF,BACKGROUND_RADIUS,BACKGROUND_RADIUS ,
        mBackGroundPaint);
    canvas.restore();
  }

  @Override
  public void initEditTextParams(CommonDrawerEditText editText) {
    super.initEditTextParams(editText);
    // Set after super, so it replaces any hint color applied there.
    editText.setHintTextColor(HINT_TEXT_COLOR);
  }

  @Override
  public void initParam(TextDrawConfigParam textDrawParam) {
    super.initParam(textDrawParam);
    mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  private QuietPurpleTextDrawer(TextDrawConfigParam textDrawParam) {
    super(textDrawParam);
    // Runs after super(...) returns; by then the field initializer has already created
    // mBorderPaint.
    initBorderPaint();
  }

  public static class QuietPurpleTextFactory extends EditTextFactory {
    public static final QuietPurpleTextFactory QUIET_PURPLE_TEXT_FACTORY
        = new QuietPurpleTextFactory();

    /**
     * Must run before this text id is looked up: it adds the factory and the feature id under
     * QUIET_PURPLE_TEXT_ID, and a repeat call overwrites the same keys.
     */
    public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap().put(QUIET_PURPLE_TEXT_ID,
          QUIET_PURPLE_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(QUIET_PURPLE_TEXT_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_QUIET_PURPLE)
              .build());
    }

    @Override
    public TextConfigParam generateTextConfigParam(String textId) {
      // textId is not read; the padding Rect is converted from the TEXT_PADDING dp constants.
      return EditTextPainterUtils.createFourRowTextConfigParam(CONTAINER_MAX_WIDTH, 0, Color.BLACK,
          R.drawable.edit_cover_quiet_purple, QUIET_PURPLE_TEXT_ID, new Rect(EditUtils.d2p(TEXT_PADDING_LEFT),
              EditUtils.d2p(TEXT_PADDING_TOP),
              EditUtils.d2p(TEXT_PADDING_RIGHT), EditUtils.d2p(TEXT_PADDING_BOTTOM)),
          HINT_TEXT_COLOR);
    }

    @NonNull
    @Override
    public QuietPurpleTextDrawer generateTextPainter(@NonNull String textId,
        @NonNull Map<String, ?> map) {
      // The map argument is not read; each call builds a new config and a new drawer.
      return new QuietPurpleTextDrawer(generateTextConfigParam(textId).getTextDrawConfigParam());
    }

    @Override
    public int painterType() {
      return 1;
    }

    @Override
    public int showWhere() {
      return 1;
    }
  }

}
