/*
 * Holds one range of the editor's timeline: a fixed type and layer, plus a start, a length and a
 * drawer that can be changed afterwards. The layer ties the range to the project's animated
 * sub-asset with the same z-index, and the end is always computed as start plus length. Ranges are
 * made through the constructor or the Builder and copied with clone.
 */
package com.velbeno.gifshow.widget.adv;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.previewer.utils.AnimatedSubAssetDraftUtil;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;

/**
 * One range on the editor's timeline: what kind it is, its layer, its start and length (seconds),
 * and for texts and stickers the drawer that paints it over the preview.
 */
public class Action implements Cloneable {

    public enum Type {
        TEXT,
        STICKER,
        SUBTITLE,
        FRAME_DELETE,
        VISUAL_EFFECT,
        FACE_MAGIC_EFFECT,
        TIME_EFFECT
    }

    /**
     * Type and layer are final, so a range of another kind or on another layer needs a new Action.
     */
    private final Type mType;
    private final int mLayerIndex;
    private EditDecorationBaseDrawer<? extends EditBaseDrawerData> mDrawer;
    /**
     * Seconds on the timeline; the end is start plus length, so a start of 1.5 with a length of
     * 2.0 ends at 3.5.
     */
    private double mStartPosition;
    private double mTimeLen;
    /** Whether the open panel lets the user pick and change this range's decoration. */
    private boolean mCanEdit = true;

    public Action(Type type, int layerIndex, EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer,
            double startPosition, double timeLen) {
        mType = type;
        mLayerIndex = layerIndex;
        mDrawer = drawer;
        mStartPosition = startPosition;
        mTimeLen = timeLen;
    }

    public Type getType() {
        return mType;
    }

    /** The project's sub-asset that draws this range: the one whose z-index is this layer. */
    public EditorSdk2.AnimatedSubAsset getAnimatedSubAsset(EditorSdk2.AnimatedSubAsset[] animatedSubAssets) {
        // Looks the sub-asset up by z-index in the given array on every call, so it follows
        // whichever project is passed in; nothing is stored here.
        return AnimatedSubAssetDraftUtil.getAnimatedSubAssetFromProjectByZIndex(animatedSubAssets, mLayerIndex);
    }

    public int getLayerIndex() {
        return mLayerIndex;
    }

    public EditDecorationBaseDrawer<? extends EditBaseDrawerData> getDrawer() {
        return mDrawer;
    }

    public void setDrawer(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
        mDrawer = drawer;
    }

    public double getStartPosition() {
        return mStartPosition;
    }

    public void setStartPosition(double startPosition) {
        mStartPosition = startPosition;
    }

    public boolean isCanEdit() {
        return mCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    public double getTimeLen() {
        return mTimeLen;
    }

    public void setTimeLen(double timeLen) {
        mTimeLen = timeLen;
    }

    public double getEndPosition() {
        return getStartPosition() + getTimeLen();
    }

    /**
     * The copy shares the drawer; type, layer and range are its own.
     */
    @Override
    public Action clone() {
        // Start and length are plain doubles, so changing them on the copy leaves this range as it
        // was, but a change inside the shared drawer shows in both.
        Action action = new Action(mType, mLayerIndex, mDrawer, mStartPosition, mTimeLen);
        action.mCanEdit = mCanEdit;
        return action;
    }

    /**
     * Collects the constructor's arguments; any value not set stays at its default: no drawer, a
     * start of 0 and a length of 0.
     */
    public static class Builder {
        private final Type mType;
        private final int mLayerIndex;
        private EditDecorationBaseDrawer<? extends EditBaseDrawerData> mDrawer;
        private double mStartPosition;
        private double mTimeLen;

        public Builder(Type type, int layerIndex) {
            mType = type;
            mLayerIndex = layerIndex;
        }

        public Builder setDrawer(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
            mDrawer = drawer;
            return this;
        }

        public Builder setStartPosition(double startPosition) {
            mStartPosition = startPosition;
            return this;
        }

        public Builder setTimeLen(double timeLen) {
            mTimeLen = timeLen;
            return this;
        }

        /**
         * The built range is editable, because the builder does not carry mCanEdit and the field
         * starts out true.
         */
        public Action build() {
            return new Action(mType, mLayerIndex, mDrawer, mStartPosition, mTimeLen);
        }
    }
}
