/*
 * Draws a cover sticker whose fixed-size background carries an account id label at the top right
 * and a date at the bottom left. drawBackground first paints the parent background, then the id
 * label over a filled rectangle. It then hands its own paint to drawDate, so the date inherits
 * that paint's typeface. The typeface comes from updateTextFont, which caches the main text
 * paint's font in mTypeface; until that runs, the labels use a default face. The factory fixes the
 * author and date strings into the config when the config is built.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.decoration.widget.BaseDrawer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.DateUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import androidx.annotation.NonNull;

import java.util.Map;

public class IdDateTextPainter extends FixedBackgroundSizeDrawer {
	
	public IdDateTextPainter(TextDrawConfigParam textDrawConfigParam) {
		super(textDrawConfigParam);
	}

  /**
   * Stays null until updateTextFont runs, and is checked for null before any label paint uses it.
   */
  public Typeface mTypeface;
  public static final String ID_DATE_TEXT_ID = "edit_cover_bubble1";


	/**
	 * The rectangle's right edge sits 8.5dp in from backgroundWidth and extends left by
	 * idTextWidth, spanning 10dp to 35dp down. Example: width 600, an inset converting to 17 and a
	 * text width of 200 give left 383 and right 583.
	 */
	private void drawIdBackground(Canvas canvas, float idTextWidth, int backgroundWidth) {
		int backgroundX = fixedBackgroundSizeDrawerDp2px(8.5F);

		canvas.save();
		Paint backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.parseColor("#CCFF5000"));
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setAntiAlias(true);
    if (mTypeface != null) {
      backgroundPaint.setTypeface(mTypeface);
    }

    RectF rectF = new RectF();
    rectF.left = backgroundWidth - idTextWidth - backgroundX;
    rectF.right = backgroundWidth - backgroundX;
    rectF.top = fixedBackgroundSizeDrawerDp2px(10);
    rectF.bottom = fixedBackgroundSizeDrawerDp2px(35);
		
		canvas.drawRect(rectF, backgroundPaint);
		canvas.restore();
	}

  /**
   * Builds the label from a fixed prefix plus the account's own id, falling back to
   * QCurrentUser.me().getId() when that id is null or empty.
   */
  @NonNull
  public static String getAuthorText() {
    String kwaiId = QCurrentUser.me().getKwaiId();
    return "快手号: " + (TextUtils.isEmpty(kwaiId) ? QCurrentUser.me().getId() : kwaiId);
  }

  @Override
	public void drawBackground(Canvas canvas, boolean showAnimation) {
		super.drawBackground(canvas, showAnimation);

		int idTextSize = fixedBackgroundSizeDrawerDp2px(13);
    int maxIdTextWidth = fixedBackgroundSizeDrawerDp2px(150);
    int padding = fixedBackgroundSizeDrawerDp2px(5);
    int height = fixedBackgroundSizeDrawerDp2px(24);
    int idTextX = fixedBackgroundSizeDrawerDp2px(8);
    int idTextY = fixedBackgroundSizeDrawerDp2px(11);

    canvas.save();

    TextPaint textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    textPaint.setDither(true);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setStrokeCap(Paint.Cap.SQUARE);
    textPaint.setSubpixelText(true);
    textPaint.setFilterBitmap(true);
    // Right alignment makes the x passed to drawText the right edge of the text.
    textPaint.setTextAlign(Paint.Align.RIGHT);
    textPaint.setTextSize(idTextSize);
    textPaint.setColor(Color.WHITE);
    if (mTypeface != null) {
      textPaint.setTypeface(mTypeface);
    }

    // This padded width is also the width of the filled rectangle drawn behind the label.
    float textWidth = textPaint.measureText(mTextDrawConfigParam.getAuthorText()) + padding * 2;
    float backgroundWidth = maxIdTextWidth;
    // Shrink the text until it fits the maximum id width
    while (textWidth > backgroundWidth) {
      // Only the text part shrinks with each 1-step size drop; the 2×5dp padding stays fixed.
      idTextSize -= 1;
      textPaint.setTextSize(idTextSize);
      textWidth = textPaint.measureText(mTextDrawConfigParam.getAuthorText()) + padding * 2;
    }

    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    float textHeight = fontMetrics.descent - fontMetrics.ascent;

		drawIdBackground(canvas, textWidth, getContainerWidth());
		// The baseline centres the line in a 24dp band starting 11dp down. Ascent is negative, so
		// subtracting it moves the baseline below the text's top. Example: idTextY 22, height 48,
		// text height 30 and ascent −24 give 22 + 9 + 24 = 55.
		canvas.drawText(mTextDrawConfigParam.getAuthorText(), getContainerWidth() - padding - idTextX, idTextY + ((height - textHeight) / 2) - fontMetrics.ascent, textPaint);

		canvas.restore();

		//画时间
    drawDate(canvas, textPaint);
	}

  /**
   * Reuses the caller's paint. setFlags replaces its flags, and alignment and size are reset, but
   * a custom typeface set earlier stays. Bold default is applied only when mTypeface is null. The
   * baseline is placed bounds.height() below 201dp, so the glyph top lands near that line.
   */
  public void drawDate(Canvas canvas, Paint mPaint) {
    canvas.save();
    int dateSize = fixedBackgroundSizeDrawerDp2px(12);
    int dateTextX = fixedBackgroundSizeDrawerDp2px(10);
    int dateTextY = fixedBackgroundSizeDrawerDp2px(201);
    String day = mTextDrawConfigParam.getTimeText();
    Rect bounds = new Rect();

    mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    mPaint.setTextAlign(Paint.Align.LEFT);
    mPaint.setTextSize(dateSize);
    if (mTypeface == null) {
      mPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    mPaint.getTextBounds(day, 0, day.length(), bounds);

    canvas.drawText(day, dateTextX, dateTextY + bounds.height(), mPaint);

    canvas.restore();
  }

  /**
   * Runs after the parent sets up the paint, so this text size replaces the parent's.
   */
  @Override
  public void initTextPaint() {
    super.initTextPaint();
    mTextPaint.setTextSize(fixedBackgroundSizeDrawerDp2px(110));
  }

  /**
   * Caches the typeface after the parent applies the font, so the next drawBackground uses it for
   * both labels.
   */
  @Override
  public void updateTextFont(String font) {
    super.updateTextFont(font);
    mTypeface = mTextPaint.getTypeface();
  }

  public static class IdDateTextFactory extends EditTextFactory {

		public static final IdDateTextFactory ID_DATE_TEXT_FACTORY = new IdDateTextFactory();

		public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap().put(ID_DATE_TEXT_ID, ID_DATE_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(ID_DATE_TEXT_ID, FeatureId.newBuilder()
          .setInternal(InternalFeatureId.TEXT_BUBBLE_ID_DATE).build());
    }

		/**
		 * Ignores textId and always returns the id-date config. The date and author text are read
		 * at this point, so the config keeps the values current at build time. Each dateRect side
		 * is converted from dp separately, and the size is the background scaled by 1.5 and
		 * truncated.
		 */
		@Override
		public TextConfigParam generateTextConfigParam(String textId) {
		  int backgroundResId = R.drawable.edit_cover_bubble1;
		  Size backgroundSize = EditTextPainterUtils.getBackgroundImageSize(backgroundResId);
			float sizeScale = 1.5f;
			int width = (int) (backgroundSize.width * sizeScale);
			int height = (int) (backgroundSize.height * sizeScale);
			Rect dateRect = new Rect(35, 53, 35, 48);
			dateRect.left = fixedBackgroundSizeDrawerDp2px(dateRect.left);
			dateRect.right = fixedBackgroundSizeDrawerDp2px(dateRect.right);
			dateRect.top = fixedBackgroundSizeDrawerDp2px(dateRect.top);
			dateRect.bottom = fixedBackgroundSizeDrawerDp2px(dateRect.bottom);
			float limitAreaWidth = BaseDrawer.DRAWER_LIMIT_AREA_WIDTH;
			TextDrawConfigParam textDrawConfigParam = new TextDrawConfigParam(
        Color.WHITE,
          fixedBackgroundSizeDrawerDp2px(90),
          0,
          width,
          height,
          Paint.Align.CENTER.ordinal(),
          dateRect,
          0,
          25,
          "",
          0,
          backgroundResId,
          0,
          DateUtils.getCurrentYearMonthDay(),
          getAuthorText(),
          "",
          "",
          true,
          0,
          Color.WHITE);
			// showWhere() is called here, so the value it returns is also stored in the config.
			return new TextConfigParam(
				(int) -limitAreaWidth,
				(int) -limitAreaWidth,
				1,
				true,
				showWhere(),
        ID_DATE_TEXT_ID,
				R.drawable.edit_cover_bubble1_thumb,
				0,
                textDrawConfigParam);
		}
	
		@Override
		public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> featureMap) {
			return new IdDateTextPainter(generateTextConfigParam(textId).getTextDrawConfigParam());
		}
	
		@Override
		public int painterType() {
			return 9;
		}
	
		@Override
		public int showWhere() {
			return 17;
		}
	}
}
