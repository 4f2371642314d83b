/*
 * Keeps an ordered list of action listeners with no duplicates. A listener can be added at the end
 * or moved to the front, and subclasses tell each listener in order through listeners(). The class
 * keeps no decorations itself and draws nothing; DATA and DRAWER only type the callbacks.
 */
package com.velbeno.gifshow.decoration.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that holds decorations and tells its listeners what happens to them (added, inserted,
 * selected, unselected, deleted ...), in the order the listeners were added.
 */
public class DecorationContainerView<DATA extends BaseDrawerData, DRAWER> extends FrameLayout {

    /**
     * DATA appears in none of these methods, so implementations work with DRAWER and the payload,
     * an untyped extra passed with add, insert and delete.
     */
    public interface DecorationActionListener<DATA extends BaseDrawerData, DRAWER> {
        void onAdd(DRAWER drawer, Object payload);

        void onInsert(DRAWER drawer, Object payload);

        void onDelete(DRAWER drawer, Object payload);

        void onSelect(DRAWER drawer);

        void onUnSelect(DRAWER drawer);

        void onSelectedTap(DRAWER drawer);

        void onSingleTapBlankScreen(DRAWER drawer);

        void onSingleFingerMoveStart(DRAWER drawer);

        void onSingleFingerMoveEnd(DRAWER drawer);
    }

    /**
     * A listener that does nothing; callers override what they need.
     */
    public static class DefaultDecorationActionListener<DATA extends BaseDrawerData, DRAWER>
            implements DecorationActionListener<DATA, DRAWER> {
        @Override
        public void onAdd(DRAWER drawer, Object payload) {
        }

        @Override
        public void onInsert(DRAWER drawer, Object payload) {
        }

        @Override
        public void onDelete(DRAWER drawer, Object payload) {
        }

        @Override
        public void onSelect(DRAWER drawer) {
        }

        @Override
        public void onUnSelect(DRAWER drawer) {
        }

        @Override
        public void onSelectedTap(DRAWER drawer) {
        }

        @Override
        public void onSingleTapBlankScreen(DRAWER drawer) {
        }

        @Override
        public void onSingleFingerMoveStart(DRAWER drawer) {
        }

        @Override
        public void onSingleFingerMoveEnd(DRAWER drawer) {
        }
    }

    /**
     * The list order is the order listeners are told in; equals() decides what counts as a
     * duplicate and what gets removed.
     */
    protected final List<DecorationActionListener<DATA, DRAWER>> mDecorationActionListeners = new ArrayList<>();

    public DecorationContainerView(Context context) {
        super(context);
    }

    public DecorationContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDecorationActionListener(DecorationActionListener<DATA, DRAWER> listener) {
        // contains() uses equals(), so adding the same listener again keeps its first place and it
        // still hears each action once.
        if (!mDecorationActionListeners.contains(listener)) {
            mDecorationActionListeners.add(listener);
        }
    }

    /**
     * The listener hears each action before the ones added earlier.
     */
    public void addDecorationActionListenerToFirst(DecorationActionListener<DATA, DRAWER> listener) {
        // Removing first leaves a single entry even when the listener was already there; for
        // example, with [A, B], adding B to the front gives [B, A].
        mDecorationActionListeners.remove(listener);
        mDecorationActionListeners.add(0, listener);
    }

    public void removeDecorationActionListener(DecorationActionListener<DATA, DRAWER> listener) {
        // Removes the first equal entry, and there is at most one since both add methods prevent
        // duplicates.
        mDecorationActionListeners.remove(listener);
    }

    /** A copy, so a listener may remove itself while being told. */
    protected List<DecorationActionListener<DATA, DRAWER>> listeners() {
        return new ArrayList<>(mDecorationActionListeners);
    }
}
