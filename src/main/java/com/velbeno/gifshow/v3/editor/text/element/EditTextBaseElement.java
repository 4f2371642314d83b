package com.velbeno.gifshow.v3.editor.text.element;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData;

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
