/*
 * Edits a picture on a SurfaceView by drawing a background bitmap, a freehand pencil layer and a
 * stack of movable elements such as text stickers, and redraws the whole frame on each update.
 * Touches go from onTouchEvent into a GestureDetector, whose callbacks act by the current
 * EditorMode: MOVE selects, drags, copies or deletes elements, SCALE_AND_ROTATE feeds the drag to
 * the selected element, and PENCIL records strokes. No field holds the selection; it is the first
 * element in mElements that reports isSelected. Text is edited in a FloatEditorFragment tagged
 * with this view's hashCode, and its changes come back as EventBus events, received only while the
 * view is attached. Text added before the surface has a size is queued and replayed once it does,
 * and save and restore move state through EditorContext snapshots.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.plugin.impl.edit.ElementEditorViewGestureListener;
import com.velbeno.gifshow.widget.adv.Element;
import com.velbeno.gifshow.widget.adv.Pencil;
import com.velbeno.gifshow.widget.adv.Text;
import com.velbeno.gifshow.widget.adv.model.TextBubbleConfig;
import com.velbeno.gifshow.widget.adv.util.TextLayoutHelper;
import com.velbeno.utility.Dimension;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.ui.listdialog.ListDialogBuilder;

import common.utility.app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImageEditor extends SurfaceView {
    public static final String TAG = ImageEditor.class.getName();
    public SurfaceHolder mHolder;
    /**
     * Starts in MOVE; onDown turns SCALE_AND_ROTATE back into MOVE at the start of each gesture,
     * so scale-and-rotate lasts for one drag only.
     */
    public EditorMode mMode = EditorMode.MOVE;
    public Bitmap mBitmap;
    /**
     * Null until the first surfaceChanged, then set to (0, 0, width, height) of the surface;
     * addText treats null or a zero side as "not ready yet" and queues the call.
     */
    public volatile Rect mEditorRect;
    /**
     * Created by setEditorMode(PENCIL) from the view size, or replaced by restore; stays null
     * until then, and getPaint reports null in that case.
     */
    public Pencil mPencil;
    public OnContentChangeListener mOnContentChangeListener;
    /**
     * List order is drawing order: later elements are drawn on top, and findElementByPosition
     * scans from the end so the topmost one wins a hit. Copy-on-write lets update and
     * getSelectedElement iterate a snapshot while elements are added or removed.
     */
    public List<Element> mElements = new CopyOnWriteArrayList<>();
    public FloatEditorFragment mFloatEditorFragment;
    public ShowKeyboardType mShowKeyboardType = ShowKeyboardType.DOUBLE_TAP;
    public boolean mLongPressEnable = true;
    public OnCopyListener mOnCopyListener;
    /**
     * When both preferred sizes are positive, onMeasure sizes the view from them instead of using
     * the default measuring.
     */
    public int mPreferWidth;
    public int mPreferHeight;
    public ElementMoveListener mElementMoveListener;
    /**
     * True from the first move of a drag until UP or CANCEL, so onStartMove and onEndMove each
     * fire once per drag.
     */
    public boolean mMoveStart;
    public ElementEditorViewGestureListener mGestureListener;

    /**
     * addText calls made while mEditorRect is unusable; onSurfaceCreated runs them in order and
     * then empties the list.
     */
    public List<Runnable> mPendingAddTextTask = new ArrayList<>();

    public ImageEditor(Context context) {
        super(context);
        init(context);
    }

    public ImageEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Appends without selecting and without waiting for the surface size; the element is drawn on
     * top of the others.
     */
    public void addText(Text text) {
        mElements.add(text);
        update();
    }

    /**
     * mDetector is set by a field initializer, which runs before any constructor body, so it
     * already exists when init attaches the double-tap listener.
     */
    private void init(Context context) {
        mDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // Opens the editor only when the selected element is a Text and the tap lands on
                // it; the first tap's onDown has already selected whatever element lies under the
                // finger.
                if (mShowKeyboardType == ShowKeyboardType.DOUBLE_TAP) {
                    final float x = event.getX();
                    final float y = event.getY();
                    if (getSelectedElement() instanceof Text && getSelectedElement().hitTest(x, y)) {
                        showEditor();
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // Runs only after the double-tap timeout passes with no second tap.
                if (mShowKeyboardType == ShowKeyboardType.SINGLE_TAP) {
                    final float x = event.getX();
                    final float y = event.getY();
                    if (getSelectedElement() instanceof Text && getSelectedElement().hitTest(x, y)) {
                        showEditor();
                        return true;
                    }
                }
                return false;
            }
        });
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The surface size is known only here, not in surfaceCreated; this also runs on
                // every resize, so mEditorRect follows the current size.
                onSurfaceCreated(holder, format, width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // With no holder, update returns at once until the surface comes back.
                mHolder = null;
            }
        });
    }

    public void setOnCopyListener(OnCopyListener onCopyListener) {
        mOnCopyListener = onCopyListener;
    }

    public void setShowKeyboardType(ShowKeyboardType showKeyboard) {
        mShowKeyboardType = showKeyboard;
    }

    public void setLongPressEnable(boolean longPressEnable) {
        mLongPressEnable = longPressEnable;
    }

    public void setOnContentChangeListener(OnContentChangeListener onContentChangeListener) {
        mOnContentChangeListener = onContentChangeListener;
    }

    public List<Element> getElements() {
        // Read-only view over the live list: callers cannot add or remove, but they see later
        // changes.
        return Collections.unmodifiableList(mElements);
    }

    public boolean isFloatEditorFragmentIsValid() {
        // True only while the editor dialog exists and is on screen.
        return mFloatEditorFragment != null && mFloatEditorFragment.getDialog() != null && mFloatEditorFragment.getDialog().isShowing();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with attach and detach, so text events reach this view only while
        // it is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEditorFragment.TextChangedEvent event) {
        // showEditor sends hashCode() as the monitor id, so this check drops events from editors
        // opened by other ImageEditor instances; the new text is applied to whatever is selected
        // now.
        if (this.hashCode() == event.monitorId && getSelectedElement() != null && getSelectedElement() instanceof Text) {
            ((Text) getSelectedElement()).setParentView(this);
            ((Text) getSelectedElement()).setText(event.text);
            update();
        }
    }

    /**
     * Pending tasks run only when both sides are positive; with a zero side they stay queued for a
     * later surfaceChanged. Each replayed addText now finds a usable mEditorRect, so it adds its
     * text and does not queue itself again.
     */
    public void onSurfaceCreated(SurfaceHolder holder, int format, int width, int height) {
        this.mHolder = holder;
        this.mEditorRect = new Rect(0, 0, width, height);
        if (width > 0 && height > 0) {
            for (Runnable pendingTask : mPendingAddTextTask) {
                pendingTask.run();
            }
            mPendingAddTextTask.clear();
        }
        update();
    }

    /**
     * Set when onDown hits the copy handle; onTouchEvent then swallows the rest of that gesture
     * and onLongPress skips its menu. Reset by each onDown.
     */
    public boolean mEventHasConsumed;

    public final GestureDetector mDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent event) {
            mEventHasConsumed = false;
            float x = event.getX();
            float y = event.getY();

            // A new gesture always starts from MOVE, so a press on the scale handle must happen
            // again to re-enter scale-and-rotate.
            if (mMode == EditorMode.SCALE_AND_ROTATE) {
                mMode = EditorMode.MOVE;
            }

            if (mMode == EditorMode.MOVE) {
                Element selectedElement = getSelectedElement();
                // The handles of the selected element are tested before hit-testing, so a press on
                // a handle wins over any element lying under it; banners skip the handle tests
                // entirely.
                if (selectedElement != null && !isDrawBanner(selectedElement)) {
                    if (selectedElement.isActionScaleAndRotatePressed(x, y)) {
                        mMode = EditorMode.SCALE_AND_ROTATE;
                        return true;
                    }
                    if (selectedElement.isActionRemovePressed(x, y)) {
                        deleteElement(selectedElement);
                        return true;
                    }
                    // Marks the whole gesture as used so the following scroll and long press do
                    // nothing.
                    if (selectedElement.isActionCopyPressed(x, y)) {
                        if (mOnCopyListener != null) {
                            mOnCopyListener.onCopy(selectedElement);
                        }
                        mEventHasConsumed = true;
                        return true;
                    }
                }
                // Topmost element under the finger; a press on empty space deselects, and select
                // itself deselects the old choice.
                Element element = findElementByPosition(x, y);
                if (element == null) {
                    unselect(getSelectedElement());
                } else {
                    select(element);
                }
                update();
                return true;
            } else if (mMode == EditorMode.PENCIL) {
                // Each down in pencil mode starts a new stroke at the finger, which later scroll
                // events extend.
                mPencil.newPath(event.getX(), event.getY());
                update();
                return true;
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (mGestureListener != null) {
                return mGestureListener.onSingleTapUp(getSelectedElement());
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mMode == EditorMode.PENCIL) {
                // distanceX and distanceY are the old position minus the new one, so they are
                // negated; a finger moving from x 100 to 110 gives distanceX -10 and a move of
                // +10.
                mPencil.moveBy(-distanceX, -distanceY);
                update();
                return true;
            }

            if (mMode == EditorMode.MOVE) {
                if (getSelectedElement() == null)
                    return false;

                moveSelectedElement(distanceX, distanceY);
                update();
                return true;
            }

            if (mMode == EditorMode.SCALE_AND_ROTATE) {
                if (getSelectedElement() == null) {
                    return false;
                }
                // Gets the finger's current absolute position rather than a delta, and the element
                // works out scale and angle from it.
                getSelectedElement().scaleAndRotate(e2.getX(), e2.getY());
                if (mGestureListener != null) {
                    mGestureListener.onElementMoving();
                }
                update();
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // The menu appears only in MOVE mode, with a selection, and when the down press was
            // not on the copy handle.
            if (!mLongPressEnable) return;
            if (mMode == EditorMode.MOVE && getSelectedElement() != null && !mEventHasConsumed) {
                ListDialogBuilder builder = new ListDialogBuilder(getContext());
                if (mOnCopyListener != null) {
                    // Items are keyed by string resource ids, and the click handler below compares
                    // which against the same ids; Copy is offered only when a copy listener is
                    // set.
                    builder.addItem(new ListDialogBuilder.Item(R.string.copy));
                }
                builder.addItem(new ListDialogBuilder.Item(R.string.remove, -1, R.color.list_item_red));
                builder.setItemClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked again at click time because the selection can change while the
                        // dialog is open.
                        if (getSelectedElement() == null) {
                            return;
                        }
                        if (which == R.string.copy) {
                            if (mOnCopyListener != null) {
                                mOnCopyListener.onCopy(getSelectedElement());
                            }
                        } else if (which == R.string.remove) {
                            deleteElement(getSelectedElement());
                        }
                    }
                });
                builder.show();
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    });

    public void deleteElement(@NonNull Element e) {
        // The element is deselected only if it holds the selection, then removed and the frame
        // redrawn.
        if (getSelectedElement() == e) {
            e.unselect();
        }
        mElements.remove(e);
        update();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Once the copy handle has used a gesture, every later event of it is claimed here without
        // reaching the detector; a new DOWN passes through and onDown clears the flag.
        if (event.getAction() != MotionEvent.ACTION_DOWN && mEventHasConsumed) {
            return true;
        }

        // Ends a drag that moveSelectedElement started; mMoveStart is cleared so the next drag
        // reports its start again.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mMoveStart) {
            if (mElementMoveListener != null) {
                mElementMoveListener.onEndMove();
            }

            mMoveStart = false;
        }

        return mDetector.onTouchEvent(event);
    }

    public void select(Element element) {
        // Keeps at most one element selected by deselecting the previous one first; selecting the
        // already selected element just calls select again.
        if (getSelectedElement() != null && getSelectedElement() != element) {
            getSelectedElement().unselect();
        }
        element.select();
    }

    public void unselect(Element element) {
        if (element == null) {
            return;
        }
        element.unselect();
    }

    /**
     * Removes every element and all pencil strokes but keeps the background bitmap.
     */
    public void clear() {
        mElements.clear();
        if (mPencil != null) {
            mPencil.reset();
        }
        update();
    }

    /**
     * Index 0 is drawn first, so the element ends up beneath all others and is hit-tested last.
     */
    public void moveElementToBack(Element element){
        mElements.remove(element);
        mElements.add(0,element);
        update();
    }

    public void addText(String text, TextBubbleConfig textBubbleConfig) {
        addText(text, textBubbleConfig, false);
    }

    public void addText(final String text, final TextBubbleConfig textBubbleConfig, final boolean showKeyboard) {
        addText(text, textBubbleConfig, showKeyboard, true);
    }

    public void addText(final String text, final TextBubbleConfig textBubbleConfig,
                        final boolean showKeyboard, final boolean showCopy) {

        // The Runnable captures all four arguments and calls this same method again once
        // onSurfaceCreated sees a real size.
        if (mEditorRect == null || mEditorRect.width() == 0 || mEditorRect.height() == 0) {
            mPendingAddTextTask.add(new Runnable() {
                @Override
                public void run() {
                    addText(text, textBubbleConfig, showKeyboard, showCopy);
                }
            });
            return;
        }

        // A banner with no width is given the editor width plus one dp converted to pixels, and
        // its text size is recomputed; this writes into the caller's config, so later uses of that
        // config skip the step.
        if (mEditorRect != null && textBubbleConfig.isBanner && textBubbleConfig.bannerWidth == 0) {
            textBubbleConfig.bannerWidth = mEditorRect.width() + ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 1f);
            TextLayoutHelper.initTextSize(textBubbleConfig);
        }

        // The new Text gets the editor size and starts at its center.
        Element element = new Text(getResources(),
                mEditorRect.width(),
                mEditorRect.height(),
                mEditorRect.width() / 2f,
                mEditorRect.height() / 2f,
                text,
                textBubbleConfig);
        // Selected before being appended, so any earlier selection is cleared and the new text
        // lands on top, selected.
        element.setShowCopy(showCopy);
        select(element);
        mElements.add(element);
        update();

        // Runs after select so the editor opens on the text just added.
        if (showKeyboard) {
            showEditor();
        }
    }

    /**
     * 清空所有文字
     */
    public void clearText() {
        // Removing at i shifts the next element into i, so i is stepped back; for [T, X, T] it
        // removes index 0, rechecks index 0 (X), then removes the T at index 1, leaving [X].
        for (int i = 0; i < mElements.size(); i++) {
            if (mElements.get(i) instanceof Text) {
                ((Text) mElements.get(i)).remove();
                mElements.remove(i);
                i--;
            }
        }
        update();
    }

    public void setEditorMode(EditorMode mode) {
        // Any other value, including null, leaves the mode unchanged.
        if (mode == EditorMode.MOVE) {
            mMode = EditorMode.MOVE;
        } else if (mode == EditorMode.PENCIL) {
            if (mPencil == null) {
                // Made once from the current view size and reused on later switches to pencil
                // mode.
                mPencil = new Pencil(getWidth(), getHeight());
            }
            mMode = EditorMode.PENCIL;
        } else if (mode == EditorMode.SCALE_AND_ROTATE) {
            mMode = EditorMode.SCALE_AND_ROTATE;
        }
    }

    /**
     * The bitmap is drawn stretched into mEditorRect on each update.
     */
    public void setEditingBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        update();
    }

    public void undo() {
        if (mMode == EditorMode.PENCIL) {
            // Works only in pencil mode, and redraws only when the pencil reports that its history
            // changed.
            if (mPencil.undo()) {
                update();
            }
        }
    }

    public void redo() {
        if (mMode == EditorMode.PENCIL) {
            if (mPencil.redo()) {
                update();
            }
        }
    }

    public void setEraser(boolean eraser) {
        if (mMode == EditorMode.PENCIL) {
            mPencil.eraser(eraser);
        }
    }

    public Paint getPaint() {
        return mPencil == null ? null : mPencil.getPaint();
    }

    /**
     * Linear scan in list order; returns the first selected element, or null when none is
     * selected.
     */
    public Element getSelectedElement() {
        for (Element element : mElements) {
            if (element.isSelected()) {
                return element;
            }
        }
        return null;
    }

    public Element findElementByPosition(float x, float y) {
        // Starts after the last element and walks backward, so elements drawn on top are tested
        // first.
        ListIterator<Element> iterator = mElements.listIterator(mElements.size());
        while (iterator.hasPrevious()) {
            Element element = iterator.previous();
            if (element.hitTest(x, y)) {
                return element;
            }
        }
        return null;
    }

    /**
     * The selected element must be a Text for the cast below; the tap handlers check this, and
     * addText has just selected a new Text.
     */
    public void showEditor() {
        if (getSelectedElement() == null) {
            return;
        }

        String text = ((Text) getSelectedElement()).getText();

        BaseEditorFragment.Arguments arguments = new BaseEditorFragment.Arguments()
                .setEnableAtFriends(false)
                .setEnableEmoji(false)
                .setFinishButtonText(AppContextHolder.get().getAppContext().getString(R.string.finish))
                .setMonitorTextChange(true)
                .setMonitorId(hashCode())
                .setHintText(AppContextHolder.get().getAppContext().getString(R.string.text));

        mFloatEditorFragment = new FloatEditorFragment();
        Bundle bundle = arguments.build();
        // The current text is passed under "text", with null turned into an empty string.
        bundle.putCharSequence("text", com.velbeno.utility.TextUtils.emptyIfNull(text));
        mFloatEditorFragment.setArguments(bundle);
        mFloatEditorFragment.setEditorListener(new BaseEditorFragment.EditorListener() {
            @Override
            public void onTextChanged(BaseEditorFragment.TextChangedEvent event) {
            }

            @Override
            public void onComplete(BaseEditorFragment.CompleteEvent result) {
                if (mGestureListener != null) {
                    mGestureListener.onSingleTapUp(getSelectedElement());
                }
            }

            @Override
            public void onEditTextPositionChange(BaseEditorFragment.EditTextPositionEvent event) {
                // Position changes of the edit field are re-posted on the default EventBus for
                // other subscribers.
                EventBus.getDefault().post(event);
            }
        });
        // The context must be a FragmentActivity for this cast and for showing the dialog.
        mFloatEditorFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), getClass().getName());
    }

    public void setElementMoveListener(ElementMoveListener elementMoveListener) {
        mElementMoveListener = elementMoveListener;
    }

    public int getPreferWidth() {
        return mPreferWidth;
    }

    public void setPreferWidth(int preferWidth) {
        mPreferWidth = preferWidth;
        onPreferDimensionChanged();
    }

    public int getPreferHeight() {
        return mPreferHeight;
    }

    public void setPreferHeight(int preferHeight) {
        mPreferHeight = preferHeight;
        onPreferDimensionChanged();
    }

    private void onPreferDimensionChanged() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Relayout is asked for only when both preferred sizes are set and the view has already
        // been laid out; it is posted to run later, and anything thrown is logged rather than
        // passed on.
        if (mPreferHeight > 0 && mPreferWidth > 0 && viewWidth > 0 && viewHeight > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestLayout();
                    } catch (Throwable throwable) {
                        Log.e(TAG, throwable.getMessage(), throwable);
                    }
                }
            });
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mPreferWidth > 0 && mPreferHeight > 0) {
            Dimension d = Dimension.getMeasuredDimension(mPreferWidth, mPreferHeight, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(d.width, d.height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void moveSelectedElement(final float distanceX, final float distanceY) {
        Element e = getSelectedElement();
        if (e == null) {
            return;
        }

        // The first move of a drag notifies onStartMove; onTouchEvent clears the flag on UP or
        // CANCEL.
        if (!mMoveStart) {
            mMoveStart = true;
            if (mElementMoveListener != null) {
                mElementMoveListener.onStartMove();
            }
        }

        // Banners move only vertically: deltas (-5, 12) move a plain element by (5, -12) and a
        // banner by (0, -12).
        e.moveBy(isDrawBanner(e) ? 0 : -distanceX,
                -distanceY);

        if (mGestureListener != null) {
            mGestureListener.onElementMoving();
        }
    }

    public boolean isDrawBanner(Element element) {
        return element instanceof Text && ((Text) element).getTextBubbleConfig().isBanner;
    }

    public void moveSelectedElementToVisible(int keyboardHeight) {
        if (getSelectedElement() == null) {
            return;
        }

        // Visible bottom is the view height minus the keyboard, in view coordinates, whatever the
        // current shift. With height 1920 and keyboard 800 this gives 1120. An
        // element whose bottom is at 1300 lifts the view by 180.
        final float selectedElementY = getSelectedElement().getTranslatedBound().bottom;
        final float visibleScreenBottomY = getHeight() - keyboardHeight;

        // When the keyboard is as tall as the view or taller, visible bottom is not positive and
        // the shift is reset to 0 instead.
        if (selectedElementY > visibleScreenBottomY && visibleScreenBottomY > 0) {
            setTranslationY(visibleScreenBottomY - selectedElementY);
        } else {
            setTranslationY(0);
        }
    }

    public void restoreVisibility() {
        setTranslationY(0);
    }

    public void update() {
        update(null);
    }

    public void update(Rect dirty) {
        // Without a surface nothing is drawn; changes made meanwhile appear on the update that
        // surfaceChanged triggers.
        if (mHolder == null) {
            return;
        }
        Canvas canvas;
        if (dirty == null) {
            canvas = mHolder.lockCanvas();
        } else {
            canvas = mHolder.lockCanvas(dirty);
        }
        // lockCanvas can return null when the surface cannot be drawn on, and then the frame is
        // skipped.
        if (canvas == null) {
            return;
        }
        // The whole frame is redrawn, so it is cleared to transparent first and then painted from
        // bottom to top: bitmap, pencil, then elements in list order.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, null, mEditorRect, null);
        }

        if (mPencil != null) {
            mPencil.draw(canvas, mEditorRect);
        }

        for (Element element : mElements) {
            // Each element gets the current editor bounds before drawing, so a resized surface is
            // picked up on the next update.
            element.setBounds(mEditorRect);
            element.draw(canvas);

            if (element instanceof Text) {
                ((Text) element).setParentView(this);
            }
        }
        mHolder.unlockCanvasAndPost(canvas);

        // The listener hears about each frame that was actually posted.
        if (mOnContentChangeListener != null) {
            mOnContentChangeListener.onContentChange();
        }
    }

    public void setGestureListener(ElementEditorViewGestureListener gestureListener) {
        this.mGestureListener = gestureListener;
    }

    public ElementEditorViewGestureListener getGestureListener() {
        return mGestureListener;
    }

    /**
     * Snapshot of editor content plus the size it was recorded at. The four-argument constructor
     * copies the list and clones the pencil but shares the element objects; clone() deep-copies
     * both.
     */
    public static class EditorContext implements Cloneable {
        public List<Element> elements = new ArrayList<>();
        public Pencil pencil;
        public int width;
        public int height;

        public EditorContext(int width, int height) {
            this.pencil = null;
            this.width = width;
            this.height = height;
        }

        public EditorContext(Collection<Element> elements, Pencil pencil, int width, int height) {
            this.elements = new ArrayList<>(elements);
            this.pencil = pencil == null ? null : pencil.clone();
            this.width = width;
            this.height = height;
        }

        public void draw(Canvas canvas) {
            // A zero or negative recorded size draws nothing and avoids a zero divisor below.
            if (width <= 0 || height <= 0) {
                return;
            }
            canvas.save();
            // Maps the recorded size onto the target canvas; content saved at 1080x1920 drawn onto
            // 540x960 is scaled by 0.5 on both axes.
            float scaleX = (float) canvas.getWidth() / width;
            float scaleY = (float) canvas.getHeight() / height;
            canvas.scale(scaleX, scaleY);
            Rect bounds = new Rect(0, 0, width, height);
            if (pencil != null) {
                pencil.draw(canvas, bounds);
            }
            for (Element element : elements) {
                element.setBounds(bounds);
                element.draw(canvas);
            }
            canvas.restore();
        }

        /**
         * Same as draw(Canvas), but passes isGif to each element's draw.
         */
        public void draw(Canvas canvas, boolean isGif) {
            if (width <= 0 || height <= 0) {
                return;
            }
            canvas.save();
            float scaleX = (float) canvas.getWidth() / width;
            float scaleY = (float) canvas.getHeight() / height;
            canvas.scale(scaleX, scaleY);
            Rect bounds = new Rect(0, 0, width, height);
            if (pencil != null) {
                pencil.draw(canvas, bounds);
            }
            for (Element element : elements) {
                element.setBounds(bounds);
                element.draw(canvas, isGif);
            }
            canvas.restore();
        }

        @Override
        public EditorContext clone() {
            try {
                // super.clone gives a shallow copy, so the pencil and the element list are
                // replaced with clones; since the class implements Cloneable the catch branch is
                // not reached, and null is returned only from it.
                EditorContext clone = (EditorContext) super.clone();
                clone.pencil = pencil != null ? this.pencil.clone() : null;
                List<Element> cloneElements = new ArrayList<>();
                for (Element element : elements) {
                    cloneElements.add(element.clone());
                }
                clone.elements = cloneElements;
                return clone;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The snapshot's element objects are put into the live list as they are, and its pencil,
     * possibly null, replaces the current one; the mode is left unchanged.
     */
    public void restore(EditorContext context) {
        mElements.clear();
        for (Element element : context.elements) {
            mElements.add(element);
        }
        mPencil = context.pencil;
        update();
    }

    public EditorContext save() {
        // Records the current view size so EditorContext.draw can rescale to any canvas; elements
        // are shared, not cloned.
        return new EditorContext(mElements, mPencil, getWidth(), getHeight());
    }

    public enum EditorMode {
        PENCIL,
        MOVE,
        SCALE_AND_ROTATE,
    }

    public interface OnContentChangeListener {
        void onContentChange();
    }

    public interface OnCopyListener {
        void onCopy(Element element);
    }

    /**
     * onStartMove fires on the first move of a drag and onEndMove on the UP or CANCEL that ends
     * it.
     */
    public interface ElementMoveListener {
        void onStartMove();

        void onEndMove();
    }

    public enum ShowKeyboardType {
        DOUBLE_TAP,
        SINGLE_TAP,
    }
}
