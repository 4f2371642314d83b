package com.velbeno.gifshow.v3.editor.text.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velbeno.gifshow.decoration.widget.DecorationContainerView;
import com.velbeno.gifshow.edit.previewer.utils.StickerTextCommonData;
import com.velbeno.gifshow.edit.previewer.utils.StickerTextValueType;
import com.velbeno.gifshow.v3.editor.font.FontEnv;
import com.velbeno.gifshow.v3.editor.font.repo.FontLineSpaceManager;
import com.velbeno.gifshow.v3.editor.text.widget.TextDrawerLayout;
import com.velbeno.utility.FontUtils;
import common.utility.app.context.AppContextHolder;

import java.io.File;

import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.text.drawer.EditTextPainter;
import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData;

import kotlin.Pair;

/**
 * A text decoration: its data holds the text, which it paints centred on the canvas.
 */
public class EditTextBaseElement<T extends EditTextBaseElementData> extends EditDecorationBaseDrawer<T> {

    private static final float TEXT_SIZE = 48f;

    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Set when the element's rendered file must be made again (its font changed unselected). */
    public boolean needReGenerateFile;

    private ITextElementAction mTextElementAction;
    private ElementDrawerLayout mTextDrawerLayout;
    private int mMaxWidth;

    /**
     * A non-empty text replaces the data's text; an empty one keeps it.
     */
    public EditTextBaseElement(T editTextBaseElementData, String text) {
        super(editTextBaseElementData);
        if (text != null && !text.isEmpty()) {
            editTextBaseElementData.setText(text);
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFFFFFFFF);
    }

    public void setTextElementAction(ITextElementAction textElementAction) {
        mTextElementAction = textElementAction;
    }

    /** The edit box the user types the element's text into; its changes go to the element's data and owner. */
    public ElementDrawerLayout getTextDrawerLayout() {
        if (mTextDrawerLayout == null) {
            mTextDrawerLayout = new ElementDrawerLayout();
        }
        return mTextDrawerLayout;
    }

    /** The file name (under the fonts folder) of the element's font, "" for the built-in font. */
    public String getTextFontName() {
        return mBaseDrawerData.getTextDrawConfigParam().getFontFileName();
    }

    /** Draws the text in the font file of this name from now on, with the line space that font needs. */
    public void updateTextFont(String fontName) {
        String name = fontName == null ? "" : fontName;
        mBaseDrawerData.setTextDrawConfigParam(mBaseDrawerData.getTextDrawConfigParam()
                .copyWithFont(name, FontLineSpaceManager.getFontSpaceLine(name)));
        Typeface typeface = name.isEmpty() ? null : FontUtils.getFromFile(
                new File(FontEnv.getFontSavePath(), name));
        mTextPaint.setTypeface(typeface);
        if (mTextDrawerLayout != null) {
            mTextDrawerLayout.updateTextFont(typeface != null ? typeface : Typeface.DEFAULT);
        }
    }

    /** An old draft's text was drawn at another size: its scale is multiplied by the given factor. */
    public void fixOldTextScale(double oldTextFixParam) {
        mBaseDrawerData.setScale((float) (mBaseDrawerData.getScale() * oldTextFixParam));
    }

    /** Takes place, scale and rotation from the given data (in element values). */
    public void updateCommonData(StickerTextCommonData commonData) {
        StickerTextCommonData data = commonData.generateData(StickerTextValueType.EditElement);
        mBaseDrawerData.setMoveX(data.getPositionXPercent());
        mBaseDrawerData.setMoveY(data.getPositionYPercent());
        mBaseDrawerData.setScale(data.getScale());
        mBaseDrawerData.setRotate(data.getRotate());
        update();
    }

    /** The text is laid out no wider than the container it is shown in. */
    public void initPainterMaxDimension(DecorationContainerView container) {
        mMaxWidth = container.getWidth();
    }

    public T getEditTextBaseElementData() {
        return mBaseDrawerData;
    }

    public String getText() {
        return mBaseDrawerData.getText();
    }

    /** What paints this text on its own (a cover's text drawn into the cover bitmap). */
    public EditTextPainter getEditPainter() {
        return new EditTextPainter() {
            @Override
            public boolean updateText(String text, float scale) {
                mBaseDrawerData.setText(text);
                return false;
            }

            @Override
            public void setRealMaxDimension(int realMaxWidthWhenEdit, int realMaxHeightWhenEdit) {
            }

            @Override
            public Pair<Float, Float> getContentDimension() {
                return new Pair<>(getOriginWidth(), getOriginHeight());
            }

            @Override
            public void drawBackground(Canvas canvas, boolean exportFrame) {
            }

            @Override
            public boolean drawText(Canvas canvas, boolean exportFrame) {
                mTextPaint.setTextSize(TEXT_SIZE * mAssetTransformedScale);
                canvas.drawText(getText(), getOriginWidth() / 2f, getOriginHeight() - mTextPaint.descent(), mTextPaint);
                return true;
            }

            @Override
            public void drawAllSync(Canvas canvas) {
                drawBackground(canvas, false);
                drawText(canvas, false);
            }

            @Override
            public Bitmap drawAllSync() {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) getOriginWidth()), Math.max(1, (int) getOriginHeight()),
                        Bitmap.Config.ARGB_8888);
                drawAllSync(new Canvas(bitmap));
                return bitmap;
            }

            @Override
            public void layoutText(String currentText) {
            }
        };
    }

    @Override
    protected float getOriginWidth() {
        mTextPaint.setTextSize(TEXT_SIZE * mAssetTransformedScale);
        float width = mTextPaint.measureText(getText());
        return mMaxWidth > 0 ? Math.min(width, mMaxWidth) : width;
    }

    @Override
    protected float getOriginHeight() {
        return TEXT_SIZE * mAssetTransformedScale;
    }

    @Override
    public void draw(Canvas canvas) {
        mTextPaint.setTextSize(TEXT_SIZE * mAssetTransformedScale);
        canvas.drawText(getText(), canvas.getWidth() / 2f, canvas.getHeight() / 2f, mTextPaint);
    }

    /** The element's edit box: typing in it changes the element's text and tells the owner. */
    public class ElementDrawerLayout implements TextDrawerLayout {
        private final EditText mEditText = new EditText(AppContextHolder.get().getAppContext());
        private boolean mAcceptEvent = true;

        ElementDrawerLayout() {
            mEditText.setText(getText());
            mEditText.addTextChangedListener(new TextWatcher() {
                private String mOld = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    mOld = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    if (text.equals(getText())) {
                        return;
                    }
                    mBaseDrawerData.setText(text);
                    update();
                    if (mTextElementAction != null) {
                        mTextElementAction.onTextChange(getLayerIndex(), mOld, text);
                    }
                }
            });
        }

        public boolean getAcceptEvent() {
            return mAcceptEvent;
        }

        public void setAcceptEvent(boolean acceptEvent) {
            mAcceptEvent = acceptEvent;
        }

        public EditText getFocusEditText() {
            return mEditText;
        }

        @Override
        public void layoutText(String currentText) {
            if (!currentText.equals(mEditText.getText().toString())) {
                mEditText.setText(currentText);
            }
        }

        @Override
        public void updateTextFont(Typeface typeface) {
            mEditText.setTypeface(typeface);
        }
    }
}
