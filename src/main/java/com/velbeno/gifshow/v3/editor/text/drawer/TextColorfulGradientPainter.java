/*
 * Builds the "colorful_07" cover decoration text. The factory registers the id and a feature id,
 * then creates painters that pass a white stroke, a black stroke and a repeating seven-colour
 * gradient to DecorationTextBasePainter. Each painter gets its own stroke list and gradient
 * parameters, while the colour array is shared by all of them.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Color;
import android.graphics.Shader;

import com.google.common.collect.Lists;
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
import com.velbeno.gifshow.v3.editor.text.widget.GradientParam;
import com.velbeno.gifshow.v3.editor.text.widget.StrokeParams;

import java.util.List;
import java.util.Map;

/**
 * Cover decoration text filled with a repeating colour gradient and outlined with white and black strokes.
 */
public class TextColorfulGradientPainter extends DecorationTextBasePainter {

  public static final String COLORFUL_GRADIENT_TEXT_ID = "colorful_07";

  /**
   * The white stroke is twice the black one's width: 8 dp against 4 dp.
   */
  public static final int WHITE_STROKE_WIDTH = CommonUtil.dip2px(8);
  public static final int BLACK_STROKE_WIDTH = CommonUtil.dip2px(4);

  /**
   * Seven stops. The first and last are close pinks, so where the gradient repeats, its end joins
   * its start with little jump in colour.
   */
  public static final int[] COLOR_INT_GROUP = new int[]{
      Color.parseColor("#FFBCBC"),
      Color.parseColor("#FFFDC6"),
      Color.WHITE,
      Color.parseColor("#B7FFC4"),
      Color.parseColor("#9EE1FF"),
      Color.parseColor("#CBCCFF"),
      Color.parseColor("#FFB2B2")
  };

  public static final int GRADIENT_REPEAT_LENGTH = CommonUtil.dip2px(225);

  public static class ColorfulGradientTextFactory extends EditTextFactory {
    public static final ColorfulGradientTextFactory COLORFUL_GRADIENT_TEXT_FACTORY =
        new ColorfulGradientTextFactory();

    @Override
    public int showWhere() {
      return 1;
    }

    @Override
    public int painterType() {
      return 1;
    }

    public static void init() {
      // Puts the id into both maps; until this runs, the style can't be found by its id.
      EditTextManager.getTextIdEditTextFactoryMap().put(COLORFUL_GRADIENT_TEXT_ID, COLORFUL_GRADIENT_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(COLORFUL_GRADIENT_TEXT_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_COLORFUL_07).build());
    }

    @Override
    public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> jsonParams) {
      // A new list on each call, white stroke first and black second; the order is passed on
      // unchanged.
      List<StrokeParams> strokeParams = Lists.newArrayList();
      strokeParams.add(new StrokeParams(Color.WHITE, WHITE_STROKE_WIDTH));
      strokeParams.add(new StrokeParams(Color.BLACK, BLACK_STROKE_WIDTH));
      // jsonParams is not read. GRADIENT_REPEAT_LENGTH with Shader.TileMode.REPEAT makes the
      // colour run start over every 225 dp instead of staying on its last colour.
      return new TextColorfulGradientPainter(generateTextConfigParam(textId).getTextDrawConfigParam(),
          strokeParams,
          new GradientParam(COLOR_INT_GROUP, 0, GRADIENT_REPEAT_LENGTH, 0, 0, Shader.TileMode.REPEAT));
    }

    @Override
    public TextConfigParam generateTextConfigParam(String textId) {
      // textId is not read, so every call builds the config for COLORFUL_GRADIENT_TEXT_ID.
      return EditTextPainterUtils.createCoverDecorationTextConfig(COLORFUL_GRADIENT_TEXT_ID,
          R.drawable.edit_colorful_07_title, Color.BLACK);
    }
  }

  private TextColorfulGradientPainter(TextDrawConfigParam textDrawConfigParam,
      List<StrokeParams> strokeParams,
      GradientParam textGradientParams) {
    // The two base arguments between the strokes and the gradient are passed as null.
    super(textDrawConfigParam, strokeParams, null, null, textGradientParams);
  }


}
