package com.velbeno.gifshow.v3.editor.text.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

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
        return mTextPaint.measureText(getText());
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
}
