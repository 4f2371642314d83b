/*
 * Wraps one child drawable and draws it rotated about a pivot. The angle comes from the drawable
 * level: level 0 gives the start angle and 10000 the end angle. The child and all settings live in
 * a RotatingDrawableState, which is also the constant state, so copies made through newDrawable
 * get their own child rebuilt from the child's constant state. Size, state, alpha, tint and filter
 * calls pass straight to the child. The child's invalidate and schedule requests are re-sent to
 * this drawable's callback with this drawable as the source.
 */
package widget.drawable;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public class RotatingDrawable extends Drawable implements Drawable.Callback {
    
    /**
     * Each constructor builds a new state object, copying any given one, so two drawables never
     * hold the same state instance.
     */
    public final RotatingDrawableState state;

    /**
     * Set after the first successful mutate so the child is mutated once.
     */
    public boolean mutated;

    /**
     * Starts with no child, the pivot at the centre and a 0 to 360 sweep; a child must be set
     * before draw or any passthrough method, which dereference it.
     */
    public RotatingDrawable() {
        this(null, null);
    }

    /**
     * When rotatingState is non-null, the new state copies it and rebuilds the child from its
     * constant state, using res if given, with this drawable as the child's callback.
     */
    public RotatingDrawable(RotatingDrawableState rotatingState, Resources res) {
        super();
        state = new RotatingDrawableState(rotatingState, this, res);
    }

    /**
     * The stub argument is ignored; this is the overload the constant state's newDrawable calls.
     */
    public RotatingDrawable(RotatingDrawableState rotatingState, Resources res, UnusedDrawableStub stub) {
        this(rotatingState, res);
    }

    /**
     * Detaches the old child's callback so it stops invalidating this drawable, then attaches this
     * drawable to the new one. Bounds are not pushed here, so the new child keeps its own until
     * the next bounds change.
     */
    public void setDrawable(Drawable drawable) {
        final RotatingDrawableState rotatingState = state;
        Drawable oldDrawable = rotatingState.drawable;
        if (oldDrawable != drawable) {
            if (oldDrawable != null) {
                oldDrawable.setCallback(null);
            }
            rotatingState.drawable = drawable;
            if (drawable != null) {
                drawable.setCallback(this);
            }
        }
    }

    /**
     * Changing the start or end angle invalidates right away, but rotation stays unchanged until
     * the next level change recomputes it.
     */
    public void setStartDegrees(float startDegrees) {
        final RotatingDrawableState rotatingState = state;
        if (rotatingState.startDegrees != startDegrees) {
            rotatingState.startDegrees = startDegrees;
            invalidateSelf();
        }
    }

    public void setEndDegrees(float endDegrees) {
        final RotatingDrawableState rotatingState = state;
        if (rotatingState.endDegrees != endDegrees) {
            rotatingState.endDegrees = endDegrees;
            invalidateSelf();
        }
    }

    @Override
    public boolean canApplyTheme() {
        // The state's answer is always false, so the result is the base class's.
        return (state != null && state.canApplyTheme()) || super.canApplyTheme();
    }
    
    @Override
    public void draw(Canvas canvas) {
        final RotatingDrawableState rotatingState = state;
        final Drawable drawable = rotatingState.drawable;

        // The pivot is measured from the child's bounds, which onBoundsChange keeps equal to this
        // drawable's.
        final Rect bounds = drawable.getBounds();

        final int width = bounds.right - bounds.left;
        final int height = bounds.bottom - bounds.top;
        // A relative pivot is a fraction of the size: with bounds 100 wide and pivotX 0.5 the
        // pivot is 50 from the left edge. An absolute pivot is a pixel offset from that edge.
        final float px = rotatingState.pivotXRelative ? (width * rotatingState.pivotX)
            : rotatingState.pivotX;
        final float py = rotatingState.pivotYRelative ? (height * rotatingState.pivotY)
            : rotatingState.pivotY;

        int saveCount = canvas.save();
        // Adding bounds.left and bounds.top puts the pivot in canvas coordinates; save and
        // restoreToCount keep the rotation from leaking past this draw.
        canvas.rotate(rotatingState.rotation, px + bounds.left, py + bounds.top);
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public int getAlpha() {
        return state.drawable.getAlpha();
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.changingConfigs
                | state.drawable.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        if (state.hasConstantState()) {
            // The current configs are written into the state before it is handed out, so copies
            // report them. The result is null when the child has no constant state, since a copy
            // could not rebuild it.
            state.changingConfigs = getChangingConfigurations();
            return state;
        }
        return null;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return state.drawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return state.drawable.getPadding(padding);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The host knows only this drawable, so the child's request is re-sent with this as the
        // source; who is ignored.
        final Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public boolean isStateful() {
        return state.drawable.isStateful();
    }

    @Override
    public Drawable mutate() {
        // The base mutate returns this; the flag keeps repeat calls from mutating the child again.
        if (!mutated && super.mutate() == this) {
            state.drawable.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Child bounds stay equal to this drawable's bounds; rotation is applied only at draw
        // time.
        state.drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public boolean onLevelChange(int level) {
        state.drawable.setLevel(level);
        onBoundsChange(getBounds());	    // transformed bounds may change
        final RotatingDrawableState rotatingState = state;
        // Level runs 0 to 10000 and maps linearly onto the sweep: with the default 0 to 360, level
        // 2500 gives 0 + 360 * 0.25 = 90 degrees. Returning true tells the caller the appearance
        // changed.
        rotatingState.rotation = rotatingState.startDegrees
            + (rotatingState.endDegrees - rotatingState.startDegrees) * (level / 10000f);
        invalidateSelf();
        return true;
    }	    

    @Override
    public boolean onStateChange(int[] state) {
        // Only the child's state is updated; the level-derived rotation is untouched.
        boolean changed = this.state.drawable.setState(state);
        onBoundsChange(getBounds());	    // transformed bounds may change
        return changed;
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        state.drawable.setColorFilter(cf);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTintList(ColorStateList tint) {
    	this.state.drawable.setTintList(tint);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTintMode(PorterDuff.Mode tintMode) {
        state.drawable.setTintMode(tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The child's visibility follows this one, but the returned change flag is this drawable's
        // own.
        state.drawable.setVisible(visible, restart);
        return super.setVisible(visible, restart);
    }    

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

    /**
     * Theme application and inflation do nothing, so all settings must come through the setters.
     */
    @Override
    public void applyTheme(Resources.Theme t) {

    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs,
                        Resources.Theme theme) {
    }

    /**
     * Holds the child and the rotation settings, and doubles as the constant state that builds
     * copies.
     */
    static final class RotatingDrawableState extends ConstantState {

        public int[] states;

        /**
         * Configs last recorded by getConstantState and reported back to the framework.
         */
        public int changingConfigs;

        public Drawable drawable;

        /**
         * The pivot defaults to relative 0.5 on both axes, the centre of the child's bounds.
         */
        public boolean pivotXRelative = true;
        public float pivotX = 0.5f;
        public boolean pivotYRelative = true;
        public float pivotY = 0.5f;        
        public float startDegrees = 0.0f;
        public float endDegrees = 360.0f;
        
        /**
         * Current angle in degrees, derived from the level in onLevelChange or copied from a
         * source state.
         */
        public float rotation = 0.0f;

        /**
         * Cache for hasConstantState: the checked flag marks that the available flag already holds
         * the answer.
         */
        public boolean constantStateAvailable;
        public boolean constantStateChecked;

        public RotatingDrawableState(RotatingDrawableState rotatingState, RotatingDrawable owner,
            Resources res) {
            // Cloning needs the source child to have a constant state; the copy is marked as
            // having one without asking its new child.
            if (rotatingState != null) {
                this.states = rotatingState.states;
                this.changingConfigs = rotatingState.changingConfigs;
                if (res != null) {
                    this.drawable = rotatingState.drawable.getConstantState().newDrawable(res);
                } else {
                    this.drawable = rotatingState.drawable.getConstantState().newDrawable();
                }
                this.drawable.setCallback(owner);
                // Bounds and level are copied to the new child. Setting the level here does not
                // recompute rotation, so rotation is copied below.
                this.drawable.setBounds(rotatingState.drawable.getBounds());
                this.drawable.setLevel(rotatingState.drawable.getLevel());

                this.pivotXRelative = rotatingState.pivotXRelative;
                this.pivotX = rotatingState.pivotX;
                this.pivotYRelative = rotatingState.pivotYRelative;
                this.pivotY = rotatingState.pivotY;
                
                this.startDegrees = rotatingState.startDegrees;
                this.endDegrees = rotatingState.endDegrees;
                this.rotation = rotatingState.rotation;
                
                this.constantStateAvailable = true;
                this.constantStateChecked = true;
            }
        }

        public boolean hasConstantState() {
            // Asks the child once and caches the answer; a child must be set by then.
            if (!constantStateChecked) {
                constantStateAvailable = drawable.getConstantState() != null;
                constantStateChecked = true;
            }

            return constantStateAvailable;
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigs;
        }

        @Override
        public Drawable newDrawable() {
            // Each call gives a new drawable whose copied state owns its own new child.
            return new RotatingDrawable(this, null, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new RotatingDrawable(this, res, null);
        }
        
        @Override
        public boolean canApplyTheme() {
            return false;
        }
    }

}
