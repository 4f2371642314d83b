/*
 * Tracks nested scrolling for one view against the single parent given at construction, keeping a
 * separate active parent for scroll type 0 and for type 1. A caller starts a scroll with
 * startNestedScroll, which asks that parent and stores it for the type if it accepts. Dispatch
 * calls then forward consumed and unconsumed distances to the stored parent and report how far the
 * view moved in its window. stopNestedScroll notifies the parent and clears the slot, and
 * setNestedScrollEnabled does not itself touch the stored parents.
 */
package app.ui.guide;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewParentCompat;

/** Helper class for nested scrolling. */
public class NestedScrollDelegate {
    public final View view;
    public final ViewParent parent;

    public boolean nestedScrollEnabled;

    /**
     * Active parent for type 0 (ViewCompat.TYPE_TOUCH), or null when no such scroll is in
     * progress.
     */
    public ViewParent touchParent;
    /**
     * Active parent for type 1 (ViewCompat.TYPE_NON_TOUCH), or null when none is active.
     */
    public ViewParent nonTouchParent;
    /**
     * Two-element scratch array, created lazily and reused by dispatchNestedScrollInWindow when
     * the caller passes no consumed array.
     */
    public int[] windowOffset;

    public NestedScrollDelegate(@NonNull View view, @NonNull ViewParent parent) {
        this.view = view;
        this.parent = parent;
    }

    /**
     * ViewCompat.stopNestedScroll(view) runs whenever the old value was true, including when true is set again. The flag
     * changes only after that call.
     */
    public void setNestedScrollEnabled(boolean enabled) {
        if (nestedScrollEnabled) {
            ViewCompat.stopNestedScroll(view);
        }
        nestedScrollEnabled = enabled;
    }

    public boolean isNestedScrollEnabled() {
        return nestedScrollEnabled;
    }

    public void stopNestedScroll(int type) {
        final ViewParent parent = getParentForType(type);
        if (parent != null) {
            // The parent is told before the slot is cleared. With no stored parent, the call does
            // nothing.
            ViewParentCompat.onStopNestedScroll(parent, view, type);
            setParentForType(type, null);
        }
    }

    public boolean hasNestedScrollParent(int type) {
        return getParentForType(type) != null;
    }

    public final boolean dispatchNestedScrollInWindow(
            int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow, int type, int[] consumed
    ) {
        if (isNestedScrollEnabled()) {
            final ViewParent parent = getParentForType(type);
            // No scroll was started for this type, so nothing is dispatched.
            if (parent == null) {
                return false;
            }

            // Dispatches only when some distance is non-zero. If all four are zero, control falls
            // to the branch below, which zeroes offsetInWindow and returns false.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    // Records the window position before dispatch, because the parent may move
                    // this view while it handles the scroll.
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                if (consumed == null) {
                    // Fallback so the parent always gets a consumed array. The shared scratch
                    // array is zeroed first because it keeps values from earlier calls.
                    consumed = getWindowOffset();
                    consumed[0] = consumed[1] = 0;
                }

                ViewParentCompat.onNestedScroll(parent, view, dxConsumed, dyConsumed,
                        dxUnconsumed, dyUnconsumed, type, consumed);

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    // Turns the position into movement. For example, at (0, 300) before and (0,
                    // 260) after, offsetInWindow becomes (0, -40).
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public boolean startNestedScroll(int axes, int type) {
        // A parent already stored for this type counts as success without asking again.
        if (hasNestedScrollParent(type)) {
            return true;
        } else if (isNestedScrollEnabled()) {
            // Only the parent given at construction is asked to take part.
            final ViewParent parent = this.parent;
            if (ViewParentCompat.onStartNestedScroll(parent, view, view, axes, type)) {
                // Stored only when the parent accepts; a refusal leaves the slot null and the
                // method returns false.
                setParentForType(type, parent);
                ViewParentCompat.onNestedScrollAccepted(parent, view, view, axes, type);
                return true;
            }
        }
        return false;
    }

    public void dispatchNestedScroll(
            int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow, int type, int[] outScrollDistance) {
        // Returns nothing, so the caller cannot tell whether any parent was reached.
        dispatchNestedScrollInWindow(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, outScrollDistance);
    }

    public final ViewParent getParentForType(int type) {
        switch (type) {
            case 0:
                return touchParent;
            case 1:
                return nonTouchParent;
        }
        return null;
    }

    public final void setParentForType(int type, ViewParent parent) {
        switch (type) {
            case 0:
                touchParent = parent;
                break;
            case 1:
                nonTouchParent = parent;
                // Any other type is ignored, so nothing is stored for it.
                break;
        }
    }

    public final int[] getWindowOffset() {
        if (windowOffset == null) {
            windowOffset = new int[2];
        }
        return windowOffset;
    }
}
