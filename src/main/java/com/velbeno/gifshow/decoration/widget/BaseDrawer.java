package com.velbeno.gifshow.decoration.widget;

import android.content.res.Resources;
import android.graphics.RectF;

/**
 * One decoration drawn over a container (the editor's preview): its data places the content's
 * centre at (moveX, moveY) as fractions of the container and scales it by scale * editorScale.
 * update() works out the content's rect in the container from the container's size and the
 * content's own size.
 */
public abstract class BaseDrawer<T extends BaseDrawerData> {

    /** The side of the delete and the scale/rotate handles, in px. */
    public static final int DECORATION_REMOVE_ICON_WIDTH = dp(24);
    public static final int DECORATION_SCALE_ROTATE_ICON_WIDTH = dp(24);
    /** The room kept around a decoration's content for its frame and handles, in px. */
    public static final float DRAWER_LIMIT_AREA_WIDTH = dp(12);

    protected final T mBaseDrawerData;
    protected final RectF mContentRect = new RectF();
    protected int mOutBoxWidth;
    protected int mOutBoxHeight;

    public BaseDrawer(T baseDrawerData) {
        mBaseDrawerData = baseDrawerData;
    }

    public T getBaseDrawerData() {
        return mBaseDrawerData;
    }

    /** The container's size; the content rect follows it. */
    public void setOutBoxSize(int width, int height) {
        mOutBoxWidth = width;
        mOutBoxHeight = height;
        update();
    }

    /** Width and height of the content before the data's scales. */
    protected abstract float getOriginWidth();

    protected abstract float getOriginHeight();

    /** Puts the content rect where the data places it now. */
    public void update() {
        float scale = mBaseDrawerData.getScale() * mBaseDrawerData.getEditorScale();
        float halfWidth = getOriginWidth() * scale / 2;
        float halfHeight = getOriginHeight() * scale / 2;
        float centerX = mBaseDrawerData.getMoveX() * mOutBoxWidth;
        float centerY = mBaseDrawerData.getMoveY() * mOutBoxHeight;
        mContentRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /** The content's rect in the container, as of the last update(). */
    public RectF getContentRect() {
        return mContentRect;
    }

    private static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
