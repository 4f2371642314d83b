/*
 * Paints a translucent white panel over the whole container and, during drawAllSync, cuts the
 * entered text out of it so the text shows as see-through holes. drawBackground renders into an
 * offscreen bitmap sized to the container, filled and then cleared glyph by glyph with a CLEAR
 * transfer mode, and copies the result onto the target canvas. The mDrawTextInBackground flag, set
 * only for the span of drawAllSync, decides whether the holes are cut. The nested factory
 * registers the text id and its feature id in shared maps and builds drawers from a generated
 * config.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParamKt;
import com.velbeno.gifshow.v3.editor.text.widget.CommonDrawerEditText;
import com.velbeno.gifshow.v3.editor.text.widget.HollowDrawerEditText;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import java.util.Map;

public class TextEmptyWhiteDrawer extends FourRowTextDrawer{
    public static final String TAG = "TextEmptyWhiteDrawer";

    public static final String TEXT_EMPTY_WHITE_ID = "empty_white";

    /**
     * Parsed as #AARRGGBB, so the alpha is 0xEB (235 of 255) over white, leaving the panel
     * slightly translucent.
     */
    public static final int TEXT_BACKGROUND_COLOR = Color.parseColor("#EBFFFFFF");

    public RectF mRectF = new RectF();
    public Bitmap mTextBitmap;
    /**
     * True only while drawAllSync runs; a drawBackground call outside it paints the plain fill
     * with no holes.
     */
    public boolean mDrawTextInBackground = false;

    private TextEmptyWhiteDrawer(TextDrawConfigParam param) {
        super(param);
    }

    @Override
    public boolean drawText(Canvas canvas, boolean isCover) {
        return true;
    }

    @Override
    public void drawAllSync(Canvas canvas) {
        // The flag is set before the superclass pass and reset after it, so the drawBackground
        // calls made inside that pass cut the holes.
        mDrawTextInBackground = true;
        super.drawAllSync(canvas);
        mDrawTextInBackground = false;
    }

    @Override
    public void drawBackground(Canvas canvas, boolean isEdit) {
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mBackGroundPaint.setColor(TEXT_BACKGROUND_COLOR);

        // Reuses the cached bitmap unless it is missing, recycled or no longer matches the
        // container size, as after text edits resize the container.
        if (mTextBitmap == null || mTextBitmap.isRecycled()
                || mTextBitmap.getWidth() != getContainerWidth() || mTextBitmap.getHeight() != getContainerHeight()){
            mTextBitmap = Bitmap.createBitmap(getContainerWidth(), getContainerHeight(), Bitmap.Config.ARGB_8888);
            Log.i(TAG, "drawBackground create text bitmap");
        }

        Canvas bgCanvas = new Canvas(mTextBitmap);
        mRectF.left = 0;
        mRectF.top = 0;
        mRectF.right = getContainerWidth();
        mRectF.bottom = getContainerHeight();
        // Clearing and refilling the whole bitmap first erases the previous draw, holes included.
        mTextBitmap.eraseColor(Color.TRANSPARENT);
        bgCanvas.drawRect(mRectF, mBackGroundPaint);
        if (mDrawTextInBackground) {
            drawHollowText(bgCanvas);
        }
        // The offscreen result is composited in one step, so the cleared pixels expose whatever
        // lies beneath the target canvas.
        canvas.drawBitmap(mTextBitmap, 0, 0, mBackGroundPaint);
    }

    private boolean drawHollowText(Canvas canvas) {
        canvas.save();
        Paint tPaint = getMockPaint();

        // Only the left padding is applied by translation; the top padding enters through
        // lineOffset in the first baseline.
        canvas.translate(mTextDrawConfigParam.getTextPadding().left, 0);

        int lineOffset = mTextDrawConfigParam.getTextPadding().top;
        // Ascent is negative, so the first baseline sits one ascent below the top padding, putting
        // the top of the glyphs at the padding edge.
        float drawPosY = -tPaint.getFontMetrics().ascent + lineOffset;
        if (!isLinesEmpty()) {
            for (String s : mTextChangeParam.getLines()) {
                int stringLength = s.length();
                int drawPosX = 0;
                for (int i = 0; i < stringLength; ) {
                    // A supplementary code point occupies two chars (a surrogate pair), so it is
                    // drawn and advanced as a unit; for "a😀" (length 3) i goes 0, 1, 3.
                    boolean isFourChar = Character.isSupplementaryCodePoint(s.codePointAt(i));
                    // A null transfer mode draws supplementary characters normally in the paint
                    // color, while every other character is drawn with CLEAR and erases the panel
                    // pixels under it.
                    tPaint.setXfermode(isFourChar ? null : new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    String ss = s.substring(i, isFourChar ? i + 2 : i + 1);
                    canvas.drawText(ss, drawPosX, drawPosY, tPaint);
                    // The pen position is kept in whole pixels, so the fraction of each measured
                    // advance is dropped before the next character.
                    drawPosX = (int) (drawPosX + tPaint.measureText(ss));
                    i += isFourChar ? 2 : 1;
                }
                drawPosY += getTextLineHeight();
            }
        } else if (hasDefaultText()) {
            tPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The default text is drawn in one call at x 0, so all of its characters,
            // supplementary ones included, are cleared.
            canvas.drawText(mTextDrawConfigParam.getDefaultText(), 0, drawPosY, tPaint);
        }
        canvas.restore();
        return true;
    }

    @Override
    public CommonDrawerEditText getDrawerEditText(Context context) {
        return new HollowDrawerEditText(context, this);
    }

    @Override
    public void initParam(TextDrawConfigParam param) {
        super.initParam(param);
        // The typeface is assigned after the superclass setup; initTextPaint reads it from this
        // field.
        mTextTypeface = AdvEditUtil.getHanSansBold();
        //创建一张与容器宽高相同的bitmap
        mTextBitmap = Bitmap.createBitmap(getContainerWidth(), getContainerHeight(), Bitmap.Config.ARGB_8888);
        Log.i(TAG, "initParam create text bitmap");
    }

    @Override
    public void initTextPaint() {
        mTextPaint.setTextAlign(TextDrawConfigParamKt.getAlignEnum(mTextDrawConfigParam.getTextAlign()));
        mTextPaint.setTextSize(mTextDrawConfigParam.getDefaultTextSize());
        mTextPaint.setTypeface(mTextTypeface);
    }

    public static class TextEmptyWhiteFactory extends EditTextFactory {
        public static final TextEmptyWhiteFactory TEXT_EMPTY_WHITE_TEXT_FACTORY = new TextEmptyWhiteFactory();

        /**
         * Must run before the text id is looked up, since both the factory map and the feature-id
         * map are filled here.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_EMPTY_WHITE_ID, TEXT_EMPTY_WHITE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_EMPTY_WHITE_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_EMPTY_WHITE).build());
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
            // Sets a text size of 306, black text, 17 dp of padding on all sides and a hint color
            // of 0 for the four-row config.
            float defaultTextSize = 306;
            int maxLine = 0;
            int defaultTextColor = 0xff000000;
            int defaultTempId = R.drawable.edit_empty_white_title;
            Rect pending = new Rect(
                    EditUtils.d2p(17),
                    EditUtils.d2p(17),
                    EditUtils.d2p(17),
                    EditUtils.d2p(17));

            return EditTextPainterUtils.createFourRowTextConfigParam(defaultTextSize, maxLine, defaultTextColor,
                    defaultTempId, TEXT_EMPTY_WHITE_ID, pending, 0);
        }

        @NonNull
        @Override
        public TextEmptyWhiteDrawer generateTextPainter(@NonNull String textId, @NonNull Map<String, ?> map) {
            // Each call builds a new config from generateTextConfigParam; the map argument is not
            // read.
            return new TextEmptyWhiteDrawer(generateTextConfigParam(textId).getTextDrawConfigParam());
        }
    }
}
