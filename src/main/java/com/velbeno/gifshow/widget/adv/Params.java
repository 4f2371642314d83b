/*
 * Holds the placement of an editable item: center point, rotation, scale, an edit rectangle, which
 * controller handles it, how far it may be moved and whether horizontal movement is allowed.
 * Builder gathers these with defaults, and build() passes all of them to the single constructor,
 * so the field initializers in Params itself are always overwritten. Getters and setters then
 * adjust a live instance; the setters for controller type, edit rect, limits and horizontal
 * movement return this for chaining, the others return nothing.
 */
package com.velbeno.gifshow.widget.adv;

import android.graphics.Rect;

public class Params {

    public float mCenterX = 0.0F;
    public float mCenterY = 0.0F;
    public float mRotate = 0.0F;
    public float mScaleFactor = 0.5F;
    /**
     * Stored by reference; the Rect given to the builder or setter is the same object held here.
     */
    public Rect mEditRect;

    public ControllerType mControllerType;
    /**
     * 控制点左右方和上下方的预估位移空间
     */
    public float mLeftRightLimit;
    /**
     * Vertical counterpart of mLeftRightLimit, described in the comment above it.
     */
    public float mTopBottomLimit;
    public boolean mCanHorizontalMove = true;

    /**
     * Fields start at the defaults noted on the setters; mEditRect starts null and both limits
     * start at 0 unless set.
     */
    public static class Builder {

        public float centerX = 0.0F;
        public float centerY = 0.0F;
        public float rotate = 0.0F;
        public float scaleFactor = 0.5F;
        public ControllerType mControllerType = ControllerType.ROTATE_AND_SCALE;
        public Rect mEditRect;
        public float mLeftRightLimit;
        public float mTopBottomLimit;
        public boolean mCanHorizontalMove = true;

        /**
         * Creates a new Params on each call, so one builder can produce several instances, though
         * they all share the same edit Rect.
         */
        public Params build() {
            return new Params(centerX, centerY, rotate, scaleFactor,
                    mControllerType, mEditRect, mLeftRightLimit, mTopBottomLimit,
                    mCanHorizontalMove);
        }

        /**
         * default is 0
         *
         * @param centerX
         */
        public Builder setCenterX(float centerX) {
            this.centerX = centerX;
            return this;
        }

        /**
         * default is 0
         *
         * @param centerY
         */
        public Builder setCenterY(float centerY) {
            this.centerY = centerY;
            return this;
        }

        /**
         * default is ROTATE_AND_SCALE
         *
         * @param mControllerType
         */
        public Builder setControllerType(final ControllerType mControllerType) {
            this.mControllerType = mControllerType;
            return this;
        }

        /**
         * Left unset, build() passes null for the edit rect.
         */
        public Builder setEditRect(Rect editRect) {
            mEditRect = editRect;
            return this;
        }

        public Builder setLeftRightLimit(float leftRightLimit) {
            mLeftRightLimit = leftRightLimit;
            return this;
        }

        /**
         * default is 0
         *
         * @param rotate
         */
        public Builder setRotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        /**
         * default is 0.5F
         *
         * @param scaleFactor
         */
        public Builder setScaleFactor(float scaleFactor) {
            this.scaleFactor = scaleFactor;
            return this;
        }

        public Builder setTopBottomLimit(float topBottomLimit) {
            mTopBottomLimit = topBottomLimit;
            return this;
        }

        public Builder setCanHorizontalMove(boolean canHorizontalMove) {
            mCanHorizontalMove = canHorizontalMove;
            return this;
        }
    }

    /**
     * Each controller kind carries an int code in mType that valueOf(int) maps back to the
     * constant.
     */
    public enum ControllerType {
        ROTATE_AND_SCALE(0),
        SCALE(1),
        NONE(2);

        public int mType;

        ControllerType(int type) {
            mType = type;
        }

        /**
         * Overloads the built-in valueOf(String) with a linear scan by code; an unknown code falls
         * back to the default instead of failing, e.g. valueOf(1) gives SCALE while valueOf(7)
         * gives ROTATE_AND_SCALE.
         */
        public static ControllerType valueOf(int type) {
            for (ControllerType t : values()) {
                if (t.mType == type) {
                    return t;
                }
            }
            return ROTATE_AND_SCALE;
        }
    }

    /**
     * Assigns every field directly with no range or null checks, so a null controller type or edit
     * rect is kept as is.
     */
    public Params(float centerX, float centerY, float rotate, float scaleFactor,
                   ControllerType controllerType, Rect editRect, float leftRightLimit, float topBottomLimit,
                   boolean canHorizontalMove) {
        mCenterX = centerX;
        mCenterY = centerY;
        mRotate = rotate;
        mScaleFactor = scaleFactor;
        mControllerType = controllerType;
        mEditRect = editRect;
        mLeftRightLimit = leftRightLimit;
        mTopBottomLimit = topBottomLimit;
        mCanHorizontalMove = canHorizontalMove;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public void setCenterX(float centerX) {
        mCenterX = centerX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public void setCenterY(float centerY) {
        mCenterY = centerY;
    }

    public float getRotate() {
        return mRotate;
    }

    public void setRotate(float rotate) {
        mRotate = rotate;
    }

    public float getScaleFactor() {
        return mScaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        mScaleFactor = scaleFactor;
    }

    public ControllerType getControllerType() {
        return mControllerType;
    }

    /**
     * Returns this so it can be chained with the other returning setters.
     */
    public Params setControllerType(ControllerType controllerType) {
        mControllerType = controllerType;
        return this;
    }

    public Rect getEditRect() {
        return mEditRect;
    }

    public Params setEditRect(Rect editRect) {
        mEditRect = editRect;
        return this;
    }

    public float getLeftRightLimit() {
        return mLeftRightLimit;
    }

    public Params setLeftRightLimit(float leftRightLimit) {
        mLeftRightLimit = leftRightLimit;
        return this;
    }

    public float getTopBottomLimit() {
        return mTopBottomLimit;
    }

    public Params setTopBottomLimit(float topBottomLimit) {
        mTopBottomLimit = topBottomLimit;
        return this;
    }

    public boolean isCanHorizontalMove() {
        return mCanHorizontalMove;
    }

    public Params setCanHorizontalMove(boolean canHorizontalMove) {
        mCanHorizontalMove = canHorizontalMove;
        return this;
    }
}
