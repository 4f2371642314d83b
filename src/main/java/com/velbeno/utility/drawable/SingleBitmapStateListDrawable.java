/*
 * addState stores a view-state spec and its paint settings at the same index of two parallel
 * arrays. onStateChange picks the first spec that matches the current state set, keeps it in
 * mCurrentState and invalidates if it changed. draw then copies that entry's settings onto a reset
 * paint and places the bitmap with its gravity. mDrawable must be a BitmapDrawable, since draw
 * casts it.
 */
package com.velbeno.utility.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.NonNull;

/**
 * Draws the bitmap of a single drawable, using paint settings (alpha, dither, gravity,
 * bitmap filtering, anti-aliasing) chosen by the current view state.
 */
public class SingleBitmapStateListDrawable extends Drawable {

    /**
     * Slot i of every stored spec refers to VIEW_STATE_IDS[i]; addState ignores state ids missing
     * from this list.
     */
    public static final int[] VIEW_STATE_IDS = new int[]{android.R.attr.state_window_focused, android.R.attr.state_selected, android.R.attr.state_focused, android.R.attr.state_enabled, android.R.attr.state_pressed, android.R.attr.state_activated, android.R.attr.state_accelerated, android.R.attr.state_hovered, android.R.attr.state_drag_can_accept, android.R.attr.state_drag_hovered};
    public static final boolean DEBUG = false;

    /**
     * One row per addState call, in call order; mBitmapStates[k] holds the settings for
     * mStates[k]. Both stay null until the first addState.
     */
    public int[][] mStates;
    public BitmapState[] mBitmapStates;

    /**
     * Null when no spec matched, in which case draw keeps the reset paint with dither and
     * filtering on and fills the bounds.
     */
    public BitmapState mCurrentState;
    public Drawable mDrawable;
    public Rect mDstRect = new Rect();

    public Paint mPaint = new Paint();

    public SingleBitmapStateListDrawable(Context context, int drawableId) {
        mDrawable = context.getResources().getDrawable(drawableId);
    }

    /**
     * A spec matches when every slot set to 1 is present in stateSet and every slot set to -1 is
     * absent; 0 slots are skipped. For example, 1 at the selected slot and -1 at the pressed slot
     * matches {state_selected} but not {state_selected, state_pressed}.
     */
    public static boolean stateSetMatches(int[] stateSpec, int[] stateSet) {
        for (int i = 0, count = stateSpec.length; i < count; i++) {
            int stateSpecState = stateSpec[i];
            if (stateSpecState == 0) {
                continue;
            }
            boolean found = false;
            int stateId = VIEW_STATE_IDS[i];
            for (int j = 0, size = stateSet.length; j < size; j++) {
                if (stateSet[j] == stateId) {
                    found = true;
                    break;
                }
            }
            if ((stateSpecState > 0 && !found) || (stateSpecState < 0 && found)) {
                return false;
            }
        }

        return true;
    }


