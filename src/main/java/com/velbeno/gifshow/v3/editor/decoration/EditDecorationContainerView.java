/*
 * Keeps the decorations in one list ordered by layer index, lowest first, with at most one drawer
 * per layer; the private put does the ordered insert and gives the drawer the view's size.
 * insertFromLayerIndex tells listeners onInsert, while addUpdate and addSelectUpdate tell them
 * onAdd and then update, the latter selecting the drawer first. deleteFromLayerIndex and deleteAll
 * tell listeners onDelete, and the removeAllWithoutListener overloads tell them nothing. Each
 * removal path here clears the selection when it held the removed drawer. changeDrawersVisible
 * sets each drawer's flag from the delegate, and onDraw paints the flagged ones in list order.
 */
package com.velbeno.gifshow.v3.editor.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.velbeno.gifshow.decoration.widget.DecorationContainerView;
import com.velbeno.gifshow.decoration.widget.DecorationSafeAreaHelper;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lib.common.filter.ElementFilter;

/**
 * The view over the editor's preview that holds the decorations (texts, stickers), keeps them in
 * layer order (lowest first, so the last one is on top), draws the visible ones and tracks the
 * selected one, telling its listeners what happens to them.
 */
public class EditDecorationContainerView<DATA extends EditBaseDrawerData,
        DRAWER extends EditDecorationBaseDrawer<? extends DATA>> extends DecorationContainerView<DATA, DRAWER> {

    /**
     * Decides, per drawer, whether it shows now (e.g. whether the player's time is in its range).
     */
    public interface ShowingDelegate {
        /**
         * changeDrawersVisible shows a drawer only when both this and isDrawerNeedShowNow return
         * true.
         */
        boolean needShowByView(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer);

        boolean isDrawerNeedShowNow(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer);
    }

    /**
     * Sorted ascending by layer index by put. getDecorationDrawerList returns this same list, so
     * changes made through it skip the sorting and the listeners.
     */
    protected final List<DRAWER> mDecorationDrawerList = new ArrayList<>();
    /**
     * Null when nothing is selected; only selectDecoration sets it, and only to a drawer the list
     * holds.
     */
    protected DRAWER mSelectedDrawer;
    protected ShowingDelegate mDelegate;
    protected boolean mVideoCoverNeedTouchEvent;
    /**
     * Starts with an instance so the field is not null before updateSafeAreaInfo is called.
     */
    protected DecorationSafeAreaHelper.SafeAreaInfo mSafeAreaInfo = new DecorationSafeAreaHelper.SafeAreaInfo();

    public EditDecorationContainerView(Context context) {
        this(context, null);
    }

    public EditDecorationContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this no decoration would be painted.
        setWillNotDraw(false);
    }

    /** True when the player's position (seconds) falls in the drawer's time range. */
    public static boolean isDrawerInCurrentPlayTime(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer, double currentPos) {
        EditBaseDrawerData data = drawer.getBaseDrawerData();
        // Both ends count: start 2.0 and duration 3.0 show for every position from 2.0 to 5.0, 5.0
        // included.
        return currentPos >= data.getStartTime() && currentPos <= data.getStartTime() + data.getDuration();
    }

    public void setDelegate(ShowingDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Set only by the two-argument updateSafeAreaInfo; the one-argument form leaves the earlier
     * helper in place.
     */
    private DecorationSafeAreaHelper.SafeAreaLogHelper mSafeAreaLogHelper;

    public void updateSafeAreaInfo(DecorationSafeAreaHelper.SafeAreaInfo safeAreaInfo) {
        mSafeAreaInfo = safeAreaInfo;
    }

    /** The same, with the helper that logs each time the safe area shows. */
    public void updateSafeAreaInfo(DecorationSafeAreaHelper.SafeAreaInfo safeAreaInfo,
            DecorationSafeAreaHelper.SafeAreaLogHelper logHelper) {
        mSafeAreaInfo = safeAreaInfo;
        mSafeAreaLogHelper = logHelper;
    }

    public void setVideoCoverNeedTouchEvent(boolean needTouchEvent) {
        mVideoCoverNeedTouchEvent = needTouchEvent;
    }

    public List<DRAWER> getDecorationDrawerList() {
        return mDecorationDrawerList;
    }

    /**
     * The drawer on the highest layer, or null when there is none.
     */
    public DRAWER getTopElement() {
        // The last item is the highest layer only because put keeps the list ascending.
        return mDecorationDrawerList.isEmpty() ? null : mDecorationDrawerList.get(mDecorationDrawerList.size() - 1);
    }

    public DRAWER getElementForLayerIndex(int layerIndex) {
        // Linear scan; put rejects a second drawer for a layer, so the first match is the only
        // one.
        for (DRAWER drawer : mDecorationDrawerList) {
            if (drawer.getLayerIndex() == layerIndex) {
                return drawer;
            }
        }
        return null;
    }

    public List<DRAWER> findElementList(ElementFilter<DRAWER> filter) {
        // A new list in layer order; changing it does not change the container.
        List<DRAWER> result = new ArrayList<>();
        for (DRAWER drawer : mDecorationDrawerList) {
            if (filter.filter(drawer)) {
                result.add(drawer);
            }
        }
        return result;
    }

    /**
     * Puts drawer in its layer's place. False when a drawer already holds that layer.
     */
    public boolean insertFromLayerIndex(DRAWER drawer, Object payload) {
        // Fails for a null drawer or a layer that is already taken, and then no listener is told.
        if (!put(drawer)) {
            return false;
        }
        for (DecorationActionListener<DATA, DRAWER> listener : listeners()) {
            listener.onInsert(drawer, payload);
        }
        return true;
    }

    private boolean put(DRAWER drawer) {
        // A duplicate layer would make getElementForLayerIndex and deleteFromLayerIndex see only
        // the first drawer of that layer.
        if (drawer == null || getElementForLayerIndex(drawer.getLayerIndex()) != null) {
            return false;
        }
        // Finds the first drawer whose layer is not lower: for layers [1, 4, 7], inserting 5 stops
        // at index 2, giving [1, 4, 5, 7].
        int position = 0;
        while (position < mDecorationDrawerList.size()
                && mDecorationDrawerList.get(position).getLayerIndex() < drawer.getLayerIndex()) {
            position++;
        }
        mDecorationDrawerList.add(position, drawer);
        // Uses the view's size at this moment; before layout this can be 0 by 0, and onSizeChanged
        // later sets the real size.
        drawer.setOutBoxSize(getWidth(), getHeight());
        return true;
    }

    public boolean addUpdate(DRAWER drawer, Object payload) {
        boolean added = add(drawer, payload);
        if (added) {
            update(drawer);
        }
        return added;
    }

    public boolean addSelectUpdate(DRAWER drawer, Object payload) {
        boolean added = add(drawer, payload);
        if (added) {
            // Selecting first means listeners hear onAdd, then onSelect, before update redraws.
            selectDecoration(drawer);
            update(drawer);
        }
        return added;
    }

    private boolean add(DRAWER drawer, Object payload) {
        if (!put(drawer)) {
            return false;
        }
        for (DecorationActionListener<DATA, DRAWER> listener : listeners()) {
            listener.onAdd(drawer, payload);
        }
        return true;
    }

    /**
     * Removes the drawer of that layer. False when none holds it.
     */
    public boolean deleteFromLayerIndex(int layerIndex, Object payload) {
        DRAWER drawer = getElementForLayerIndex(layerIndex);
        if (drawer == null) {
            return false;
        }
        // Clears the selection when it was this drawer without calling onUnSelect; listeners hear
        // only onDelete.
        remove(drawer);
        invalidate();
        for (DecorationActionListener<DATA, DRAWER> listener : listeners()) {
            listener.onDelete(drawer, payload);
        }
        return true;
    }

    public void deleteAll(ElementFilter<DRAWER> filter, Object payload) {
        List<DRAWER> deleted = new ArrayList<>();
        // The iterator's own remove lets drawers leave the list during the loop without a
        // ConcurrentModificationException.
        Iterator<DRAWER> iterator = mDecorationDrawerList.iterator();
        while (iterator.hasNext()) {
            DRAWER drawer = iterator.next();
            if (filter.filter(drawer)) {
                iterator.remove();
                deleted.add(drawer);
                if (mSelectedDrawer == drawer) {
                    mSelectedDrawer = null;
                }
            }
        }
        invalidate();
        // Listeners are told only after every match is gone, so each callback sees a list without
        // any of the deleted drawers.
        for (DRAWER drawer : deleted) {
            for (DecorationActionListener<DATA, DRAWER> listener : listeners()) {
                listener.onDelete(drawer, payload);
            }
        }
    }

    /**
     * Neither onDelete nor onUnSelect is called.
     */
    public void removeAllWithoutListener() {
        mDecorationDrawerList.clear();
        mSelectedDrawer = null;
        invalidate();
    }

    public void removeAllWithoutListener(Collection<? extends DRAWER> drawers) {
        for (DRAWER drawer : drawers) {
            // A drawer the list does not hold is skipped by List.remove.
            remove(drawer);
        }
        invalidate();
    }

    private void remove(DRAWER drawer) {
        mDecorationDrawerList.remove(drawer);
        if (mSelectedDrawer == drawer) {
            mSelectedDrawer = null;
        }
    }

    /**
     * Selects the held drawer that is drawer; the one selected before is unselected first.
     */
    public void selectDecoration(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
        DRAWER found = null;
        // Compares by identity; a drawer the list does not hold leaves found null and nothing
        // changes.
        for (DRAWER d : mDecorationDrawerList) {
            if (d == drawer) {
                found = d;
            }
        }
        // Selecting the drawer that is already selected does nothing, so onSelect is not repeated.
        if (found == null || found == mSelectedDrawer) {
            return;
        }
        // Listeners hear onUnSelect for the old drawer before onSelect for the new one.
        unSelectDecoration();
        mSelectedDrawer = found;
        invalidate();
        for (DecorationActionListener<DATA, DRAWER> listener : listeners()) {
            listener.onSelect(found);
        }
    }

    public DRAWER getSelectedDrawer() {
        return mSelectedDrawer;
    }

    public void unSelectDecoration() {
        DRAWER selected = mSelectedDrawer;
        if (selected == null) {
            return;
        }
        // Cleared before listeners run, so onUnSelect sees getSelectedDrawer() return null.
        mSelectedDrawer = null;
        invalidate();
        for (DecorationActionListener<DATA, DRAWER> listener : listeners()) {
            listener.onUnSelect(selected);
        }
    }

    /**
     * The drawer's data changed: draw again.
     */
    public void update(DRAWER drawer) {
        drawer.update();
        invalidate();
    }

    /**
     * Asks the delegate which drawers show now; without a delegate all show.
     */
    public void changeDrawersVisible() {
        for (DRAWER drawer : mDecorationDrawerList) {
            // The && short-circuits: isDrawerNeedShowNow is not asked once needShowByView returns
            // false.
            drawer.setVisible(mDelegate == null
                    || (mDelegate.needShowByView(drawer) && mDelegate.isDrawerNeedShowNow(drawer)));
        }
        invalidate();
    }

    /**
     * Sets scale on each drawer whose data passes filter (e.g. the drawers of one picture).
     */
    public void changeAllElementAssetTransformedScale(ElementFilter<DATA> filter, float scale) {
        for (DRAWER drawer : mDecorationDrawerList) {
            // This filter is given the drawer's data, whereas findElementList and deleteAll give
            // theirs the drawer.
            if (filter.filter(drawer.getBaseDrawerData())) {
                drawer.setAssetTransformedScale(scale);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (DRAWER drawer : mDecorationDrawerList) {
            // Keeps every held drawer's out box equal to the view, as put does for a new one.
            drawer.setOutBoxSize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The list runs from low to high layer, so later drawers paint over earlier ones; hidden
        // drawers are skipped but stay in the list.
        for (DRAWER drawer : mDecorationDrawerList) {
            if (drawer.isVisible()) {
                drawer.draw(canvas);
            }
        }
    }
}
