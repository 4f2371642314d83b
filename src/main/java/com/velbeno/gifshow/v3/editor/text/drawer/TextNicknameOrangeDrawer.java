/*
 * Draws a nickname sticker for the text editor. A slanted white banner holds the current user's
 * name above a slanted coloured body that holds the edited text, and a small triangle joins the
 * two. A nested factory registers itself under the "nickname_orange" id in the editor's text-id
 * maps and builds drawers from a fixed four-row config. Every shape is drawn with one shared Path
 * and the inherited background paint, so each shape resets the path and sets colour and style
 * first. getContainerWidth measures the name the same way, so the container fits whichever is
 * wider: banner or text.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.TextDrawerUtil;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import androidx.annotation.NonNull;

import java.util.Map;

public class TextNicknameOrangeDrawer extends FourRowTextDrawer {
  public static final String TEXT_NICKNAME_ORANGE_TEXT_ID = "nickname_orange";

  /**
   * Shared by every shape in drawBackground and reset before each new shape, otherwise earlier
   * contours would be drawn again in the next colour.
   */
  public Path mPath = new Path();

  /**
   * Horizontal offset between the banner's top and bottom edges, which makes the banner lean;
   * getContainerWidth adds it to the banner width.
   */
  public static final int BANNER_LEAN_WIDTH = CommonUtil.dip2px(4f);
  public static final int BANNER_HEIGHT = CommonUtil.dip2px(36f);
  public static final int BANNER_TEXT_SIZE = CommonUtil.dip2px(20f);
  public static final float BANNER_LEFT_RIGHT_PADDING = CommonUtil.dip2px(16f);
  public static final float BANNER_TOP_BOTTOM_PADDING = CommonUtil.dip2px(6f);
  public static final int BUBBLE_LEAN_WIDTH = CommonUtil.dip2px(7f);
  public static final int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");

  @Override
  public void initParam(TextDrawConfigParam textDrawConfigParam) {
    super.initParam(textDrawConfigParam);
    mTextTypeface = AdvEditUtil.getHanSansBold();
    mBackGroundPaint.setTextSize(BANNER_TEXT_SIZE);
    mBackGroundPaint.setTypeface(Typeface.DEFAULT);
  }

  @Override
  public void drawBackground(Canvas canvas, boolean isSelected) {
    canvas.save();

    // Set on each draw so the name is measured and drawn at banner size.
    mBackGroundPaint.setTextSize(BANNER_TEXT_SIZE);

    mPath.reset();

    String userName = TextDrawerUtil.getUserName(mBackGroundPaint, mTextPaint, QCurrentUser.me().getName());
    // Name width plus padding on both sides; e.g. at 3 px per dp, a 150 px name gives 150 + 2 * 48
    // = 246 px.
    float areaWidth = mBackGroundPaint.measureText(userName) + 2 * BANNER_LEFT_RIGHT_PADDING;
    // The top edge runs from BANNER_LEAN_WIDTH to areaWidth + BANNER_LEAN_WIDTH and the bottom
    // edge from 0 to areaWidth, so the banner leans right by BANNER_LEAN_WIDTH at the top.
    mPath.moveTo(BANNER_LEAN_WIDTH, 0);
    mPath.lineTo(0, BANNER_HEIGHT);
    mPath.lineTo(areaWidth, BANNER_HEIGHT);
    mPath.lineTo(areaWidth + BANNER_LEAN_WIDTH, 0);
    mPath.close();
    mBackGroundPaint.setColor(Color.WHITE);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    canvas.drawPath(mPath, mBackGroundPaint);

    mPath.reset();
    mBackGroundPaint.setColor(Color.parseColor("#FF5000"));
    // Font ascent is negative, so subtracting it puts the baseline one ascent below the top
    // padding, which keeps the glyph tops at the padding line.
    canvas.drawText(userName, BANNER_LEFT_RIGHT_PADDING, BANNER_TOP_BOTTOM_PADDING - mBackGroundPaint.getFontMetrics().ascent, mBackGroundPaint);

    // Right triangle below the banner's left end, BUBBLE_LEAN_WIDTH on each side, linking banner
    // and body.
    mPath.moveTo(0,  BANNER_HEIGHT);
    mPath.lineTo(BUBBLE_LEAN_WIDTH, BANNER_HEIGHT);
    mPath.lineTo(BUBBLE_LEAN_WIDTH, BANNER_HEIGHT + BUBBLE_LEAN_WIDTH);
    mPath.close();
    mBackGroundPaint.setColor(Color.parseColor("#FFA379"));
    canvas.drawPath(mPath, mBackGroundPaint);

    mPath.reset();
    mPath.moveTo(BUBBLE_LEAN_WIDTH,  BANNER_HEIGHT);
    // The body spans the text area plus its padding. Its top edge starts at BANNER_HEIGHT and is
    // shifted right by BUBBLE_LEAN_WIDTH from the bottom edge, so it leans the same way as the
    // banner.
    mPath.lineTo(0, getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom);
    mPath.lineTo(getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right - BUBBLE_LEAN_WIDTH, getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom);
    mPath.lineTo(getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right, BANNER_HEIGHT);
    mPath.close();
    mBackGroundPaint.setColor(Color.parseColor("#FF5000"));
    canvas.drawPath(mPath, mBackGroundPaint);

    canvas.restore();
  }

  @Override
  public int getContainerWidth() {
    String userName = TextDrawerUtil.getUserName(mBackGroundPaint, mTextPaint, QCurrentUser.me().getName());

    // The float width is truncated to int before the lean is added; comparing it with the padded
    // text width makes the container fit the wider of banner and text.
    int bannerWidth = (int) (mBackGroundPaint.measureText(userName) + 2 * BANNER_LEFT_RIGHT_PADDING) + BANNER_LEAN_WIDTH;
    int textAreaWidth = (int) getMaxLineWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right;

    return Math.max(bannerWidth, textAreaWidth);
  }

  /**
   * Private, so instances come only from the nested factory's generateTextPainter.
   */
  private TextNicknameOrangeDrawer(
      TextDrawConfigParam textDrawConfigParam
  ) {
    super(textDrawConfigParam);
  }

  public static class TextNicknameOrangeTextFactory extends EditTextFactory {
    public static final TextNicknameOrangeTextFactory TEXT_NICKNAME_ORANGE_TEXT_FACTORY =
        new TextNicknameOrangeTextFactory();

    /**
     * Maps the text id both to this factory and to its draft FeatureId; this must run before
     * either map is queried for this id.
     */
    public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap()
          .put(
              TEXT_NICKNAME_ORANGE_TEXT_ID,
              TextNicknameOrangeTextFactory.TEXT_NICKNAME_ORANGE_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(
          TEXT_NICKNAME_ORANGE_TEXT_ID,
          FeatureId.newBuilder()
              .setInternal(InternalFeatureId.TEXT_NICKNAME_ORANGE)
              .build());
    }

    @Override
    public TextConfigParam generateTextConfigParam(String textId) {
      // Every argument is fixed, so each call gives an equal config whatever textId is passed.
      TextConfigParam textConfigParam =
          EditTextPainterUtils.createFourRowTextConfigParam(
              300f,
              0,
              Color.WHITE,
              R.drawable.edit_nickname_orange_title,
              TEXT_NICKNAME_ORANGE_TEXT_ID,
              new Rect(
                  EditUtils.d2p(24f),
                  EditUtils.d2p(49f),
                  EditUtils.d2p(24f),
                  EditUtils.d2p(16f)),
              HINT_TEXT_COLOR);
      return textConfigParam;
    }

    @Override
    @NonNull
    public TextNicknameOrangeDrawer generateTextPainter(
        @NonNull String textId, @NonNull Map<String, ?> extraParams) {
      TextConfigParam textConfigParam = generateTextConfigParam(textId);
      // A new drawer on each call, each with its own Path.
      return new TextNicknameOrangeDrawer(textConfigParam.getTextDrawConfigParam());
    }

    @Override
    public int showWhere() {
      return 1;
    }

    @Override
    public int painterType() {
      return 1;
    }
  }
}