    /**
     * Shorthand for no dither, FILL gravity, no bitmap filtering and no anti-aliasing.
     */
    public void addState(int[] states, int alpha) {
        addState(states, alpha, false);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Bitmap bitmap = ((BitmapDrawable) mDrawable).getBitmap();
        mPaint.reset();
        // These flags remain only when no state matched; the setters below replace dither and
        // filtering otherwise.
        mPaint.setFlags(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (mCurrentState != null) {
            mPaint.setAlpha(mCurrentState.mAlpha);
            mPaint.setDither(mCurrentState.mDither);
            mPaint.setAntiAlias(mCurrentState.mAntiAlias);
            mPaint.setFilterBitmap(mCurrentState.mFilterBitmap);
            // Fits the intrinsic size into the bounds; for example CENTER with a 40x40 drawable in
            // 0,0,100,100 bounds gives a destination of 30,30,70,70, while FILL stretches it to
            // the bounds.
            Gravity.apply(mCurrentState.mGravity, getIntrinsicWidth(),
                    getIntrinsicHeight(), getBounds(), mDstRect, 0);
        } else {
            Gravity.apply(Gravity.FILL, getIntrinsicWidth(), getIntrinsicHeight(), getBounds(), mDstRect, 0);
        }
        // A null source rect draws the whole bitmap scaled into mDstRect.
        canvas.drawBitmap(bitmap, null, mDstRect, mPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return mDrawable.getOpacity();
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        BitmapState oldState = mCurrentState;
        BitmapState newState = null;
        int idx = 0;
        // First match wins, so more specific specs must be added before general ones.
        for (int length = mStates.length; idx < length; idx++) {
            if (stateSetMatches(mStates[idx], stateSet)) {
                newState = mBitmapStates[idx];
                break;
            }
        }
        mCurrentState = newState;
        // Compared by reference, so staying on the same entry causes no redraw.
        if (mCurrentState == oldState) {
            return false;
        }
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        // Always true, so the view keeps passing state changes to onStateChange.
        return true;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    public void addState(int[] states, int alpha, boolean dither) {
        addState(states, alpha, dither, Gravity.FILL);
    }

    public void addState(int[] states, int alpha, boolean dither, int gravity) {
        addState(states, alpha, dither, gravity, false, false);
    }

    /**
     * A positive attribute id in states requires that state and a negated id requires its absence.
     * For example {state_pressed, -state_enabled} gives 1 at slot 4 and -1 at slot 3. When one
     * slot appears twice, the later entry wins.
     */
    public void addState(int[] states, int alpha, boolean dither, int gravity, boolean filterBitmap, boolean antiAlias) {
        // 1 = state required, -1 = state must be absent, 0 = don't care
        int[] convertState = new int[VIEW_STATE_IDS.length];
        for (int i = 0; i < convertState.length; ++i) {
            convertState[i] = 0;
            for (int attributeId : states) {
                if (Math.abs(attributeId) == VIEW_STATE_IDS[i]) {
                    convertState[i] = (attributeId == VIEW_STATE_IDS[i]) ? 1 : -1;
                }
            }
        }

        // Each call grows both arrays by one and copies the old rows across, so the arrays stay
        // equal in length.
        if (mStates == null) {
            mStates = new int[1][VIEW_STATE_IDS.length];
            mStates[0] = convertState;
        } else {
            int[][] newStates = new int[mStates.length + 1][VIEW_STATE_IDS.length];
            System.arraycopy(mStates, 0, newStates, 0, mStates.length);
            mStates = newStates;
            mStates[mStates.length - 1] = convertState;
        }

        BitmapState newState = new BitmapState();
        newState.setAlpha(alpha).setDither(dither).setGravity(gravity).setFilterBitmap(filterBitmap).setAntiAlias(antiAlias);

        if (mBitmapStates == null) {
            mBitmapStates = new BitmapState[1];
            mBitmapStates[0] = newState;
        } else {
            BitmapState[] newBitmaps = new BitmapState[mBitmapStates.length + 1];
            System.arraycopy(mBitmapStates, 0, newBitmaps, 0, mBitmapStates.length);
            mBitmapStates = newBitmaps;
            // mStates has already grown, so mStates.length - 1 is the new last index and keeps
            // both arrays aligned.
            mBitmapStates[mStates.length - 1] = newState;
        }
    }

    /**
     * Paint settings for one spec; each setter returns this so the calls can be chained.
     */
    private class BitmapState {
        public int mAlpha;
        public boolean mDither;
        public int mGravity = Gravity.FILL;
        public boolean mFilterBitmap;
        public boolean mAntiAlias;

        public BitmapState setAlpha(int alpha) {
            mAlpha = alpha;
            return this;
        }

        public BitmapState setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public BitmapState setDither(boolean dither) {
            mDither = dither;
            return this;
        }

        public BitmapState setFilterBitmap(boolean filterBitmap) {
            mFilterBitmap = filterBitmap;
            return this;
        }

        public BitmapState setAntiAlias(boolean antiAlias) {
            mAntiAlias = antiAlias;
            return this;
        }
    }
}
