/*
 * Lays out text drawn over a stretchable background image, and registers the bubble and frame
 * styles that use it. The drawer sizes its text area from the font metrics of the current lines
 * and from the padded maximum width. It also builds a divider that is allowed to adjust width. The
 * nested factory's init must run before the editor looks up these text ids, because it fills both
 * the text-id-to-factory map and the text-id-to-feature-id map. generateTextPainter then turns a
 * text id into a config and wraps that config's draw params in a new drawer.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.TextDrawerUtil;
import com.velbeno.gifshow.v3.editor.text.divider.HorizontalAdjustableTextDivider;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;

import java.util.Map;

public class HorizontalAdjustableBackgroundDrawer extends BackgroundImageDrawer {

  /**
   * Each of these nine ids is put into both registries by init and is matched by a case in
   * generateTextConfigParam.
   */
  public static final String BUBBLE_KUANG_18_TEXT_ID = "kuang_18";
  public static final String BUBBLE_KUANG_19_TEXT_ID = "kuang_19";
  public static final String BUBBLE_RECTANGLE_1_TEXT_ID = "bubble_rectangle_1";
  public static final String BUBBLE_RECTANGLE_2_TEXT_ID = "bubble_rectangle_2";
  public static final String BUBBLE_RECTANGLE_3_TEXT_ID = "bubble_rectangle_3";
  public static final String BUBBLE_RECTANGLE_4_TEXT_ID = "bubble_rectangle_4";
  public static final String BUBBLE_RECTANGLE_5_TEXT_ID = "bubble_rectangle_5";
  public static final String BUBBLE_RECTANGLE_6_TEXT_ID = "bubble_rectangle_6";
  public static final String BUBBLE_TAG_TEXT_ID = "bubble_tag_2";
  public static final String TAG = "HorizontalAdjustableBackgroundDrawer";

  public HorizontalAdjustableBackgroundDrawer(TextDrawConfigParam textDrawConfigParam) {
    super(textDrawConfigParam);
  }

  /**
   * Height is the line count times the font's descent-minus-ascent span, plus spacing for the gaps
   * between lines only. An empty line array still counts as one line. Example: three lines with a
   * span of 40, a factor of 1 and a final line space of 8 give 3·40 + 2·1·8 = 136. A single line
   * gives just 40, since there are no gaps and lineSpaceFactor returns 0.
   */
  @Override
  public float getTextAreaHeight() {
    Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
    int lineCount = 1;
    if (mTextChangeParam.getLines().length > 1) {
      lineCount = mTextChangeParam.getLines().length;
    }
    return lineCount * (fontMetrics.descent - fontMetrics.ascent) + ((lineCount - 1)  * lineSpaceFactor() * mTextDrawConfigParam.getFinalLineSpace());
  }

  /**
   * Finds the widest line, then bounds it below and above by the same padded maximum:
   * getRealMaxWidth minus left and right text padding. The result is therefore that padded
   * maximum. With a max width of 300 and padding 20 on each side it returns 260, whether the
   * widest line measures 120 or 400.
   */
  @Override
  public float getTextAreaWidth() {
    float textWidth = 0;
    // With no lines the loop is skipped and textWidth stays 0 before the bounds are applied.
    if (!isLinesEmpty()) {
      for (String text : mTextChangeParam.getLines()) {
        float currentTextWidth = mTextPaint.measureText(text, 0,
            text.length());
        if (currentTextWidth > textWidth) {
          textWidth = currentTextWidth;
        }
      }
    }
    return Math.min(Math.max(textWidth, mTextChangeParam.getRealMaxWidth() - mTextDrawConfigParam.getTextPadding().left - mTextDrawConfigParam.getTextPadding().right),
        mTextChangeParam.getRealMaxWidth() - mTextDrawConfigParam.getTextPadding().left - mTextDrawConfigParam.getTextPadding().right);
  }

  /**
   * Width adjustment is enabled on a divider built over the same draw and change params this
   * drawer reads.
   */
  @Override
  public void initDivider() {
    mDivider = new HorizontalAdjustableTextDivider(mTextDrawConfigParam, mTextChangeParam);
    mDivider.setCanAdjustWidth(true);
  }

  /**
   * A single line gets no line spacing. Any other count, including an empty array, uses the
   * parent's factor.
   */
  @Override
  public float lineSpaceFactor() {
    if(mTextChangeParam.getLines().length == 1) {
      return 0.f;
    }
    return super.lineSpaceFactor();
  }

  /**
   * One shared instance is stored as the value for every id it registers, and it has no per-text
   * fields. Each call builds a fresh config and drawer.
   */
  public static class HorizontalAdjustableBackgroundTextFactory extends EditTextFactory {

    public static final HorizontalAdjustableBackgroundTextFactory
        HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY =
        new HorizontalAdjustableBackgroundTextFactory();


    /**
     * Each block pairs one id with the shared factory and with the internal feature id of matching
     * name. Calling it again overwrites the same keys.
     */
    public static void init() {
      {
        EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_RECTANGLE_1_TEXT_ID,
            HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY);
        TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
            .put(BUBBLE_RECTANGLE_1_TEXT_ID, FeatureId.newBuilder()
                .setInternal(InternalFeatureId.TEXT_BUBBLE_RECTANGLE_1).build());
      }

      {
        EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_RECTANGLE_2_TEXT_ID,
            HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY);
        TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
            .put(BUBBLE_RECTANGLE_2_TEXT_ID, FeatureId.newBuilder()
                .setInternal(InternalFeatureId.TEXT_BUBBLE_RECTANGLE_2).build());
      }

      {
        EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_RECTANGLE_3_TEXT_ID,
            HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY);
        TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
            .put(BUBBLE_RECTANGLE_3_TEXT_ID, FeatureId.newBuilder()
                .setInternal(InternalFeatureId.TEXT_BUBBLE_RECTANGLE_3).build());
      }

      {
        EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_RECTANGLE_4_TEXT_ID,
            HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY);
        TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
            .put(BUBBLE_RECTANGLE_4_TEXT_ID, FeatureId.newBuilder()
                .setInternal(InternalFeatureId.TEXT_BUBBLE_RECTANGLE_4).build());
      }

      {
        EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_RECTANGLE_5_TEXT_ID,
            HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY);
        TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
            .put(BUBBLE_RECTANGLE_5_TEXT_ID, FeatureId.newBuilder()
                .setInternal(InternalFeatureId.TEXT_BUBBLE_RECTANGLE_5).build());
      }

      {
        EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_RECTANGLE_6_TEXT_ID,
            HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY);
        TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
            .put(BUBBLE_RECTANGLE_6_TEXT_ID, FeatureId.newBuilder()
                .setInternal(InternalFeatureId.TEXT_BUBBLE_RECTANGLE_6).build());
      }

      {
        EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_TAG_TEXT_ID,
            HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY);
        TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
            .put(BUBBLE_TAG_TEXT_ID, FeatureId.newBuilder()
                .setInternal(InternalFeatureId.TEXT_BUBBLE_TAG_2).build());
      }

      {
        EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_KUANG_18_TEXT_ID,
            HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY);
        TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
            .put(BUBBLE_KUANG_18_TEXT_ID, FeatureId.newBuilder()
                .setInternal(InternalFeatureId.TEXT_BUBBLE_KUANG_18).build());
      }

      {
        EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_KUANG_19_TEXT_ID,
            HORIZONTAL_ADJUSTABLE_BACKGROUND_TEXT_FACTORY);
        TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
            .put(BUBBLE_KUANG_19_TEXT_ID, FeatureId.newBuilder()
                .setInternal(InternalFeatureId.TEXT_BUBBLE_KUANG_19).build());
      }
    }

    /**
     * Shared builder for the rectangle styles. The canvas size is the background image size scaled
     * by 1.5 and truncated, so 101×40 becomes 151×60. Cap insets start at 12 left and right and 10
     * top and bottom. They go through TextDrawerUtil.getRealContentCapInsets, whose return value
     * is not kept, and the same Rect is then passed on. The last argument is 24dp converted to
     * pixels.
     */
    public static TextConfigParam createRectangleConfigParam(int textColor, int thumbnailResId,
        int backgroundResId, String textId) {
      Size backgroundSize = EditTextPainterUtils.getBackgroundImageSize(backgroundResId);
      float sizeScale = 1.5f;
      int width = (int) (backgroundSize.width * sizeScale);
      int height = (int) (backgroundSize.height * sizeScale);
      Rect contentCapInsets = new Rect(12, 10, 12, 10);
      TextDrawerUtil.getRealContentCapInsets(contentCapInsets);

      return EditTextPainterUtils
          .createConfigParamWithSize(width, height, textColor, backgroundResId,
              thumbnailResId, textId, contentCapInsets,
              ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 24));
    }

    @Override
    public TextConfigParam generateTextConfigParam(String textId) {
      // A switch on a String throws NullPointerException when the id is null.
      switch (textId) {
        // Rectangles 1, 2, 4 and 6 use white text, with one drawable serving as both thumbnail and
        // background.
        case BUBBLE_RECTANGLE_1_TEXT_ID: {
          int resId = R.drawable.bubble_rectangle_1;
          return createRectangleConfigParam(Color.WHITE, resId, resId, textId);
        }
        case BUBBLE_RECTANGLE_2_TEXT_ID: {
          int resId = R.drawable.bubble_rectangle_2;
          return createRectangleConfigParam(Color.WHITE, resId, resId, textId);
        }
        // Rectangle 3 is the only rectangle with a separate thumbnail drawable.
        case BUBBLE_RECTANGLE_3_TEXT_ID: {
          int thumbnailResId = R.drawable.bubble_rectangle_3_thumbnail;
          int backgroundResId = R.drawable.bubble_rectangle_3;
          return createRectangleConfigParam(Color.WHITE, thumbnailResId, backgroundResId, textId);
        }
        case BUBBLE_RECTANGLE_4_TEXT_ID: {
          int resId = R.drawable.bubble_rectangle_4;
          return createRectangleConfigParam(Color.WHITE, resId, resId, textId);
        }
        // Rectangle 5 uses a dark text colour instead of white.
        case BUBBLE_RECTANGLE_5_TEXT_ID: {
          int resId = R.drawable.bubble_rectangle_5;
          return createRectangleConfigParam(Color.parseColor("#303030"), resId, resId, textId);
        }
        case BUBBLE_RECTANGLE_6_TEXT_ID: {
          int resId = R.drawable.bubble_rectangle_6;
          return createRectangleConfigParam(Color.WHITE, resId, resId, textId);
        }
        // The tag style repeats the 1.5 scaling inline. Its left cap inset is 60 against 10 on the
        // other sides, before conversion.
        case BUBBLE_TAG_TEXT_ID: {
          Size backgroundSize = EditTextPainterUtils
              .getBackgroundImageSize(R.drawable.bubble_tag_2);
          float sizeScale = 1.5f;
          int width = (int) (backgroundSize.width * sizeScale);
          int height = (int) (backgroundSize.height * sizeScale);
          int backgroundResId = R.drawable.bubble_tag_2;
          Rect contentCapInsets = new Rect(60, 10, 10, 10);
          TextDrawerUtil.getRealContentCapInsets(contentCapInsets);
          return EditTextPainterUtils
              .createConfigParamWithSize(width, height, Color.WHITE, backgroundResId,
                  R.drawable.bubble_tag_2_thumbnail, textId, contentCapInsets, ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 24));

        }
        // kuang_18 reuses its background drawable as the thumbnail and has equal insets of 12.
        case BUBBLE_KUANG_18_TEXT_ID: {
          Size backgroundSize = EditTextPainterUtils
              .getBackgroundImageSize(R.drawable.kuang_18);
          float sizeScale = 1.5f;
          int width = (int) (backgroundSize.width * sizeScale);
          int height = (int) (backgroundSize.height * sizeScale);
          int backgroundResId = R.drawable.kuang_18;
          Rect contentCapInsets = new Rect(12, 12, 12, 12);
          TextDrawerUtil.getRealContentCapInsets(contentCapInsets);
          return EditTextPainterUtils
              .createConfigParamWithSize(width, height, Color.WHITE, backgroundResId,
                  R.drawable.kuang_18, textId, contentCapInsets, ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 24));

        }
        // Unknown ids fall through to the kuang_19 config, and its text id is fixed to
        // BUBBLE_KUANG_19_TEXT_ID rather than the requested one. An unregistered id therefore
        // yields a kuang_19 text.
        case BUBBLE_KUANG_19_TEXT_ID:
        default: {
          Size backgroundSize = EditTextPainterUtils
              .getBackgroundImageSize(R.drawable.kuang_19);
          float sizeScale = 1.5f;
          int width = (int) (backgroundSize.width * sizeScale);
          int height = (int) (backgroundSize.height * sizeScale);
          int backgroundResId = R.drawable.kuang_19;
          Rect contentCapInsets = new Rect(12, 12, 12, 12);
          TextDrawerUtil.getRealContentCapInsets(contentCapInsets);
          return EditTextPainterUtils
              .createConfigParamWithSize(width, height, Color.WHITE, backgroundResId,
                  R.drawable.kuang_19, BUBBLE_KUANG_19_TEXT_ID, contentCapInsets, ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 24));

        }
      }
    }

    /**
     * Builds a full TextConfigParam for the id and keeps only its draw params. The drawer is new
     * on every call.
     */
    @Override
    public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> featureMap) {
      return new HorizontalAdjustableBackgroundDrawer(
          generateTextConfigParam(textId).getTextDrawConfigParam());
    }

    @Override
    public int painterType() {
      return 10;
    }

    @Override
    public int showWhere() {
      return 17;
    }
  }
}
