/*
 * Draws the background of a text sticker: an orange rectangle laid over a darker orange polygon
 * that sticks out past its right and bottom edges like an extruded shadow. The nested factory
 * builds this drawer. Its init has to run before anything looks up TEXT_RED_CUBE_ID, because it
 * adds the factory to the editor's id-to-factory map and the id to the FeatureId map.
 * generateTextPainter builds a fresh config and a new drawer on every call. The FourRowTextDrawer
 * parent supplies the text area size, the padding and the shared background paint.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import androidx.annotation.NonNull;

import java.util.Map;

public class TextRedCubeDrawer extends FourRowTextDrawer {

  public  static  final String TEXT_RED_CUBE_ID = "four_lines_cube";
  /**
   * Diagonal offset of the shadow: its bottom edge starts 15 dp in from the left, and its right
   * edge starts 15 dp down from the top.
   */
  public static final int RED_CUBE_SHADOW_LENGTH = CommonUtil.dip2px(15F);
  public static final int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");
  public RectF mRectF = new RectF();
  public Path mPath = new Path();

  /**
   * Private, so instances come only from the nested factory, which builds the config first.
   */
  private TextRedCubeDrawer(TextDrawConfigParam param) {
    super(param);
  }

  @Override
  public void drawBackground(Canvas canvas, boolean isSelect) {
    canvas.save();
    // These settings stay on the inherited paint after the method returns.
    mBackGroundPaint.setStrokeJoin(Paint.Join.ROUND);
    mBackGroundPaint.setStrokeCap(Paint.Cap.ROUND);
    mBackGroundPaint.setPathEffect(new CornerPathEffect(4));
    mBackGroundPaint.setSubpixelText(true);
    mBackGroundPaint.setStrokeWidth(0);
    mPath.reset();
    mPath.moveTo(0, 0);
    // With the factory's d2p padding (16, 9, 30, 23), the rectangle spans W+32 by H+18, while this
    // polygon reaches W+46 and H+32. That leaves a 14-unit band on the right and bottom, and the
    // left and top edges coincide with the rectangle.
    mPath.lineTo(0, getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top * 2);
    mPath.lineTo(RED_CUBE_SHADOW_LENGTH, getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom);
    mPath.lineTo(getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right, getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom);
    mPath.lineTo(getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right, RED_CUBE_SHADOW_LENGTH);
    mPath.lineTo(getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left * 2, 0);
    mPath.close();
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    mBackGroundPaint.setColor(Color.parseColor("#DD4000"));
    canvas.drawPath(mPath, mBackGroundPaint);
    // Drawn after the polygon so it covers it, leaving only the offset band visible.
    mRectF.set(0, 0, getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left * 2,
        getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top * 2);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    mBackGroundPaint.setColor(Color.parseColor("#FF5000"));
    canvas.drawRect(mRectF, mBackGroundPaint);
    canvas.restore();
  }

  public static class TextRedCubeFactory extends EditTextFactory {
    public static final TextRedCubeFactory TEXT_RED_CUBE_FACTORY = new TextRedCubeFactory();

    public static void init() {
      // Both map entries are keyed by the same id, so the factory and the draft feature id stay
      // paired.
      EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_RED_CUBE_ID, TEXT_RED_CUBE_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_RED_CUBE_ID, FeatureId.newBuilder()
          .setInternal(InternalFeatureId.TEXT_BANNER_FOURLINE_CUBE).build());
    }

    @Override
    public TextConfigParam generateTextConfigParam(String unZipDir) {
      return EditTextPainterUtils.createFourRowTextConfigParam(306, 0, Color.WHITE, R.drawable.red_cube_text_thumb, TEXT_RED_CUBE_ID, new Rect(EditUtils.d2p(16F), EditUtils.d2p(9F), EditUtils.d2p(30F), EditUtils.d2p(23F)), HINT_TEXT_COLOR);
    }

    @Override
    @NonNull
    public TextRedCubeDrawer generateTextPainter(@NonNull String unZipDir, @NonNull Map<String, ?> externalParam) {
      return new TextRedCubeDrawer(generateTextConfigParam(unZipDir).getTextDrawConfigParam());
    }

    @Override
    public int showWhere() {
      return 17;
    }

    @Override
    public int painterType() {
      return 1;
    }
  }

}
