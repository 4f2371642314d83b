package com.velbeno.gifshow.v3.editor.decoration;

import android.graphics.Canvas;

import com.velbeno.gifshow.decoration.widget.BaseDrawer;

import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;

/**
 * One decoration (a text or a sticker) that EditDecorationContainerView draws over the editor's
 * preview. Its data holds the layer (z order) and the time range it shows in.
 */
public abstract class EditDecorationBaseDrawer<T extends EditBaseDrawerData> extends BaseDrawer<T> {

    protected boolean mVisible = true;
    protected float mAssetTransformedScale = 1f;

    public EditDecorationBaseDrawer(T baseDrawerData) {
        super(baseDrawerData);
    }

    public int getLayerIndex() {
        return mBaseDrawerData.getLayerIndex();
    }

    public void setLayerIndex(int layerIndex) {
        mBaseDrawerData.setLayerIndex(layerIndex);
    }

    /** When the decoration starts showing (seconds, or a picture's index). */
    public double getStartTime() {
        return mBaseDrawerData.getStartTime();
    }

    public String getDecorationName() {
        return mBaseDrawerData.getDecorationName();
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public void setAssetTransformedScale(float scale) {
        mAssetTransformedScale = scale;
    }

    /**
     * Copies this drawer's own state (shown or hidden, the asset scale) onto target, whose data
     * was made from this drawer's data.
     */
    public void cloneBaseParam(EditDecorationBaseDrawer<? extends EditBaseDrawerData> target) {
        target.mVisible = mVisible;
        target.mAssetTransformedScale = mAssetTransformedScale;
        target.setOutBoxSize(mOutBoxWidth, mOutBoxHeight);
    }

    /**
     * Paints the decoration; the container calls it for each visible drawer in layer order.
     */
    public abstract void draw(Canvas canvas);
}
